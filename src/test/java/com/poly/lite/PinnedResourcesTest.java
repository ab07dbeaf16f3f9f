package com.poly.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource ids that the code holds as numbers resolve to resources of the type it reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourcesTest {

    @Test
    public void numbersInTheCodeNameResourcesOfTheirType() {
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        // LiveChatActivity and NavigationActivity hand these to the fragment and activity transitions.
        assertNotNull(AnimationUtils.loadAnimation(app, 2130772020));
        assertEquals("anim", res.getResourceTypeName(2130772046));
        // HomeTabManager reads the keys and titles in parallel.
        assertEquals(res.getStringArray(2130903041).length, res.getStringArray(2130903042).length);
        assertEquals("recommend", res.getStringArray(2130903041)[0]);
        assertEquals("color", res.getResourceTypeName(2131100487));
        assertNotNull(res.getDrawable(2131231862, null));
        assertEquals("style", res.getResourceTypeName(2132017454));
        // ChatPayDialog puts an image over the "@" and colours the price, so both must be there.
        String price = res.getString(2131952048, "30");
        String text = res.getString(2131951894, price);
        assertTrue(text.indexOf('@') >= 0 && text.contains(price));
        // AskRechargeView splits the tip at its '%'.
        assertTrue(res.getText(R.string.ask_recharge_live_tips).toString().indexOf('%') >= 0);
    }
}
