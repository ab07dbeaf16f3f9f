/*
 * Re-enables clicks on the target view; FollowingView$6 posts it after its delay to end the click
 * lockout.
 */
package com.poly.lite.module.live.widget;

import android.view.View;

public final class FollowingView$6$1 implements Runnable {
    final View target;

    public FollowingView$6$1(View target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.setClickable(true);
    }
}
