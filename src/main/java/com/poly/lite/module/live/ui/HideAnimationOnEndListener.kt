/*
 * Animator listener that cancels the Lottie animation on its view once the animation ends, and
 * ignores the start, repeat and cancel events.
 */
package com.poly.lite.module.live.ui

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class HideAnimationOnEndListener(
    private val view: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        view.cancelAnimation()
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
