/*
 * Builds and plays view animations for a live-room screen: fades, slides, scale pulses, shakes and
 * a looping image carousel. The create* factories and playAllTogether return configured animators
 * that are not started, so callers start them or combine them, while the toggle, fade and slide
 * methods start their runs right away and switch visibility in listeners. applyLiveState chains
 * three of these helpers. Going live, it hides widgetsContent, slides videoContainer down and
 * stops floatGift; otherwise it reverses each of these. Most helpers read the view's current
 * alpha, translationY or visibility at call time, either to skip a redundant run or to start from
 * where the view already is.
 */
package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.binding.LiveRoomBinding2
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.poly.lite.widgets.NoFocusScrollView

/**
 * 动画助手类
 * 提供常用动画的创建和播放接口
 */
object AnimationHelper {
    /**
     * 视图底部平移动画：isShow为true时向下移出（视图高度加8dp），否则回到原位
     */
    private fun slideBanner(view: View, isShow: Boolean) {
        // The margin moves the view past its own height plus a gap. For example, a 200px-tall view
        // with dpToPx(8f) returning 24 ends at translationY 224.
        val margin = ResourceUtils.dpToPx(8f)
        // Both branches start from the current translationY, so a reversal partway through
        // continues from the view's present position instead of jumping.
        if (isShow) {
            // 创建向下滑动隐藏的动画
            val hideAnimation = createTranslationYAnimator(
                view, 
                300,
                LinearInterpolator(),
                null,
                view.translationY, (view.height + margin).toFloat()
            )
            hideAnimation.start()
        } else {
            // 创建向上滑动显示的动画
            val showAnimation = createTranslationYAnimator(
                view, 
                300,
                LinearInterpolator(),
                null,
                view.translationY, 0f
            )
            showAnimation.start()
        }
    }

