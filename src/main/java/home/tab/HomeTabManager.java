/*
 * A singleton that serves the home tab list from one static list, filled on first demand. getTabs
 * reads the language configurations stored in CacheStore under "home_tab_config". It picks the
 * system language, then English, then the tabs built from resource arrays. saveConfig stores a
 * filtered configuration and empties the list, so the next getTabs call rebuilds it.
 */
package home.tab;

import com.blankj.utilcode.util.LanguageUtils;
import com.alibaba.fastjson.TypeReference;
import com.poly.lite.data.model.config.LanguageInfoModel;
import com.poly.lite.data.model.config.LanguageInfoModel.TabInfo;

import app.anim.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import cache.CacheStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class HomeTabManager {
    public static final HomeTabManager INSTANCE = new HomeTabManager();
    private static ArrayList<TabInfo> tabList = new ArrayList<>();

    private HomeTabManager() {
    }

    private final List<TabInfo> createDefaultTabs() {
        // The two arrays are paired by index, so the titles array needs at least as many entries
        // as keys, or indexing throws.
        String[] keys = ResourceUtils.getStringArray2(2130903041);
        String[] stringArray = ResourceUtils.getStringArray2(2130903042);
        ArrayList<TabInfo> arrayList = new ArrayList<>();
        int length = keys.length;
        int i = 0;
        while (i < length) {
            TabInfo tabInfo = new TabInfo();
            tabInfo.key = keys[i];
            tabInfo.title = stringArray[i];
            arrayList.add(tabInfo);
            i++;
        }
        return arrayList;
    }

    // Tabs for the current language, else the English ones, else the bundled defaults.
    public final List<TabInfo> getTabs() {
        // A filled list is returned as the same instance it caches, so any change a caller makes
        // to it alters the cached tabs.
        if (!tabList.isEmpty()) {
            return tabList;
        }
        // Only the language code is compared, for example "en" for an en-US system locale.
        String language = LanguageUtils.getSystemLanguage().getLanguage();
        ArrayList<LanguageInfoModel> list = (ArrayList<LanguageInfoModel>) CacheStore.get("home_tab_config", new TypeReference<ArrayList<LanguageInfoModel>>() {
        });
        if (list != null) {
            LanguageInfoModel languageInfoModel = null;
            Iterator<LanguageInfoModel> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                LanguageInfoModel next = it.next();
                if (Intrinsics.areEqual(next.getLanguage(), language)) {
                    languageInfoModel = next;
                    break;
                }
            }
            if (languageInfoModel != null) {
                tabList.addAll(languageInfoModel.getTabs());
            }
        }
        // The English entry is tried only when no entry matched the system language, or when the
        // matching entry added no tabs.
        if (tabList.isEmpty() && list != null) {
            LanguageInfoModel englishModel = null;
            Iterator<LanguageInfoModel> it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                LanguageInfoModel next2 = it2.next();
                if (Intrinsics.areEqual(next2.getLanguage(), Locale.ENGLISH.getLanguage())) {
                    englishModel = next2;
                    break;
                }
            }
            if (englishModel != null) {
                tabList.addAll(englishModel.getTabs());
            }
        }
        // The resource defaults are used when nothing is cached or neither language yielded any
        // tabs.
        if (tabList.isEmpty()) {
            tabList.addAll(createDefaultTabs());
        }
        return tabList;
    }

    public final void saveConfig(List<? extends LanguageInfoModel> configList) {
        // Null or empty input returns early without clearing tabList, so the current tabs stay in
        // use.
        if (configList == null || configList.isEmpty()) {
            return;
        }
        Collection<LanguageInfoModel> arrayList = new ArrayList<>();
        Iterator<? extends LanguageInfoModel> it = configList.iterator();
        while (it.hasNext()) {
            LanguageInfoModel next = it.next();
            List<TabInfo> tabs = next.getTabs();
            // Entries whose tab lists are null or empty are dropped. If none remain, nothing is
            // written and the previously stored configuration stays.
            if (!(tabs == null || tabs.isEmpty())) {
                arrayList.add(next);
            }
        }
        if (!arrayList.isEmpty()) {
            CacheStore.put("home_tab_config", arrayList);
        }
        // The list is cleared even when nothing was written, so the next getTabs call rebuilds
        // from whatever is stored.
        tabList.clear();
    }
}
