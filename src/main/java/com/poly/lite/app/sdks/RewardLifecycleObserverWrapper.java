/*
 * Lifecycle observer that disposes an RxJava subscription when its lifecycle is destroyed, then
 * removes itself so it gets no further events. The constructor requires both the lifecycle and the
 * disposable to be non-null; every other lifecycle callback only calls the empty interface
 * default.
 */
package com.poly.lite.app.sdks;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import strings.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;


import io.reactivex.rxjava3.disposables.Disposable;

public final class RewardLifecycleObserverWrapper implements DefaultLifecycleObserver {
    private final Disposable disposable;
    private final Lifecycle lifecycle;

    public RewardLifecycleObserverWrapper(Lifecycle lifecycle, Disposable disposable) {
        Intrinsics.checkNotNullParameter(lifecycle, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(disposable, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.lifecycle = lifecycle;
        this.disposable = disposable;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Logger.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Skips disposal when the subscription has already been disposed, for example when it was
        // cancelled elsewhere.
        if (!this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        // Unregistering matters because the lifecycle would otherwise keep referencing this
        // observer, and through it the disposable.
        this.lifecycle.removeObserver(this);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
