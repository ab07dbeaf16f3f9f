/*
 * Shows a floating, draggable countdown badge driven by the shared CountDownHelper instance. The
 * constructor registers the view as a listener, and the helper then calls onStartTime, onTime,
 * onMove and onStopTime to show the view, update its caption, move it and hide it. Dragging moves
 * the view freely and reports the edge-snapped x and clamped y back through updatePosition. When
 * the view is shown, applyStoredPosition reads the position back from getPosition. A short tap
 * opens CountDownActivity, the icon removes the view, and detaching from the window hides it and
 * unregisters it.
 */
package com.poly.lite.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.poly.lite.helper.CountDownHelper;
import com.poly.lite.module.home.CountDownActivity;

import app.anim.ActivityUtils;
import app.anim.ViewExtensionsKt;

import app.binding.LottieRowBinding;
import app.event.track.EventTrackingKt;
import app.vip.billing.SkuTextFormatter;

public final class CountDownView extends FrameLayout implements CountDownHelper.CountDownListener {
    public static final Companion Companion = new Companion();
    private LottieRowBinding binding;

    /**
     * Touch state captured on ACTION_DOWN. innerX and innerY hold the finger's offset inside the
     * view, so dragging keeps that offset. clickTime, rawX and rawY hold the press time and screen
     * point, which ACTION_UP uses to tell a tap from a drag.
     */
    private long clickTime;
    private float innerX;
    private float innerY;
    private float rawX;
    private float rawY;

    private int statusBarHeight;

    /**
     * Starts at -1. onStartTime sets it to VISIBLE when the window was GONE at start, and only
     * onStopTime(true) sets it to GONE.
     */
    private int viewFlag;

    private static int initialState = 1;

    public static final class Companion {
        private Companion() {
        }

        public final int getStartTime() {
            return startTime;
        }
    }

    /**
     * Shared by all instances; each constructor passes it to onStartTime.
     */
    public static int startTime;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent true, so the layout's views become children of this
        // FrameLayout.
        LottieRowBinding inflate = LottieRowBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
        this.binding = inflate;
        this.viewFlag = -1;
        // Cached once and used as the smallest y allowed while dragging.
        this.statusBarHeight = ActivityUtils.getStatusBarHeight(this.getContext());
        // onTouchEvent is overridden and never calls super, so this listener fires only through
        // the performClick call on a short ACTION_UP.
        this.setOnClickListener(v -> CountDownView.onRootClick(context, v));
        this.binding.iconView.setOnClickListener(v -> CountDownView.onCloseClick(this, v));

