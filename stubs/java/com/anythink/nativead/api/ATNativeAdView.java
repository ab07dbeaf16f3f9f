package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in of the AnyThink (TopOn) ad SDK (not served; README, "Stand-ins"): ads are not rebuilt, every load fails with no fill. */
public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
