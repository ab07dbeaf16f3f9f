/*
 * No-op error consumer for the follow request, so its failures are dropped rather than sent to
 * RxJava's global error handler.
 */
package com.poly.lite.module.live.widget;

import io.reactivex.rxjava3.functions.Consumer;

final class FollowingView$3<T> implements Consumer {
    public static final FollowingView$3 instance = new FollowingView$3<>();

    public final void ignoreError(Throwable it) {
        // errors are ignored
    }

    @Override
    public void accept(Object obj) {
        ignoreError((Throwable) obj);
    }
}
