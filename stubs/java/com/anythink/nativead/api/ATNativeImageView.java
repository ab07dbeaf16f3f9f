package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in of the AnyThink (TopOn) ad SDK (not served; README, "Stand-ins"): ads are not rebuilt, every load fails with no fill. */
public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    /** Nothing is fetched here. */
    public void setImage(String url) {
    }
}