    /**
     * 图片轮播动画
     */
    fun startImageCarousel(imageView: SimpleDraweeView, imageUrls: List<String>): ValueAnimator {
        // The closure captures this counter, so each carousel call keeps its own index for as long
        // as its animator lives.
        var currentIndex = 0
        // The nine values split the 2500ms into eight steps of 312.5ms. Alpha rises from 0.3
        // during the first step, holds at 1 for six steps and falls back to 0.3 in the last.
        val animator = ValueAnimator.ofFloat(0.3f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0.3f)
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            imageView.setAlpha(value)
        }
        animator.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // Each repeat happens while alpha is at 0.3, so the image swap falls on the dimmest
            // frame.
            override fun onAnimationRepeat(animation: Animator) {
                // The first URL passed here is index 1, and the modulo wraps the index. With three
                // URLs the order is 1, 2, 0, 1, and index 0 is reached only after a full cycle.
                currentIndex++
                loadImage(imageView,imageUrls[currentIndex % imageUrls.size])
            }

        })
        // The animator never ends by itself, so the returned animator must be cancelled to stop
        // the carousel.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 2500 // 每张图片展示2.5秒
        animator.start()
        return animator
    }

    /**
     * 设置视图可见性动画
     * @param view 目标视图
     * @param visibility 可见性状态：VISIBLE、INVISIBLE或GONE
     */
    fun setVisibilityAnimated(view: View, visibility: Int) {
        // The listener is cleared before cancelling. Otherwise a pending hide listener from an
        // earlier call would fire on cancel and overwrite the visibility and alpha set here.
        view.animate().setListener(null).cancel()
        // For VISIBLE, the alpha check lets a view that is visible but partly faded still animate
        // back to full opacity.
        if (view.visibility == visibility && (visibility != View.VISIBLE || view.alpha == 1f)) {
            return
        }
        val animator: ViewPropertyAnimator = when (visibility) {
            View.VISIBLE -> {
                // 当视图已经可见时，不需要再次显示
                if (view.visibility == View.VISIBLE && view.alpha == 1f) {
                    return
                }
                // Alpha is reset to 0 so the fade-in always starts from transparent, even after an
                // interrupted fade.
                view.alpha = 0f
                view.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // 动画开始时设置visibility为VISIBLE
                        view.visibility = View.VISIBLE
                    }
                })

            }
            // A view that is already hidden switches between GONE and INVISIBLE at once, with no
            // fade.
            View.INVISIBLE, View.GONE -> {
                // 防止重复设置相同的不可见状态产生动画
                if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                    view.visibility = visibility
                    return
                }
                view.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
                    // Alpha goes back to 1 after hiding, so a later plain visibility change shows
                    // the view opaque instead of invisible.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // 动画结束时设置visibility为GONE或INVISIBLE
                        view.visibility = visibility
                        // 重置alpha值，为下次显示做准备
                        view.alpha = 1f
                        animation.removeAllListeners()
                    }
                })
            }
            else -> {
                // Any other visibility value leaves the view as is, except that its running
                // animation has already been cancelled.
                return
            }
        }
        // Both the show and hide branches share this 300ms duration.
        animator
            .setDuration(300L)
            .start()
    }

    /**
     * 创建缩放动画
     * @param view 目标视图
     * @param duration 动画持续时间
     * @param interpolator 插值器
     * @param listener 动画监听器
     * @param values 缩放值数组
     * @return 创建的ObjectAnimator
     */
    fun createScaleAnimator(
        view: View,
        duration: Int,
        interpolator: Interpolator?,
        listener: Animator.AnimatorListener?,
        vararg values: Float
    ): ObjectAnimator {
        // Both axes get the same value array, so scaling stays uniform. With a single value,
        // ObjectAnimator animates from the current scale to it.
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, *values)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, *values)
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            // A null interpolator makes ValueAnimator fall back to linear timing.
            this.interpolator = interpolator
            this.duration = duration.toLong()
            listener?.let { addListener(it) }
        }
    }

    /**
     * 创建透明度动画
     * @param view 目标视图
     * @param duration 动画持续时间
     * @param interpolator 插值器
     * @param listener 动画监听器
     * @param values 透明度值数组
     * @return 创建的ObjectAnimator
     */
    fun createAlphaAnimator(
        view: View,
        duration: Int,
        interpolator: Interpolator?,
        listener: Animator.AnimatorListener?,
        vararg values: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.ALPHA, *values).apply {
            this.interpolator = interpolator
            this.duration = duration.toLong()
            listener?.let { addListener(it) }
        }
    }

    /**
     * 创建平移动画
     * @param view 目标视图
     * @param duration 动画持续时间
     * @param interpolator 插值器
     * @param listener 动画监听器
     * @param values 平移值数组
     * @return 创建的ObjectAnimator
     */
    fun createTranslationYAnimator(
        view: View,
        duration: Int,
        interpolator: Interpolator?,
        listener: Animator.AnimatorListener?,
        vararg values: Float
    ): ObjectAnimator {
        // slideBanner passes exactly two values, the current translation and the target, so each
        // run is a single linear segment.
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values).apply {
            this.duration = duration.toLong()
            this.interpolator = interpolator
            listener?.let { addListener(it) }
        }
    }

    /**
     * 统一的直播状态UI过渡动画
     * 处理组件内容区、视频容器和浮动礼物的动画
     */
    fun applyLiveState(binding: LiveRoomBinding2, isLive: Boolean, needAnimation: Boolean) {
        // 处理组件内容区的显示/隐藏
        val contentViewVisible = !isLive
        // The content area is shown only while not live.
        toggleFloatingView(binding.widgetsContent, contentViewVisible)
        
        // 处理视频容器的底部平移
        slideBanner(binding.videoContainer, isLive)
        
        // 处理浮动礼物的显示/隐藏
        toggleFloatGift(binding.floatGift, !isLive)
    }
    
    /**
     * 简洁的浮动视图显示/隐藏动画
     * @param view 要动画的视图
     * @param isShow true表示显示视图（向上滑动并淡入），false表示隐藏视图（向下滑动并淡出）
     */
    fun toggleFloatingView(view: View, isShow: Boolean) {
        val targetAlpha = if (isShow) 1f else 0f
        val initialAlpha = if (isShow) 0f else 1f
        // For a hide, the target is the view height plus the 8dp gap. For example, a 300px view
        // with dpToPx(8f) returning 24 targets 324.
        val targetTranslationY = if (isShow) 0f else view.height.toFloat()+ResourceUtils.dpToPx(8f)
        
        // 如果当前状态已经是目标状态，不执行动画
        if (view.translationY == targetTranslationY) {
            // Only translationY is compared. A show call on a view already at 0 returns without
            // touching its alpha or visibility.
            return
        }
        
        // 设置动画的起始值
        view.alpha = initialAlpha
        
        // 启动透明度动画
        view.animate()
            .alpha(targetAlpha)
            .setDuration(300L)
            .start()

        // 启动平移动画
        view.animate()
            .translationY(targetTranslationY)
            .setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // The view becomes visible as the slide starts, so the slide-in can be seen.
                    if (isShow) {
                        view.visibility = View.VISIBLE
                    }
                }
                
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The view stays at its hidden offset after going GONE; that offset is the
                    // value the early-return check compares against on the next call.
                    if (!isShow) {
                        view.visibility = View.GONE
                    }
                }
            })
            .start()
    }
    
    /**
     * 简单的视图可见性切换动画
     * @param view 要动画的视图
     * @param isShow true表示显示视图（淡入），false表示隐藏视图（淡出）
     */
    fun fadeVisibility(view: View, isShow: Boolean) {
        // The listener is cleared before cancelling for the same reason as in
        // setVisibilityAnimated: a stale end listener must not rewrite visibility.
        view.animate().setListener(null).cancel()
        val initialAlpha = if (isShow) 0f else 1f
        val targetAlpha = if (isShow) 1f else 0f
        val targetVisibility = if (isShow) View.VISIBLE else View.GONE
        
        // 如果当前状态已经是目标状态，不执行动画
        if (targetVisibility == view.visibility && view.alpha == targetAlpha) {
            return
        }
        
        // 设置动画的起始值
        view.alpha = initialAlpha
        
        view.animate()
            .alpha(targetAlpha)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    if (isShow) {
                        view.visibility = View.VISIBLE
                    }
                }
                
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Unlike setVisibilityAnimated, a hide leaves alpha at 0. A later
                    // fadeVisibility(view, true) still works because it resets alpha to 0 before
                    // fading in.
                    view.visibility = targetVisibility
                }
            })
            .start()
    }

    /**
     * 将头像视图向上平移120dp的动画
     * @param iv_avatar 头像视图
     * @param endCallback 动画结束回调
     */
    fun slideOutAvatar(iv_avatar: SimpleDraweeView, endCallback: () -> Unit): ValueAnimator {
        // The end value is fixed at -120dp rather than relative to the start. A view already at
        // -120dp therefore does not move, but endCallback still runs after 200ms.
        return ValueAnimator.ofFloat(iv_avatar.translationY, -ResourceUtils.dpToPx(120f).toFloat()).apply {
            addUpdateListener {
                iv_avatar.translationY = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // On Android, cancel also dispatches onAnimationEnd, so endCallback runs
                    // whether the slide finishes or is cancelled.
                    endCallback()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            // No interpolator is set, so ValueAnimator's default accelerate-decelerate timing
            // applies.
            duration = 200L
        }.also {
            it.start()
        }
    }

    /**
     * 创建值动画
     * @param duration 动画持续时间
     * @param interpolator 插值器
     * @param values 动画值数组
     * @param callback 回调函数
     * @return 创建的ValueAnimator
     */
    fun createProgressAnimator(duration: Int,
                               interpolator: Interpolator?,
                               values: FloatArray,
                               callback: (Long) -> Unit): Animator {
        // The animator is returned unstarted. Its values may span any range the caller needs.
        return ValueAnimator.ofFloat(*values).apply {
            addUpdateListener {
                // toLong truncates toward zero, so 2.9f reaches the callback as 2 and repeated
                // frames can deliver the same number.
                callback((it.animatedValue as Float).toLong())
            }
            this.interpolator = interpolator
            this.duration = duration.toLong()
        }
    }


    /**
     * 播放滚动与头像动画
     * @param scrollView 滚动视图
     * @param waitingIvAvatar 头像视图
     * @param endCallback 动画结束回调
     */
    fun playScrollPulse(
        scrollView: NoFocusScrollView,
        waitingIvAvatar: SimpleDraweeView,
        endCallback: () -> Unit
    ):ValueAnimator {
        // 1. 处理滚动逻辑
            scrollView.run {
                // The scroll jumps to the bottom right away, before the pulse's start delay.
                fullScroll(View.FOCUS_DOWN)
            }

        // 3. 创建头像动画
        val pulseAnim = ValueAnimator.ofFloat(1f, 1.1f, 1.2f, 1.1f, 1f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                waitingIvAvatar.scaleX = scale
                waitingIvAvatar.scaleY = scale
                // The scroll moves 10px down on every frame, so the total distance depends on the
                // frame count rather than on the duration.
                scrollView.scrollBy(0,10)
            }
            addListener(object :Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    // The avatar becomes visible only once the 500ms start delay has passed.
                    waitingIvAvatar.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            addListener(object :Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // This listener runs after the reversed second pass. Like slideOutAvatar, it
                    // also runs when the animator is cancelled.
                    endCallback()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            // The total run is 500ms of delay plus 1000ms forward and 1000ms reversed, about
            // 2500ms. The value list is symmetric, so the avatar pulses 1 to 1.2 to 1 twice.
            startDelay = 500
            duration = 1000L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 1
        }.also {
            it.start()
        }
        return pulseAnim
    }

    /**
     * 创建弹出动画效果
     * @param view 目标视图
     * @return 弹出动画对象
     */
    fun createPopInAnimator(view: View): ObjectAnimator {
        // String property names resolve to the view's scale and alpha setters. With no duration
        // set, the animator uses ValueAnimator's 300ms default.
        val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0.4f, 1f)
        val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0.4f, 1f)
        val alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder, alphaHolder)
    }

    /**
     * 创建抖动动画效果
     * @param view 目标视图
     * @param maxScale 最大缩放比例
     * @param minScale 最小缩放比例
     * @param maxRotation 最大旋转角度
     * @param duration 动画时长
     * @return 抖动动画对象
     */
    fun createShakeAnimator(
        view: View, 
        maxScale: Float, 
        minScale: Float, 
        maxRotation: Float, 
        duration: Long
    ): Animator {
        // Keyframes sit at quarter points. For a 1000ms duration, scale peaks at maxScale at
        // 250ms, drops to minScale at 500ms, holds until 750ms and returns to 1 at the end.
        val scaleXHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, maxScale),
            Keyframe.ofFloat(0.5f, minScale),
            Keyframe.ofFloat(0.75f, minScale),
            Keyframe.ofFloat(1f, 1f)
        )

        val scaleYHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, maxScale),
            Keyframe.ofFloat(0.5f, minScale),
            Keyframe.ofFloat(0.75f, minScale),
            Keyframe.ofFloat(1f, 1f)
        )

        // 旋转动画 - 快速的微抖
        val rotationHolder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -maxRotation),
            Keyframe.ofFloat(0.2f, maxRotation),
            Keyframe.ofFloat(0.3f, -maxRotation),
            Keyframe.ofFloat(0.4f, maxRotation),
            Keyframe.ofFloat(0.5f, -maxRotation),
            Keyframe.ofFloat(0.6f, maxRotation),
            Keyframe.ofFloat(0.7f, -maxRotation),
            Keyframe.ofFloat(0.8f, maxRotation),
            Keyframe.ofFloat(0.9f, -maxRotation),
            Keyframe.ofFloat(1f, 0f)
        )

        // All three holders run on one animator, so scale and rotation share the same timing. The
        // animator is returned unstarted.
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder, rotationHolder).apply {
            this.duration = duration
        }
    }

    /**
     * 将多个动画组合在一起同时播放
     * @param animators 要组合的动画数组
     * @return 组合后的AnimatorSet
     */
    fun playAllTogether(vararg animators: Animator): AnimatorSet {
        return AnimatorSet().apply {
            // The set only groups the animators; nothing plays until the caller calls start on the
            // returned set.
            playTogether(*animators)
        }
    }

    /**
     * 切换浮动礼物动画
     */
    fun toggleFloatGift( floatLayout: LottieAnimationView, show: Boolean) {
        if (show) {
            // Lottie's playAnimation starts from the beginning, so every show restarts the gift
            // animation rather than resuming where pause left it.
            floatLayout.playAnimation()
        } else {
            floatLayout.pauseAnimation()
        }
        // Visibility switches instantly here; the gift view gets no fade or slide.
        floatLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 创建入场动画：渐显 + 向上滑入
     */
    fun createEnterAnimator(view: View, multiplier: Float): ObjectAnimator {
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        // The view starts below its position by the screen height times multiplier. For example, a
        // 2000px screen with multiplier 0.5 starts 1000px down, then slides to 0 while fading in.
        val translationY = PropertyValuesHolder.ofFloat("translationY", ResourceUtils.getScreenHeight()*multiplier, 0f)
        return ObjectAnimator.ofPropertyValuesHolder(view, alpha, translationY)
    }
}
