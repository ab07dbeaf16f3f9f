/*
 * Shows a three-stop top-to-bottom GradientDrawable whose colors are animated by one shared
 * ValueAnimator. The animator sweeps 0 to 1 and back every 2000 ms, repeating forever, and each
 * update interpolates every stop between its pair of colors. The update listener is registered in
 * init and replaced on attach, so there is only ever one. Detaching removes the listener and
 * cancels the animation, and nothing restarts it automatically: callers must call
 * startColorAnimation after attaching, and resetColors restores the first color of each pair.
 */
package com.poly.lite.widgets

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GradientAnimImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // Colors for each gradient stop, as a pair to animate between
    private val startColors = intArrayOf(
        Color.parseColor("#2F015A"),
        Color.parseColor("#2F015A")
    )
    private val midColors = intArrayOf(
        Color.parseColor("#97035C"),
        Color.parseColor("#97035C")
    )
    private val endColors = intArrayOf(
        Color.parseColor("#430078"),
        Color.parseColor("#430078")
    )

    // Initialize current colors with first pair of each set
    private val currentColors = intArrayOf(startColors[0], midColors[0], endColors[0])

    private val gradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        currentColors
    )

    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f, 0f).apply { // Animate from 0 to 1 and back
        duration = 2000 // Duration of one full 0 -> 1 -> 0 cycle
    }

    init {
        val argbEvaluator = ArgbEvaluator()
        animator.addUpdateListener { updateColors(argbEvaluator, this, it) }
        animator.repeatCount = ValueAnimator.INFINITE

        setImageDrawable(gradientDrawable)
    }

    /**
     * Uses the first color of each pair at value 0 and the second at value 1. Reassigning the
     * colors array makes the drawable apply the new values.
     */
    private fun updateColors(argbEvaluator: ArgbEvaluator, view: GradientAnimImageView, valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as? Float ?: return
        val colorStart = argbEvaluator.evaluate(animatedValue, view.startColors[0], view.startColors[1])
        val colorMid = argbEvaluator.evaluate(animatedValue, view.midColors[0], view.midColors[1])
        val colorEnd = argbEvaluator.evaluate(animatedValue, view.endColors[0], view.endColors[1])

        if (colorStart != null && colorEnd != null) {
            view.currentColors[0] = colorStart as Int
            view.currentColors[1] = colorMid as Int
            view.currentColors[2] = colorEnd as Int
            view.gradientDrawable.colors = view.currentColors
        }
    }

    /**
     * Removes every listener before adding one, so repeated attach cycles never stack update
     * callbacks.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.removeAllUpdateListeners()
        val argbEvaluator = ArgbEvaluator()
        animator.addUpdateListener { updateColors(argbEvaluator, this, it) }
    }

    override fun onDetachedFromWindow() {
        animator.removeAllUpdateListeners()
        animator.cancel()
        super.onDetachedFromWindow()
    }

    fun startColorAnimation() {
        // This check keeps a second call from restarting an animation that is already in progress.
        if (!animator.isStarted && !animator.isRunning) {
            animator.start()
        }
    }

    fun resetColors() {
        animator.cancel()
        currentColors[0] = startColors[0]
        currentColors[1] = midColors[0]
        currentColors[2] = endColors[0]
        gradientDrawable.colors = currentColors
    }
}
