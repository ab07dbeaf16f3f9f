/*
 * A text view that toggles following a user. bind() stores the current state, draws it and
 * installs a click handler that calls the follow or unfollow API for the callback's user id.
 * Requests run on an IO thread, and results are delivered on the main thread and tied to the
 * view's lifetime through AutoDispose. The local flag is flipped, the view redrawn, the callback
 * notified and a FollowingEvent posted only when handleResponse returns false. Errors are
 * swallowed.
 */
package com.poly.lite.module.detail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import autodispose2.AutoDispose;

import com.poly.lite.R;
import com.poly.lite.data.api.ApiProvider;

import event.EventBusRegistry;
import event.FollowingEvent;

import api.ApiResponseHandler;

/**
 * 关注视图
 */
public final class FollowingView extends AppCompatTextView {
    /**
     * Local follow state, set by bind and by a follow or unfollow response that passes
     * handleResponse.
     */
    private boolean following;

    public interface FollowingCallback {
        String getUserId();

        void onFollowingChanged(boolean following);

        /**
         * Defaults to no status query; a callback overrides this to query before an unfollow.
         */
        default boolean shouldQuery() {
            return false;
        }
    }

    public FollowingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FollowingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowingView(Context context) {
        this(context, null, 0);
    }

    public void bind(boolean following, FollowingCallback callback) {
        this.following = following;

        updateView();

        setOnClickListener(v -> {
            // Clicks are re-enabled 1000 ms later below, whether or not the request has finished
            // by then.
            setClickable(false);

            // Reads the field rather than the bind argument, so a state changed by an earlier
            // response decides the next action.
            if (this.following) {
                // 需要时先查询一下关注状态，再取关
                if (callback.shouldQuery()) {
                    queryFollowStatus(callback);
                }

                unfollow(callback);
            } else {
                follow(callback);
            }

            postDelayed(() -> setClickable(true), 1000);
        });
    }

    private void updateView() {
        // Followed shows the "followed" text on the unfollow background; not followed shows the
        // reverse.
        setText(this.following ? R.string.followed : R.string.follow);
        setBackgroundResource(following ? R.drawable.bg_detail_unfollow : R.drawable.bg_detail_follow);
    }

    private void queryFollowStatus(FollowingCallback callback) {
        ApiProvider.INSTANCE.getIAnchorApi().queryFollowStatus(callback.getUserId())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(autodispose2.android.ViewScopeProvider.from(this)))
            .subscribe(response -> ApiResponseHandler.handleResponse(response), error -> {});
    }

    private void follow(FollowingCallback callback) {
        ApiProvider.INSTANCE.getIAnchorApi().follow(callback.getUserId())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(autodispose2.android.ViewScopeProvider.from(this)))
            .subscribe(
                response -> {
                    // Proceeds only when handleResponse returns false. On an error the empty
                    // handler leaves the flag and view unchanged.
                    if (!ApiResponseHandler.handleResponse(response)) {
                        this.following = true;

                        updateView();

                        callback.onFollowingChanged(true);

                        EventBusRegistry.post(new FollowingEvent(callback.getUserId(), true));
                    }
                },
                error -> {});
    }

    private void unfollow(FollowingCallback callback) {
        ApiProvider.INSTANCE.getIAnchorApi().unfollow(callback.getUserId())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(autodispose2.android.ViewScopeProvider.from(this)))
            .subscribe(
                response -> {
                    // As in follow, only a response for which handleResponse returns false changes
                    // the state, here to not following.
                    if (!ApiResponseHandler.handleResponse(response)) {
                        this.following = false;

                        updateView();

                        callback.onFollowingChanged(false);

                        EventBusRegistry.post(new FollowingEvent(callback.getUserId(), false));
                    }
                },
                error -> {});
    }
}
