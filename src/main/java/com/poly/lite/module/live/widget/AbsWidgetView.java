/*
 * Base view that inflates a data-binding layout chosen by the subclass and slides itself in or out
 * vertically while fading. Each constructor inflates the subclass layout into this view and then
 * lets the subclass set up its views. show, hide and hideWithCallback all run through one
 * animation routine that shares a single AnimatorSet field, so a new call cancels a running one. A
 * VisibilityListener, if set, hears when a slide begins, and a callback hears when a hide ends;
 * detaching from the window cancels the current animation.
 */
package com.poly.lite.module.live.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.anim.AnimationHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import listener.VisibilityListener;

import app.async.Callback;

public abstract class AbsWidgetView<D, T extends ViewDataBinding> extends ConstraintLayout {
    public static final Companion companion = new Companion(null);
    private VisibilityListener visibilityListener;
    private boolean videoView;
    /**
     * The one animation in flight; each animateVisibility call replaces it, and cancelAnimation or
     * detaching cancels it.
     */
    private AnimatorSet animatorSet;
    /**
     * Set during construction by initBinding and read through getMBinding, which throws while it
     * is still null.
     */
    protected T binding;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AbsWidgetView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initBinding();
    }

    public AbsWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        initBinding();
    }

    public AbsWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        initBinding();
    }

    /**
     * Returns false and does nothing when the view already sits at the target translation with the
     * target visibility; otherwise jumps to the start pose, runs a 300 ms linear fade plus slide
     * and returns true. force only reaches the listener.
     */
    private final boolean animateVisibility(final boolean visible, final Callback<Boolean> callback, final boolean force) {
        final int visibility = visible ? 0 : 8;
        // visibleY is the starting translation and invisibleY the ending one. With height 200,
        // showing slides from 200 to 0 as alpha goes 0 to 1; hiding slides from 0 to 200 as alpha
        // goes 1 to 0.
        final float visibleY = visible ? (float) getHeight() : 0f;
        final float invisibleY = visible ? 0f : (float) getHeight();
        if ((getTranslationY() == invisibleY) && getVisibility() == visibility) {
            return false;
        }
        final float visibleAlpha = visible ? 0f : 1f;
        final float invisibleAlpha = visible ? 1f : 0f;
        // The start pose is applied even if an earlier animation left the view midway, so each
        // call restarts from the edge.
        setTranslationY(visibleY);
        setAlpha(visibleAlpha);
        AnimatorSet animatorSet = this.animatorSet;
        // Cancelling runs the old set's end listener, so a cancelled hide sets the view GONE and
        // fires its callback; a new show then makes it visible again when it starts.
        if (animatorSet != null && animatorSet.isRunning()) {
            AnimatorSet animatorSet2 = this.animatorSet;
            if (animatorSet2 != null) {
                animatorSet2.cancel();
            }
        }
        AnimationHelper animationHelper = AnimationHelper.INSTANCE;
        AnimatorSet playAllTogether = animationHelper.playAllTogether(animationHelper.createAlphaAnimator(this, 300, new LinearInterpolator(), null, visibleAlpha, invisibleAlpha), animationHelper.createTranslationYAnimator(this, 300, new LinearInterpolator(), null, visibleY, invisibleY));
        this.animatorSet = playAllTogether;
        // If playAllTogether returns null no animation runs, yet the start pose is already applied
        // and true is still returned.
        if (playAllTogether != null) {
            playAllTogether.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                    // Showing makes the view visible at animation start; hiding leaves it visible
                    // until the end listener.
                    if (visible) {
                        AbsWidgetView.this.setVisibility(View.VISIBLE);
                    }
                    VisibilityListener visibilityListener = AbsWidgetView.this.getVisibilityListener();
                    if (visibilityListener != null) {
                        // The listener gets the ending translation as an int: 0 when showing, the
                        // view height when hiding.
                        visibilityListener.onVisibilityChanged(visible, force, (int) invisibleY);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }
            });
        }
        AnimatorSet animatorSet3 = this.animatorSet;
        if (animatorSet3 != null) {
            animatorSet3.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                    // Also reached after a cancel, since Android ends a cancelled animator, so
                    // cancelling a hide still leaves the view GONE and calls the callback with
                    // true.
                    if (!visible) {
                        AbsWidgetView.this.setVisibility(View.GONE);
                    }
                    if (callback != null) {
                        callback.accept(true);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }
            });
        }
        AnimatorSet animatorSet4 = this.animatorSet;
        if (animatorSet4 != null) {
            animatorSet4.start();
        }
        return true;
    }

    /**
     * Runs inside the superclass constructor, before subclass field initializers, so getLayoutId
     * and initViews must not rely on subclass fields. The binding is stored before initViews so
     * subclasses can use it there.
     */
    private final void initBinding() {
        LayoutInflater from = LayoutInflater.from(getContext());
        int layoutId = getLayoutId();
        ViewDataBinding binding = DataBindingUtil.inflate(from, layoutId, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…etLayoutId(), this, true)");
        setMBinding((T) binding);
        initViews();
    }

    protected final AnimatorSet getAnimatorSet() {
        return this.animatorSet;
    }

    public abstract int getLayoutId();

    /**
     * Throws Kotlin's uninitialized-property exception when no binding is set; the trailing return
     * is never reached.
     */
    protected final T getMBinding() {
        T t = this.binding;
        if (t != null) {
            return t;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    protected final VisibilityListener getVisibilityListener() {
        return this.visibilityListener;
    }

    public abstract void initViews();

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    protected final void setAnimatorSet(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    protected final void setMBinding(T t) {
        Intrinsics.checkNotNullParameter(t, "<set-?>");
        this.binding = t;
    }

    /**
     * Writes the same field as setVisibilityListener; the last call wins.
     */
    public final void setOnVisionChangeListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    protected final void setVideoView(boolean z) {
        this.videoView = z;
    }

    protected final void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public boolean show() {
        return animateVisibility(true, null, false);
    }

    public boolean hide() {
        return hideWithCallback(null, false);
    }

    /**
     * z is the force flag, forwarded only to the VisibilityListener; the callback gets true when
     * the hide ends or is cancelled.
     */
    public boolean hideWithCallback(Callback<Boolean> callback, boolean z) {
        return animateVisibility(false, callback, z);
    }

    public void cancelAnimation() {
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
