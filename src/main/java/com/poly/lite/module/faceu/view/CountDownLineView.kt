/*
 * Draws a red horizontal bar, centred in the view, that shrinks toward the middle over 12 seconds
 * and then runs a callback. A linear ValueAnimator counts progress from 1000 down to 0. Each
 * update stores the value and invalidates the view, and onDraw scales the bar's width by
 * progress/1000. Starting a countdown cancels any running one, and detaching from the window
 * cancels it too.
 */
package com.poly.lite.module.faceu.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.poly.lite.R
import app.anim.ResourceUtils

class CountDownLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object

    private val paint = Paint()
    /**
     * Fraction of the width on a 0..1000 scale; it starts at 1000, so a full bar shows before any
     * countdown.
     */
    private var progress = 1000
    private val lineHeight = ResourceUtils.dpToPx(2f)
    private var animator: ValueAnimator? = null

    init {
        paint.color = ContextCompat.getColor(context, R.color.red700)
    }

    override fun onDraw(canvas: Canvas) {
        // Integer math multiplies before dividing; with width 1080 and progress 500, w = 540 and l
        // = 270, so the bar spans 270 to 810.
        val w = width * progress / 1000
        val l = (width - w) / 2f
        val t = (height - lineHeight) / 2
        canvas?.drawRect(l, t.toFloat(), l + w, (t + lineHeight).toFloat(), paint)
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun startCountdown(onEnd: () -> Unit) {
        // Stops any earlier animator so that only one countdown drives progress and only its onEnd
        // can fire.
        cancelCountdown()
        animator = ValueAnimator.ofInt(1000, 0).apply {
            interpolator = LinearInterpolator()
            duration = 12000
            addUpdateListener {
                progress = it.animatedValue as Int
                this@CountDownLineView.invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }

            })
        }
        animator?.start()
    }

    /**
     * Listeners are removed before cancel() because ValueAnimator.cancel() also calls
     * onAnimationEnd, which would otherwise run onEnd for a cancelled countdown.
     */
    fun cancelCountdown() {
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
    }

    /**
     * Stops the animator so it no longer invalidates a detached view or fires onEnd.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountdown()
    }
}
