/*
 * No-op error consumer for the unfollow request; supplying it keeps RxJava from routing failures
 * to its global error handler.
 */
package com.poly.lite.module.live.widget;

import io.reactivex.rxjava3.functions.Consumer;

final class FollowingView$1<T> implements Consumer {
    public static final FollowingView$1 instance = new FollowingView$1<>();

    public final void ignoreError(Throwable it) {
        // errors are ignored
    }

    @Override
    public void accept(Object obj) {
        ignoreError((Throwable) obj);
    }
}
