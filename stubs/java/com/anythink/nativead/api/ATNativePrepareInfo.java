package com.anythink.nativead.api;

import android.view.View;

/** Stand-in of the AnyThink (TopOn) ad SDK (not served; README, "Stand-ins"): ads are not rebuilt, every load fails with no fill. */
public class ATNativePrepareInfo {
    View titleView;
    View descView;
    View iconView;
    View ctaView;
    View mainImageView;

    public void setTitleView(View view) {
        titleView = view;
    }

    public void setDescView(View view) {
        descView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setCtaView(View view) {
        ctaView = view;
    }

    public void setMainImageView(View view) {
        mainImageView = view;
    }
}
