/*
 * Shows a countdown digit and animates each new value with a pop-in followed by a zoom-out fade.
 * Callers call showCount once per tick. The first call builds one combined AnimatorSet on the
 * digit, and later calls cancel and restart that same set. setVisible fades and scales the whole
 * view in, or hides it and stops the digit animation.
 */
package com.poly.lite.module.live.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.anim.AnimationHelper;
import app.binding.ClockCountDownBinding;

public final class ClockCountDownView extends FrameLayout {
    private final long countDuration;
    private ClockCountDownBinding binding;
    private int animDuration;
    /**
     * Built on the first showCount and then kept, so every later tick replays the same animators
     * on tvCountDown.
     */
    private AnimatorSet animSet;

    public ClockCountDownView(@NonNull Context context) {
        this(context, null);
    }

    public ClockCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClockCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.countDuration = 1000L;
        this.animDuration = 300;
        // Attaching the layout to this frame (true) puts its views directly under this view;
        // binding.tvCountDown is the digit that the tick animation and part of the show animation
        // target.
        ClockCountDownBinding clockCountDownBinding = ClockCountDownBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = clockCountDownBinding;
    }

    private final void startCountAnimation() {
        if (this.animSet == null) {
            ClockCountDownView clockCountDownView = this;
            long countDuration = this.countDuration;

            AnimationHelper animHelper = AnimationHelper.INSTANCE;

            Animator[] scaleAndAlphaInAnimators = new Animator[2];
            TextView textView = this.binding.tvCountDown;
            // Entry phase: the digit scales with the values 0.4 to 1.0 while its alpha goes from
            // 0.8 to 1, both over animDuration.
            scaleAndAlphaInAnimators[0] = animHelper.createScaleAnimator(textView, animDuration, new OvershootInterpolator(), null, 0.4f, 1.0f);

            TextView textView2 = this.binding.tvCountDown;
            scaleAndAlphaInAnimators[1] = animHelper.createAlphaAnimator(textView2, animDuration, new OvershootInterpolator(), null, 0.8f, 1.0f);

            AnimatorSet playAllTogether;
            AnimatorSet scaleAndAlphaIn = playAllTogether = animHelper.playAllTogether(scaleAndAlphaInAnimators);

            Animator[] scaleAndAlphaOutAnimators = new Animator[2];
            TextView textView3 = this.binding.tvCountDown;
            // Exit phase: the digit scales up to twice its size while its alpha goes through 0.3
            // to fully transparent.
            scaleAndAlphaOutAnimators[0] = animHelper.createScaleAnimator(textView3, animDuration, new OvershootInterpolator(), null, 1.0f, 2.0f);

            TextView textView4 = this.binding.tvCountDown;
            scaleAndAlphaOutAnimators[1] = animHelper.createAlphaAnimator(textView4, animDuration, new OvershootInterpolator(), null, 1.0f, 0.3f, 0.0f);

            playAllTogether = animHelper.playAllTogether(scaleAndAlphaOutAnimators);
            // With countDuration 1000 and animDuration 300, the exit waits 1000 - 600 = 400 ms. It
            // runs from 400 to 700 ms and ends 300 ms before countDuration is used up.
            playAllTogether.setStartDelay(countDuration - (clockCountDownView.animDuration * 2L));

            this.animSet = animHelper.playAllTogether(scaleAndAlphaIn, playAllTogether);
        }

        // A set still running from the previous tick is cancelled first, so the new value restarts
        // from the entry phase instead of continuing mid-animation.
        if (this.animSet != null) {
            AnimatorSet animatorSet = this.animSet;
            if (animatorSet.isRunning()) {
                AnimatorSet animatorSet2 = this.animSet;
                if (animatorSet2 != null) {
                    animatorSet2.cancel();
                }
            }
        }

        AnimatorSet animatorSet3 = this.animSet;
        if (animatorSet3 != null) {
            animatorSet3.start();
        }
    }

    /**
     * Only a change from not visible to visible animates. Passing true while already visible does
     * nothing, and false always hides the view and stops the digit animation.
     */
    public final void setVisible(boolean isVisible) {
        if (isVisible && getVisibility() != View.VISIBLE) {
            // Alpha is zeroed before the view becomes visible, so it does not flash at full
            // opacity before the animators' first frame.
            setAlpha(0f);
            setVisibility(View.VISIBLE);

            AnimationHelper animHelper = AnimationHelper.INSTANCE;
            Animator[] animatorArray = new Animator[3];

            animatorArray[0] = animHelper.createScaleAnimator(this, animDuration, new AccelerateDecelerateInterpolator(), null, 0.0f, 1.0f);
            animatorArray[1] = animHelper.createAlphaAnimator(this, animDuration, new AccelerateDecelerateInterpolator(), null, 0.0f, 1.0f);

            TextView textView = this.binding.tvCountDown;
            animatorArray[2] = animHelper.createScaleAnimator(textView, animDuration, new OvershootInterpolator(), null, 0.0f, 1.0f);

            AnimatorSet scaleAndAlphaIn = animHelper.playAllTogether(animatorArray);
            scaleAndAlphaIn.start();
        } else if (!isVisible) {
            setVisibility(View.GONE);
            cancelAnimation();
        }
    }

    public final void cancelAnimation() {
        AnimatorSet animatorSet = this.animSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Sets the text to the decimal form of the value (3 becomes "3"), then replays the tick
     * animation.
     */
    public final void showCount(long countValue) {
        this.binding.tvCountDown.setText(String.valueOf(countValue));
        startCountAnimation();
    }
}
