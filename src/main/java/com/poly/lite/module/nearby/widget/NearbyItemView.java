/*
 * Shows one nearby user as an avatar with a one-line label and animates it in and out by scale and
 * alpha. bind fills the avatar and label, picking country or distance by the viewer's VIP state.
 * The show and hide methods each build a delayed AnimatorSet, keep it in prevAnim and flip showing
 * when it ends; showing turns a call into a no-op when the view is already in the target state.
 * bind, detaching and resetScale all stop the stored set first.
 */
package com.poly.lite.module.nearby.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.anim.ViewExtensionsKt;
import app.binding.AvatarTextBinding;
import app.interpolator.SmoothInterpolator;
import app.interpolator.TensionInterpolator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;
import com.poly.lite.app.user.UserState;
import com.poly.lite.data.model.nearby.NearbyInfo;
import com.poly.lite.data.model.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyItemView extends ConstraintLayout {
    private AvatarTextBinding binding;
    /**
     * True once a show animation has ended and false once a hide has ended; it starts false, so
     * the first call that acts is a show.
     */
    private boolean showing;
    /**
     * The most recently started set; only one set per view is tracked, so starting a new one
     * relies on cancelling this one.
     */
    private Animator prevAnim;

    public NearbyItemView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates the item layout and attaches it to this view, so the binding root is the child
        // that all animations scale and fade, not this layout itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_nearby, this, true);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(LayoutInflater.f\u2026.item_nearby, this, true)");
        binding = (AvatarTextBinding) viewDataBinding;
    }

    /**
     * isStarted is also true while a set is still waiting out its start delay, so such a set is
     * cancelled here as well.
     */
    private final void cancelRunningAnim() {
        if (prevAnim != null && prevAnim.isStarted()) {
            Animator animator = prevAnim;
            if (animator != null)
                animator.cancel();

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops an animation that is still running or waiting out its delay, so it does not keep
        // updating a view that has left the window.
        cancelRunningAnim();
    }

    public final Animator getPrevAnim() {
        return this.prevAnim;
    }

    public final void setPrevAnim(Animator animator) {
        this.prevAnim = animator;
    }

    public final void setShowing(boolean showing) {
        this.showing = showing;
    }

    /**
     * A null info only cancels the current animation and leaves the old avatar and label in place.
     */
    public final void bind(NearbyInfo info) {
        cancelRunningAnim();
        if (info != null) {
            NearbyInfo item = info;
            User anchorInfo = item.anchorInfo;
            SimpleDraweeView simpleDraweeView = binding.imageDraweeView;
            Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "binding.ivAvatar");
            ViewExtensionsKt.loadImage(simpleDraweeView, anchorInfo.getAvatar());
            // VIP viewers see the country and others the distance; when the chosen value is null
            // or empty the label is cleared rather than falling back to the other value.
            boolean vip = UserState.INSTANCE.isVip();
            if (vip) {
                CharSequence country = anchorInfo.getCountry();
                if (!(country == null || country.length() == 0)) {
                    binding.textLabel.setText(anchorInfo.getCountry());
                    return;
                }
            } else {
                CharSequence distance = item.distance;
                if (!(distance == null || distance.length() == 0)) {
                    binding.textLabel.setText(item.distance);
                    return;
                }
            }
            binding.textLabel.setText("");
        }
    }

    public final void playHideAnimation(int index, int delay, int duration, int delay2, Animator.AnimatorListener listener) {
        // Unlike cancelRunningAnim, isRunning is false during a start delay, so a set still
        // waiting to start is not cancelled here and may run later.
        if (showing) {
            if (prevAnim != null && prevAnim.isRunning()) {
                Animator animator = prevAnim;
                if (animator != null)
                    animator.cancel();
            }
            // Forces full opacity so the fade always starts from visible, whatever alpha an
            // interrupted animation left.
            binding.getRoot().setAlpha(1.0f);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(binding.getRoot(), "scaleX", new float[]{1.0F, 0.0F});
            scaleXAnim.setDuration(duration);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(binding.getRoot(), "scaleY", new float[]{1.0F, 0.0F});
            scaleYAnim.setDuration(duration);
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.getRoot(), "alpha", new float[]{1.0F, 0.0F});
            alphaAnim.setDuration(duration);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(scaleXAnim, scaleYAnim, alphaAnim);
            // Items are staggered by index: index 3, delay 40 and delay2 100 start this one after
            // 3*40+100 = 220 ms.
            set.setStartDelay((long) (index * delay + delay2));
            set.setInterpolator(new SmoothInterpolator());
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                    if (listener != null) {
                        listener.onAnimationStart(animator);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                    // Drops every listener from the set once it ends, so the set holds no
                    // reference to the caller's listener afterwards.
                    set.removeAllListeners();
                    if (listener != null) {
                        listener.onAnimationEnd(animator);
                    }
                    // The framework also calls onAnimationEnd after a cancel, so a cancelled hide
                    // still marks the view hidden.
                    NearbyItemView.this.setShowing(false);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                    if (listener != null) {
                        listener.onAnimationCancel(animator);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }
            });
            set.start();
            prevAnim = set;
        }

    }

    /**
     * Follows the hide path but acts only while hidden, and it sets no interpolator on the set, so
     * each child animator keeps its own.
     */
    public final void playShowAnimation(int index, int delay, int duration, int delay2, AnimatorListenerAdapter adapter) {
        if (!showing) {
            if (prevAnim != null && prevAnim.isRunning()) {
                Animator animator = prevAnim;
                if (animator != null)
                    animator.cancel();
            }
            binding.getRoot().setAlpha(0.0F);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(binding.getRoot(), "scaleX", new float[]{0.0F, 1.0F});
            scaleXAnim.setInterpolator(new TensionInterpolator(0.38F));
            scaleXAnim.setDuration(duration);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(binding.getRoot(), "scaleY", new float[]{0.0F, 1.0F});
            scaleYAnim.setInterpolator(new TensionInterpolator(0.38F));
            scaleYAnim.setDuration(duration);
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.getRoot(), "alpha", new float[]{0.0F, 1.0F});
            alphaAnim.setInterpolator(new SmoothInterpolator());
            // Alpha uses a third of the duration with integer division: 500 gives 166 ms, so the
            // item is opaque well before the scale settles.
            alphaAnim.setDuration((long) (duration / 3));
            AnimatorSet set = new AnimatorSet();
            set.playTogether(scaleXAnim, scaleYAnim, alphaAnim);
            set.setStartDelay((long) (index * delay + delay2));
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                    if (adapter != null) {
                        adapter.onAnimationStart(animator);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                    set.removeAllListeners();
                    if (adapter != null) {
                        adapter.onAnimationEnd(animator);
                    }
                    // As on the hide path, a cancel is followed by onAnimationEnd, so a cancelled
                    // show still sets showing to true.
                    NearbyItemView.this.setShowing(true);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                    if (adapter != null) {
                        adapter.onAnimationCancel(animator);
                    }
                }
            });
            set.start();
            prevAnim = set;
        }

    }

    /**
     * Collapses the view to zero scale without touching alpha or showing, so a later show grows
     * from nothing; a set still in its start delay is not cancelled and can override this.
     */
    public final void resetScale() {
        if (prevAnim != null && prevAnim.isRunning()) {
            Animator animator = prevAnim;
            if (animator != null)
                animator.cancel();
        }
        binding.getRoot().setScaleX(0.0F);
        binding.getRoot().setScaleY(0.0F);
    }
}
