/*
 * Shows a recharge prompt with a progress bar and a seconds countdown that runs down over a given
 * timeout. show makes the view visible, wires the recharge button and starts a linear animator
 * whose every frame updates the bar and the text. When the animator finishes, the optional
 * onTimeout runs. hide, which is also called on detach, hides the view and stops the animator
 * without firing onTimeout.
 */
package com.poly.lite.module.live.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.poly.lite.R
import app.binding.MockCallRechargeBinding
import java.util.concurrent.TimeUnit
import app.anim.ResourceUtils

class MockCallRechargeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: MockCallRechargeBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_mock_call_recharge,
            this,
            true
        )

    private var animator: ValueAnimator? = null
    private var lastRemainingMillis = 0L

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hide()
    }

    private fun updateProgress(
        max: Long,
        animator: ValueAnimator
    ) {
        val progress = animator.animatedValue as Int
        binding.progressBar.progress = progress

        // Maps the animated value back to milliseconds left: timeoutMs 10000 at progress 500 gives
        // 5000 ms, shown as 5 seconds. The text is only reformatted when that value changes.
        val remainingMillis = (max * progress / 1000f).toLong()
        if (remainingMillis != lastRemainingMillis) {
            lastRemainingMillis = remainingMillis
            val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis)
            binding.timeText.text = ResourceUtils.getFormattedString(R.string.recharge_countdown_format,
                remainingSeconds
            )
        }
    }

    fun hide() {
        isVisible = false
        // Listeners are removed before cancel because cancelling a ValueAnimator also calls
        // onAnimationEnd, which would otherwise run onTimeout.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
    }

    fun show(
        timeoutMs: Long,
        onRechargeClick: () -> Unit,
        onTimeout: (() -> Unit)?,
    ) {
        // A second show while the view is visible is ignored, so the first timer and callbacks
        // stay in effect.
        if (isVisible) return
        isVisible = true
        binding.rechargeButton.setOnClickListener {
            onRechargeClick()
        }
        // Progress counts down from 1000 to 0 over the timeout
        animator = ValueAnimator.ofInt(1000, 0).apply {
            this.interpolator = LinearInterpolator()
            duration = timeoutMs
            addUpdateListener { updateProgress(timeoutMs, it) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    onTimeout?.invoke()
                }
            })
        }
        animator?.start()
    }
}
