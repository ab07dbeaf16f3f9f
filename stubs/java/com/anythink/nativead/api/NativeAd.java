package com.anythink.nativead.api;

import android.view.View;

/** Stand-in of the AnyThink (TopOn) ad SDK (not served; README, "Stand-ins"): a loaded ad; none is ever loaded here (no fill). */
public class NativeAd {
    NativeAd() {
    }

    public ATNativeMaterial getAdMaterial() {
        return null;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
    }

    public void setVideoMute(boolean mute) {
    }

    public void renderAdContainer(ATNativeAdView container, View view) {
    }

    public void prepare(ATNativeAdView container, ATNativePrepareInfo info) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void resumeVideo() {
    }

    public void pauseVideo() {
    }

    public void destory() {
    }
}
