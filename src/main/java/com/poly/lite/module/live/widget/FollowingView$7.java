/*
 * No-op error consumer for the follow-state query, so its failures are dropped rather than
 * reaching RxJava's global error handler.
 */
package com.poly.lite.module.live.widget;

import io.reactivex.rxjava3.functions.Consumer;

final class FollowingView$7<T> implements Consumer {
    public static final FollowingView$7 instance = new FollowingView$7<>();

    public final void ignoreError(Throwable it) {
        // errors are ignored
    }

    @Override
    public void accept(Object obj) {
        ignoreError((Throwable) obj);
    }
}
