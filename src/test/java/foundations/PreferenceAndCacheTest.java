/*
 * Tests two stores. PreferenceStore writes typed values into a SharedPreferences file and reads
 * them back. CacheStore, once CacheDatabaseHelper.init has run, keeps objects, lists and strings
 * by key. Some values are read back through the plain SharedPreferences getters, so the stored
 * form must match what other code reads directly.
 */
package foundations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.TypeReference;
import com.poly.lite.data.model.chat.UnitPrice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cache.CacheDatabaseHelper;
import app.upgrade.PreferenceStore;
import cache.CacheStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferenceAndCacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesKeepEachValueUnderItsType() {
        SharedPreferences prefs = PreferenceStore.INSTANCE.getPreferences(context, "configuration");
        PreferenceStore.INSTANCE.put(prefs, "click_logout", true);
        PreferenceStore.INSTANCE.put(prefs, "face_vip_dialog_show_day", 20240301);
        PreferenceStore.INSTANCE.put(prefs, "aib_last_day_time", 1700000000000L);
        PreferenceStore.INSTANCE.putString(prefs, "last_pay_choice_channel", "WEBVIEW");
        Set<String> versions = new HashSet<>(Arrays.asList("22", "23"));
        PreferenceStore.INSTANCE.put(prefs, "versions_never_remind", versions);

        assertEquals(true, PreferenceStore.INSTANCE.get(prefs, "click_logout", false));
        // The type of the default picks the getter: 0 reads an int and 0L reads a long; the casts
        // unbox the result.
        assertEquals(20240301, (int) PreferenceStore.INSTANCE.get(prefs, "face_vip_dialog_show_day", 0));
        assertEquals(1700000000000L, (long) PreferenceStore.INSTANCE.get(prefs, "aib_last_day_time", 0L));
        // A plain getString reads the value, so putString stores an ordinary String entry.
        assertEquals("WEBVIEW", prefs.getString("last_pay_choice_channel", ""));
        assertEquals(versions, prefs.getStringSet("versions_never_remind", null));

        // Putting null removes the key instead of storing a value.
        PreferenceStore.INSTANCE.put(prefs, "last_pay_choice_channel", null);
        assertFalse(prefs.contains("last_pay_choice_channel"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void preferencesRefuseATypeTheyCannotStore() {
        SharedPreferences prefs = PreferenceStore.INSTANCE.getPreferences(context, "configuration");
        // UnitPrice is not among the types the preferences can hold, so put throws
        // IllegalArgumentException.
        PreferenceStore.INSTANCE.put(prefs, "price", new UnitPrice());
    }

    @Test
    public void cacheRoundTripsObjectsListsAndText() {
        // CacheStore needs the cache database set up before its first use.
        CacheDatabaseHelper.init(context);
        UnitPrice price = new UnitPrice();
        price.uid = "1001";
        price.videoChatPrice = 60;
        CacheStore.put("price", price);
        // An object read back by its class keeps its fields: videoChatPrice is still 60.
        assertEquals(60, CacheStore.get("price", UnitPrice.class).videoChatPrice);

        CacheStore.put("home_tab_config", Arrays.asList("DISCOVER", "CHAT"));
        // A TypeReference carries the list's element type, which a plain Class cannot.
        List<String> tabs = CacheStore.get("home_tab_config", new TypeReference<List<String>>() {
        });
        assertEquals(Arrays.asList("DISCOVER", "CHAT"), tabs);
        // Reading a key as a type its value does not fit gives null rather than an exception.
        assertNull(CacheStore.get("price", new TypeReference<List<String>>() {
        }));

        CacheStore.putString("country_list", "[]");
        // A second putString on the same key replaces the first value.
        CacheStore.putString("country_list", "[{\"code\":\"DE\"}]");
        assertEquals("[{\"code\":\"DE\"}]", CacheStore.getString("country_list"));

        CacheStore.remove("price");
        assertNull(CacheStore.get("price", UnitPrice.class));
        // Putting null clears the key, as remove does.
        CacheStore.put("home_tab_config", null);
        assertNull(CacheStore.getString("home_tab_config"));
    }
}
