/*
 * A text-view button that follows or unfollows the user named by a FollowCallback. bind sets the
 * starting state, paints the label and background, and installs FollowingView$6 as the click
 * handler, which reaches the private request methods through the static accessors. Each request
 * runs on the io scheduler, delivers on the main thread, and is disposed with the view's scope.
 * Only a response that ApiResponseHandler.handleResponse does not flag changes the following flag,
 * repaints the view, tells the callback and posts a FollowingEvent.
 */
package com.poly.lite.module.live.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import autodispose2.AutoDispose;

import com.poly.lite.R;
import com.poly.lite.data.ApiResponse;
import com.poly.lite.data.api.ApiProvider;

import event.EventBusRegistry;
import event.FollowingEvent;

import api.ApiResponseHandler;

import io.reactivex.rxjava3.functions.Consumer;

public final class FollowingView extends AppCompatTextView {
    /**
     * Displayed state. It is changed only by bind and by successful follow or unfollow responses,
     * never on the click itself.
     */
    private boolean following;

    public FollowingView(@NonNull Context context) {
        this(context, null);
    }

    public FollowingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Following shows bg_detail_unfollow with the followed label; not following shows
     * bg_detail_follow with the follow label.
     */
    private final void updateViewState() {
        int labelRes;
        if (following) {
            this.setBackgroundResource(R.drawable.bg_detail_unfollow);
            labelRes = R.string.live_details_followed;
        } else {
            this.setBackgroundResource(R.drawable.bg_detail_follow);
            labelRes = R.string.live_details_follow;
        }
        setText(labelRes);
    }

    private final void requestFollow(FollowingView.FollowCallback callback) {
        io.reactivex.rxjava3.core.Observable<ApiResponse<String>> followRequest = ApiProvider.INSTANCE.getIAnchorApi().follow(callback.getUserId());

        // ViewScopeProvider ties the subscription to the view's attachment, so a response arriving
        // after detach is not delivered.
        followRequest.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(autodispose2.android.ViewScopeProvider.from(this)))
                .subscribe(
                        new Consumer<ApiResponse<String>>() {
                            @Override
                            public void accept(ApiResponse<String> followResponse) {
                                // handleResponse returning false is treated as success; any other
                                // result leaves the state and UI untouched.
                                if (!ApiResponseHandler.handleResponse(followResponse)) {
                                    following = true;
                                    refreshFollowView(FollowingView.this);

                                    // The callback hears the new state before the FollowingEvent
                                    // is posted for other listeners.
                                    callback.onFollowChanged(true);

                                    // Emit FollowEvent
                                    EventBusRegistry.post(new FollowingEvent(callback.getUserId(), true));
                                }
                            }
                        },
                        FollowingView$3.instance
                );
    }

    private final void requestUnfollow(FollowingView.FollowCallback callback) {
        io.reactivex.rxjava3.core.Observable<ApiResponse<String>> unfollowRequest = ApiProvider.INSTANCE.getIAnchorApi().unfollow(callback.getUserId());

        unfollowRequest.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(autodispose2.android.ViewScopeProvider.from(this)))
                .subscribe(
                        new Consumer<ApiResponse<String>>() {
                            @Override
                            public void accept(ApiResponse<String> unfollowResponse) {
                                // Same success rule as for follow, but the state becomes false and
                                // the FollowingEvent carries false.
                                if (!ApiResponseHandler.handleResponse(unfollowResponse)) {
                                    following = false;
                                    refreshFollowView(FollowingView.this);

                                    callback.onFollowChanged(false);

                                    // Emit FollowEvent
                                    EventBusRegistry.post(new FollowingEvent(callback.getUserId(), false));
                                }
                            }
                        },
                        FollowingView$1.instance
                );
    }

    /**
     * The query's response goes to FollowingView$4, which does not update following, so this
     * request never repaints the view.
     */
    private final void fetchFollowState(FollowingView.FollowCallback callback) {
        io.reactivex.rxjava3.core.Observable<ApiResponse<String>> stateRequest = ApiProvider.INSTANCE.getIAnchorApi().queryFollowStatus(callback.getUserId());

        stateRequest.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(autodispose2.android.ViewScopeProvider.from(this)))
                .subscribe(
                        FollowingView$4.instance,
                        FollowingView$7.instance
                );
    }

    // Accessors for the click listener, which lives in its own class
    public static final void queryFollowState(FollowingView view, FollowingView.FollowCallback callback) {
        view.fetchFollowState(callback);
    }

    public static final void unfollowAnchor(FollowingView view, FollowingView.FollowCallback callback) {
        view.requestUnfollow(callback);
    }

    /**
     * Read by the click handler to choose between follow and unfollow.
     */
    public static final boolean isFollowing(FollowingView view) {
        return view.following;
    }

    public static final void refreshFollowView(FollowingView view) {
        view.updateViewState();
    }

    public static final void followAnchor(FollowingView view, FollowingView.FollowCallback callback) {
        view.requestFollow(callback);
    }

    /**
     * May be called again to rebind: it overwrites the state and replaces the click listener with
     * a new one whose lockout is 500 ms. The same view is both the lockout target and the view
     * whose state is toggled.
     */
    public final void bind(boolean initialState, FollowingView.FollowCallback callbackObj) {
        this.following = initialState;
        this.updateViewState();
        setOnClickListener(new FollowingView$6(this, 500, this, callbackObj));
    }

    /**
     * Supplies the user id for every request and event, and receives onFollowChanged on the main
     * thread after a successful change.
     */
    public interface FollowCallback {
        String getUserId();
        /**
         * Defaults to false via FollowCallbackDefaults, in which case clicking while following
         * sends only the unfollow.
         */
        default boolean isFollowed() {
            return FollowCallbackDefaults.isFollowed(this);
        }
        void onFollowChanged(boolean newState);

        final class FollowCallbackDefaults {
            public static boolean isFollowed(FollowCallback thiz) {
                return false;
            }
        }
    }
}
