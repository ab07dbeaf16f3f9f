package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATSDK;

/** Stand-in of the AnyThink (TopOn) ad SDK (not served; README, "Stand-ins"): ads are not rebuilt, every load fails with no fill. */
public class ATNative {
    private final String placementId;
    private ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Answers onNativeAdLoadFail (no fill) on the main looper. */
    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNativeAdLoadFail(ATSDK.noFill(placementId));
        });
    }

    public NativeAd getNativeAd() {
        return null;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    /** No ad source reports anything here; the listener is not kept. */
    public void setAdSourceStatusListener(Object listener) {
    }
}
