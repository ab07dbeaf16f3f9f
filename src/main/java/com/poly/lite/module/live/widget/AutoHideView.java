/*
 * Frame that inflates a fixed layout into itself, starts GONE and can slide up and fade out. hide
 * plays a 400 ms animation moving 64 dp upward while fading to transparent, then sets the view
 * GONE. It acts only while shown is true and clears that flag first. A posted hideRunnable calls
 * hide and clears its own queued copies.
 */
package com.poly.lite.module.live.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.anim.ResourceUtils;

import com.poly.lite.R;

import kotlin.jvm.internal.Intrinsics;

public final class AutoHideView extends FrameLayout {
    private View contentView;
    /**
     * Calls hide and removes any other queued copy; getHandler is null while detached, so the
     * removal is skipped then.
     */
    private Runnable hideRunnable;
    /**
     * Guard for hide; cleared before the animation starts so repeated calls start only one
     * animation.
     */
    private boolean shown;

    public AutoHideView(Context context) {
        super(context);
        this.hideRunnable = new Runnable() {
            @Override
            public void run() {
                AutoHideView.this.hide();
                Handler handler = AutoHideView.this.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(this);
                }
            }
        };
        // With a root given, View.inflate attaches the layout and returns the root, so contentView
        // is this view itself and the animations move the whole frame.
        View inflate = View.inflate(getContext(), R.layout.layout_auto_hide, this);
        this.contentView = inflate;
        setVisibility(View.GONE);
    }

    public AutoHideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.hideRunnable = new Runnable() {
            @Override
            public void run() {
                AutoHideView.this.hide();
                Handler handler = AutoHideView.this.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(this);
                }
            }
        };
        View inflate = View.inflate(getContext(), R.layout.layout_auto_hide, this);
        this.contentView = inflate;
        setVisibility(View.GONE);
    }

    public AutoHideView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.hideRunnable = new Runnable() {
            @Override
            public void run() {
                AutoHideView.this.hide();
                Handler handler = AutoHideView.this.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(this);
                }
            }
        };
        View inflate = View.inflate(getContext(), R.layout.layout_auto_hide, this);
        this.contentView = inflate;
        setVisibility(View.GONE);
    }

    public final void hide() {
        if (!this.shown) {
            return;
        }
        // A pending auto-hide is cancelled so it cannot call hide again after this one.
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.hideRunnable);
        }
        this.shown = false;
        AnimatorSet animatorSet = new AnimatorSet();
        // Translation gets one value, so it animates from the current translationY to -64 dp in
        // pixels; alpha runs 1 to 0. Neither is reset afterwards, so the view stays shifted and
        // transparent while GONE.
        animatorSet.playTogether(ObjectAnimator.ofFloat(this.contentView, View.TRANSLATION_Y.getName(), -(float) ResourceUtils.dpToPx(64.0f)).setDuration(400L), ObjectAnimator.ofFloat(this.contentView, View.ALPHA.getName(), 1.0f, 0.0f).setDuration(400L));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animator");
                // GONE is set only at the end so the fade and slide stay visible while they run.
                AutoHideView.this.setVisibility(View.GONE);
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
        animatorSet.start();
    }
}
