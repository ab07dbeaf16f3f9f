/*
 * Lifecycle observer that ties a native ad and its loader to a screen's lifecycle. Pause and
 * resume pass through to the ad's own pause, resume and video calls. Destroy releases the ad,
 * detaches both loader listeners, drops the references and unregisters the observer. The ad and
 * the loader may each be null, and every use is null-checked, so after onDestroy the pause and
 * resume handlers do nothing.
 */
package com.poly.lite.app.sdks;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.NativeAd;

import strings.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;


public final class NativeAdLifecycleObserverWrapper implements DefaultLifecycleObserver {
    private NativeAd nativeAd;
    private final Lifecycle lifecycle;
    private ATNative nativeLoader;

    public NativeAdLifecycleObserverWrapper(Lifecycle lifecycle, NativeAd nativeAd, ATNative nativeLoader) {
        Intrinsics.checkNotNullParameter(lifecycle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.lifecycle = lifecycle;
        this.nativeAd = nativeAd;
        this.nativeLoader = nativeLoader;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Logger.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeAd + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destory();
        }
        ATNative atNative = this.nativeLoader;
        if (atNative != null) {
            atNative.setAdListener(null);
        }
        ATNative atNative2 = this.nativeLoader;
        if (atNative2 != null) {
            atNative2.setAdSourceStatusListener(null);
        }
        // Clearing the fields after release means a repeated onDestroy call finds nothing left to
        // release.
        this.nativeLoader = null;
        this.nativeAd = null;
        // Removing the observer last stops further lifecycle callbacks; the lifecycle field is
        // final and checked non-null in the constructor, so this step always runs.
        this.lifecycle.removeObserver(this);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Logger.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeAd + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            // On pause the ad is paused before its video; onResume reverses the order, resuming
            // the video before the ad.
            nativeAd.onPause();
        }
        NativeAd nativeAd1 = this.nativeAd;
        if (nativeAd1 != null) {
            nativeAd1.pauseVideo();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Logger.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nativeAd + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.resumeVideo();
        }
        NativeAd nativeAd1 = this.nativeAd;
        if (nativeAd1 != null) {
            nativeAd1.onResume();
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // onCreate, onStart and onStop only call the interface's empty defaults.
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
