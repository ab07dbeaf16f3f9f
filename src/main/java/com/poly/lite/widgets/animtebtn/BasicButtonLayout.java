/*
 * A ConstraintLayout that behaves as an animated button: it is its own touch listener, so a press
 * scales the whole view toward scaleMin or scaleMax and tints its background, and a release or
 * cancel animates the scale back to 1 and the tint back to transparent. Press and release share
 * currentAnimator, and each one cancels the one still running. A click is fired at the end of the
 * release animation, not from the touch event, and only when the last touch point lies inside the
 * view.
 */
package com.poly.lite.widgets.animtebtn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.poly.lite.R;

import anim.PressInterpolator;
import anim.ReleaseInterpolator;

public class BasicButtonLayout extends ConstraintLayout implements View.OnTouchListener {

    /**
     * Set in the constructor from the attribute at index 2. SCALE_MIN also enables the press tint,
     * while SCALE_MAX only grows the view.
     */
    public Style style = Style.SCALE_MIN;

    /**
     * Target scale for SCALE_MAX presses (default 1.1). It also sizes the padding reserved by
     * applyPadding.
     */
    public float scaleMax;

    public float scaleMin;

    /**
     * Tint shown while pressed under SCALE_MIN and while disabled.
     */
    public int defaultColor;

    public volatile boolean pressed = false;

    /**
     * Last tint written by an animator. Each new color animation starts from it, so an interrupted
     * press or release continues from where it was instead of jumping.
     */
    public int currentColor = 0x0;

    public Animator currentAnimator;

    /**
     * Position of the most recent touch event in view coordinates, overwritten on every event
     * including MOVE.
     */
    public float touchX;

    public float touchY;

    public BasicButtonLayout(Context context) {
        this(context, null);
    }

    public BasicButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BasicButtonLayout);
        // An attribute value of 1, which is also the default, selects SCALE_MIN; any other value
        // selects SCALE_MAX.
        int type = ta.getInt(2, 1);
        setStyle(type == 1 ? Style.SCALE_MIN : Style.SCALE_MAX);
        scaleMax = ta.getFloat(0, 1.1f);
        scaleMin = ta.getFloat(1, 0.9f);
        ta.recycle();

        defaultColor = getResources().getColor(R.color.basic_button_disabled);
        setOnTouchListener(this);

        // Posted so that it runs after layout, when getWidth and getHeight are no longer 0.
        post(() -> applyPadding());
    }

    // Leaves room around the content for the enlarged scale.
    private void applyPadding() {
        // Padding on each side is half the growth at scaleMax. For example, a width of 200 with
        // scaleMax 1.1 gives (220 - 200) / 2 = 10 px on the left and right.
        int px = (int) ((getWidth() * scaleMax - getWidth()) / 2F);
        int py = (int) ((getHeight() * scaleMax - getHeight()) / 2F);
        setPadding(px, py, px, py);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animatePress();
                break;
            case MotionEvent.ACTION_UP:
                animateRelease(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                animateRelease(false);
                break;
        }

        // Consuming DOWN keeps MOVE, UP and CANCEL arriving here.
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Drawable drawable = getBackground();
        if (drawable != null) {
            // When disabled, defaultColor covers the background via SRC_ATOP; when enabled, a
            // transparent filter clears it. mutate keeps the filter off other drawables that share
            // this one's state.
            int color = enabled ? Color.TRANSPARENT : defaultColor;
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void setStyle(Style style) {
        this.style = style;
    }


    public void animateRelease(boolean callClick) {
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }

        // Starts from the current scale, so releasing during an unfinished press shrinks back from
        // wherever the press had reached.
        Animator animator1 = ObjectAnimator.ofFloat(BasicButtonLayout.this, "scaleX", getScaleX(), 1f);
        animator1.setInterpolator(new ReleaseInterpolator(0.2f));
        Animator animator2 = ObjectAnimator.ofFloat(BasicButtonLayout.this, "scaleY", getScaleY(), 1f);
        animator2.setInterpolator(new ReleaseInterpolator(0.2f));

        ValueAnimator colorAnimator = ValueAnimator.ofArgb(currentColor, 0x0);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentColor = ((Integer) animation.getAnimatedValue());
                Drawable drawable = getBackground();
                if (drawable != null) {
                    drawable.mutate().setColorFilter(currentColor, PorterDuff.Mode.SRC_ATOP);
                }
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, colorAnimator);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only UP passes true. CANCEL animates back but never clicks, and it leaves
                // pressed and the hook untouched.
                if (callClick) {
                    // The bounds are inclusive: on a 200x80 view, lifting at (200, 80) still
                    // clicks, but lifting at (-1, 40) does not.
                    if (touchX >= 0 && touchX <= getWidth() && touchY >= 0 && touchY <= getHeight()) {
                        callOnClick();
                    }
                    pressed = false;
                    onReleaseFinished();
                }
            }

        });
        animatorSet.start();
        currentAnimator = animatorSet;
    }

    // Hook for subclasses, called after a release that may click.
    public void onReleaseFinished() {

    }

    public void animatePress() {
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
        pressed = true;

        // Press lasts 100 ms, against 500 ms for the release.
        Animator animator1 = ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), style == Style.SCALE_MIN ? scaleMin : scaleMax);
        animator1.setInterpolator(new PressInterpolator());
        Animator animator2 = ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), style == Style.SCALE_MIN ? scaleMin : scaleMax);
        animator2.setInterpolator(new PressInterpolator());
        ValueAnimator colorAnimator = ValueAnimator.ofArgb(currentColor, defaultColor);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Under SCALE_MAX the color animation still runs but writes nothing, so
                // currentColor and the background stay unchanged.
                if (style == Style.SCALE_MAX) {
                    return;
                }
                currentColor = ((Integer) animation.getAnimatedValue());
                Drawable drawable = getBackground();
                if (drawable != null) {
                    drawable.mutate().setColorFilter(currentColor, PorterDuff.Mode.SRC_ATOP);
                }
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, colorAnimator);
        animatorSet.setDuration(100);
        animatorSet.start();
        currentAnimator = animatorSet;
    }

    public enum Style {
        SCALE_MAX,
        SCALE_MIN
    }
}
