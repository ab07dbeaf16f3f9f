package com.poly.lite.module.live.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.poly.lite.R
import app.binding.ProgressItemBindingBase
import app.anim.ResourceUtils
import java.util.concurrent.TimeUnit

/**
 * 点击解锁语音通话的View
 */
class MockCallUnlockVoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var animator: ValueAnimator? = null
    private lateinit var binding: ProgressItemBindingBase
    private var lastRemainingMillis = 0L

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_mock_call_unlock_voice, this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hide()
    }

    fun hide() {
        visibility = View.GONE
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
    }

    /**
     * Repeated calls while already visible are ignored, so a running countdown is never restarted
     * and its listeners are never stacked.
     */
    fun show(duration: Long, onClick: () -> Unit, onEnd: (() -> Unit)?) {
        if (visibility == View.VISIBLE) return
        visibility = View.VISIBLE
        binding.button.setOnClickListener { onClick() }

        // Progress counts down from 1000 to 0 over the given duration
        animator = ValueAnimator.ofInt(1000, 0).apply {
            interpolator = LinearInterpolator()
            this.duration = duration

            addUpdateListener {
                val value = it.animatedValue as Int
                binding.progressBar.progress = value

                // Converts progress back to time; e.g. duration 30000 and value 500 give 15000 ms,
                // shown as 15 seconds. The text is only reset when the millisecond value changes.
                val remainingMillis = (duration * value / 1000f).toLong()
                if (remainingMillis != lastRemainingMillis) {
                    lastRemainingMillis = remainingMillis
                    binding.countdownText.text = ResourceUtils.getFormattedString(
                        R.string.end_talk_time_s,
                        TimeUnit.MILLISECONDS.toSeconds(remainingMillis)
                    )
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }
                
                // Only reached when the countdown runs out; hide() removes this listener before
                // cancelling, so hiding never fires onEnd.
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        animator?.start()
    }
}
