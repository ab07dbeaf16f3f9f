package com.poly.lite.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/** A Lottie view that shows itself when its animation starts, and stops and hides when it is stopped. */
class AppearLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    fun startAnimation() {
        visibility = View.VISIBLE
        playAnimation()
    }

    fun stopAnimation() {
        cancelAnimation()
        progress = 0f
        visibility = View.GONE
    }

    /** Stops the animation and drops its listeners, when the screen that shows it goes away. */
    fun release() {
        stopAnimation()
        removeAllAnimatorListeners()
        removeAllUpdateListeners()
    }
}
