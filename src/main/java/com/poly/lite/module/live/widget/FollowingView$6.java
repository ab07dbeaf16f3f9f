/*
 * Click handler installed by FollowingView.bind. It blocks clicks, starts an unfollow if the view
 * shows followed and a follow otherwise, then re-enables clicks after delayMillis (500 ms from
 * bind). The lockout ends on that timer, not when the response arrives.
 */
package com.poly.lite.module.live.widget;

import android.view.View;

public final class FollowingView$6 implements View.OnClickListener {
    final View target;  // this VIEW
    final long delayMillis;
    final FollowingView followingView;
    final FollowingView.FollowCallback callback;

    public FollowingView$6(View target, long delayMillis, FollowingView tthis, FollowingView.FollowCallback callback) {
        this.target = target;
        this.delayMillis = delayMillis;
        this.followingView = tthis;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        boolean isFollowing;

        target.setClickable(false);

        isFollowing = followingView.isFollowing(followingView);

        if (isFollowing) {
            // Follow state changes
            boolean cbIsFollowed = this.callback.isFollowed();
            // A state query is also sent only when callback.isFollowed() returns true. By default
            // it returns false, so only the unfollow runs.
            if (cbIsFollowed) {
                followingView.queryFollowState(followingView, callback);
            }
            followingView.unfollowAnchor(followingView, callback);
        } else {
            followingView.followAnchor(followingView, callback);
        }

        View it = this.target;
        it.postDelayed(new FollowingView$6$1(it), this.delayMillis);
    }
}