        // Registers before calling onStartTime so that later helper callbacks reach this view. The
        // view appears at once only if the helper already reports isRunning.
        CountDownHelper.Companion.getInstance().addListener(this);
        this.onStartTime(CountDownView.startTime);
    }

    private static final void onCloseClick(CountDownView this$0, View view) {
        // Unregisters first, so the helper stops calling back into a view that is being taken out
        // of its parent.
        CountDownHelper.Companion.getInstance().removeListener(this$0);
        ViewExtensionsKt.detachFromParent(this$0);
    }

    private static final void onRootClick(Context context, View v) {
        Activity activity = null;
        // Only an Activity context can start the screen; with any other context the tap does
        // nothing. overridePendingTransition(0, 0) turns off the opening animation.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null) {
            return;
        }
        CountDownActivity.launch(activity, false, EventTrackingKt.trackView(v));
        activity.overridePendingTransition(0, 0);
    }


    private void updatePosition() {
        // post defers the move to the view's message queue. The stored position is then applied
        // once the view is attached, not while it is still being constructed.
        this.post(() -> applyStoredPosition(this));
    }

    private static final void applyStoredPosition(CountDownView this$0) {
        Point point = CountDownHelper.Companion.getInstance().getPosition();
        this$0.setX(point.x);
        this$0.setY(point.y);
    }

    public final long getMClickTime() {
        return this.clickTime;
    }

    public final float getMInnerX() {
        return this.innerX;
    }

    public final float getMInnerY() {
        return this.innerY;
    }

    public final float getMRawX() {
        return this.rawX;
    }

    public final float getMRawY() {
        return this.rawY;
    }

    public final int getMViewFlag() {
        return this.viewFlag;
    }

    public final int getStatusBarHeight() {
        return this.statusBarHeight;
    }

    @Override
    public void onDetachedFromWindow() {
        // Hides the view without reset, so viewFlag keeps its value, then removes the view from
        // the helper's listeners.
        onStopTime(false);
        CountDownHelper.Companion.getInstance().removeListener(this);

        super.onDetachedFromWindow();
    }

    @Override
    public void onMove(int x, int y) {
        this.setX(x);
        this.setY(y);
    }

    @Override
    public void onStartTime(int position) {
        // When the helper is not running the call changes nothing, and the view keeps whatever
        // visibility it had.
        if (CountDownHelper.Companion.getInstance().isRunning()) {
            if (this.getWindowVisibility() == View.GONE) {
                this.viewFlag = View.VISIBLE;
            }
            this.setVisibility(View.VISIBLE);
            this.binding.animationView.setVisibility(View.VISIBLE);

            this.updatePosition();
        }
    }

    @Override
    public void onStopTime(boolean reset) {
        // Always hides the view and stops the animation; only reset=true records GONE in viewFlag.
        this.setVisibility(View.GONE);

        this.binding.animationView.stopAnimation();
        if (reset) {
            this.viewFlag = View.GONE;
        }
    }

    @Override
    public void onTime(int second) {
        this.binding.captionView.setText(SkuTextFormatter.INSTANCE.formatCountdown(second));
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.innerX = motionEvent.getX();
                this.innerY = motionEvent.getY();
                this.clickTime = System.currentTimeMillis();
                this.rawX = motionEvent.getRawX();
                this.rawY = motionEvent.getRawY();
                this.binding.getRoot().setPressed(true);
                return true;

            case MotionEvent.ACTION_MOVE:
                // Subtracting the touch offset keeps the finger on the same spot of the view.
                // Example: a touch 20 px into the view at raw x 300 puts the left edge at 280.
                int x = (int) (motionEvent.getRawX() - this.innerX);
                int y = (int) (motionEvent.getRawY() - this.innerY);

                // keep the view between the status bar and the bottom of the screen
                int maxY = ActivityUtils.getScreenHeight(getContext()) - this.getHeight();
                // Example: screen height 2000, view height 100 and status bar 60 allow y from 60
                // to 1900. A drag to y 10 is set to 60.
                int minY = this.statusBarHeight;
                if (y < minY) {
                    y = minY;
                } else if (y > maxY) {
                    y = maxY;
                }
                // During the drag the view follows the finger in x, but the helper receives the x
                // from clampX, so the reported position lies on the left or right edge.
                this.setX(x);
                this.setY(y);
                int finalX = (int) clampX(x);
                CountDownHelper.Companion.getInstance().updatePosition(this, finalX, y);
                return true;

            case MotionEvent.ACTION_UP:
                // a short press without much movement counts as a click
                boolean isClick = (System.currentTimeMillis() - this.clickTime < 500) &&
                        (Math.abs(motionEvent.getRawX()-this.rawX) < 50) &&
                        (Math.abs(motionEvent.getRawY()-this.rawY) < 50);
                // Example: lifting after 300 ms and 30 px from the down point counts as a click.
                // Lifting after 600 ms, or after 60 px on either axis, does not.
                if (isClick){
                    this.performClick();
                }
                // Snaps the view to the nearer edge on release, then falls through to
                // ACTION_CANCEL to clear the pressed state.
                this.setX(clampX(this.getX()));
            case MotionEvent.ACTION_CANCEL:
                this.binding.getRoot().setPressed(false);
                return true;
            default:
                // Every action returns true, and ACTION_DOWN in particular must, so the view keeps
                // receiving the rest of the gesture.
                return true;
        }
    }

    // snaps to the left or right screen edge, whichever is closer
    private float clampX(float x) {
        // Comparing the left edge with the screen centre minus half the view width compares the
        // view's centre with the screen centre. Example: a 1080 px screen and a 200 px view give a
        // threshold of 440. x 300 snaps to 0, and x 500 snaps to 880.
        return x < ActivityUtils.getScreenWidth(this.getContext()) / 2 - this.getWidth() / 2 ? 0 : ActivityUtils.getScreenWidth(this.getContext()) - this.getWidth();
    }

    public final void setMClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public final void setMInnerX(float innerX) {
        this.innerX = innerX;
    }

    public final void setMInnerY(float innerY) {
        this.innerY = innerY;
    }

    public final void setMRawX(float rawX) {
        this.rawX = rawX;
    }

    public final void setMRawY(float rawY) {
        this.rawY = rawY;
    }

    public final void setMViewFlag(int viewFlag) {
        this.viewFlag = viewFlag;
    }

    public final void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }
}
