/*
 * Shows a full-screen top-up offer with a looping background video and a live countdown. Other
 * pages open it through the companion entry points, passing an auto flag. Unless that flag is set,
 * the page grows out of the floating widget position taken from the CountDownHelper singleton. The
 * view model supplies the SKU list, whose first item fills the price views and is bought on click.
 * A purchase result is tracked, and success refreshes user info and closes the page. The activity
 * also listens to CountDownHelper ticks until the count reaches zero.
 */
package com.poly.lite.module.home

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AlphaAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.analytics.DownloadCache
import app.anim.ActivityUtils
import app.anim.ResourceUtils
import app.anim.yesNo
import app.binding.LottieBinding
import app.event.track.setTrackParams
import app.event.track.trackActivity
import app.upgrade.LoadingCounter
import app.vip.billing.PurchaseResult
import app.vip.billing.SkuTextFormatter
import app.vip.billing.observePayment
import com.blankj.utilcode.util.FileUtils
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.poly.event.core.TrackParams
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.base.BaseActivity
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.module.billing.model.SkuItem
import ui.recharge.FirstRechargeViewModel

/**
 * 倒计时全屏页面
 *
 */
class CountDownActivity : BaseActivity(), CountDownHelper.CountDownListener {
    
    companion object {
        const val TAG = "CountDownActivity"

        /**
         * 从指定页面启动倒计时页面
         */
        @JvmStatic
        fun launch(activity: Activity, autoLaunch: Boolean, trackParams: TrackParams?) {
            // Delegates to start; @JvmStatic lets Java callers invoke it without going through the
            // companion.
            start(activity, autoLaunch, trackParams)
        }

        /**
         * 从指定页面启动倒计时页面
         *
         * @param activity   来源页面
         * @param autoLaunch 自动启动标志
         */
        fun start(activity: Activity, autoLaunch : Boolean, trackParams: TrackParams?) {
            val intent = Intent(activity, CountDownActivity::class.java)
            // Read back under the same key in onCreate; true skips the entry animation and makes
            // back close the page at once, with no exit animation.
            intent.putExtra("auto_status", autoLaunch)
            intent.setTrackParams(trackParams)
            activity.startActivity(intent)
            // Passing zero for both resources turns off the system transition, so the
            // scale-and-move animation is the only visible effect.
            activity.overridePendingTransition(0, 0)
        }
    }

    private lateinit var binding: LottieBinding
    /**
     * Pixel offsets between the floating widget and the page centre; used as the start of the
     * entry translate and the end of the exit translate.
     */
    private var pointX: Int = 0
    private var pointY: Int = 0
    private var auto: Boolean = false
    /**
     * Set by the first back press so the exit path runs only once.
     */
    private var backPressed: Boolean = false

    /**
     * Created on first access, which is the observePayment call in onCreate; NewInstanceFactory
     * builds the view model through a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FirstRechargeViewModel::class.java)
    }

    /**
     * Null until the SKU list arrives; a click before then buys nothing but still locks the button
     * for a second.
     */
    private var mSkuItem: SkuItem? = null

    override fun getCurrentPage(): String? {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 28 and above the window draws under a short-edge display cutout and past the
        // screen limits, so the full-screen video can cover it.
        if (Build.VERSION.SDK_INT >= 28) {
            window?.run {
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                val params = attributes
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = params
            }
        }
        // 使用DataBinding设置布局
        binding = DataBindingUtil.setContentView<LottieBinding>(this, R.layout.activity_first_recharge).apply {
            // 点击关闭
            imageOne.setOnClickListener(::onBackClick)
            // 购买按钮（带多重点击防抖）
            textOne.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Locked here and unlocked 1000 ms later by postDelayed below, so rapid taps
                    // start at most one purchase per second.
                    v.isClickable = false //防止多次点击

                    // 点击购买
                    mSkuItem?.let { sku ->
                        viewModel.purchase(sku)// 发起购买
                        // The product id is put into trackParams before the event fires, so the
                        // click event carries it.
                        trackParams.set("product_id", sku.productId)
                        this@CountDownActivity.trackActivity("click_product")
                    }
                    // 恢复点击状态
                    v.postDelayed({ v.isClickable = true }, 1000L)
                }
            })
        }
        // 订阅支付相关的 Event
        viewModel.observePayment(
            this,
            supportFragmentManager,
            TAG)
        // 监听商品 SKU 列表
        viewModel.skuListLiveData.observe(this) { skuList ->
            updateSkuInfo(skuList)
        }
        viewModel.purchaseResultLiveData.observe(this) { purchaseResult ->
            handlePurchaseResult(purchaseResult)
        }
        // 1. 获取悬浮窗初始位置
        val point = CountDownHelper.getInstance().position
        pointX = point.x
        // 计算悬浮窗中心点相对于状态栏中心的偏移量
        val displayHeight: Int = ActivityUtils.getScreenHeight(this)
        val statusBarHeight: Int = ActivityUtils.getStatusBarHeight(this)
        pointY = displayHeight - statusBarHeight
        // Moves the widget's y from the top of the screen to an offset from the centre of the
        // height below the status bar, then adds 41dp. Example: screen 2000 and status bar 80 give
        // 1920, so point.y 1500 gives 1500 - 960 = 540 plus the pixels of 41dp.
        pointY = (point.y - pointY / 2) + ResourceUtils.dpToPx(41.0f)
        // 3. 播放入场动画
        auto = intent.getBooleanExtra("auto_status", false)
        // An auto launch shows the page at once with no grow animation.
        if (!auto) {
            playEnterExitAnimation(false)
        }
        // 4. 初始化视频播放
        setupVideoPlayer()
        // 5. 注册倒计时监听
        CountDownHelper.getInstance().addListener(this)
        // Paired with decrease(16) in onDestroy, so the counter is raised only while this page
        // exists.
        LoadingCounter.increase(16)
        trackActivity("coins_show")
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Later presses are ignored while the exit animation runs; without this flag, each
                // press would start the animation again.
                if (!backPressed) {
                    backPressed = true
                    if (auto) {
                        finish()
                        overridePendingTransition(0, 0)
                    } else {
                        playEnterExitAnimation(true)
                    }
                }
            }
        })
    }

    private fun updateSkuInfo(skus: List<SkuItem>) {
        // An empty list leaves the current SKU and its texts unchanged.
        if (skus.isNotEmpty()) {
            mSkuItem = skus[0]
            binding.textThree.text = mSkuItem?.counts?.toString()
            binding.textFour.text = mSkuItem?.price
            // A missing discount counts as zero and hides the badge; a discount of 0.25 is shown
            // as 25 through the topup_sd format.
            var discount = mSkuItem?.discount?:0.0f
            if (discount > 0.0f) {
                binding.textFive.visibility = View.VISIBLE
                binding.textFive.text = ResourceUtils.getFormattedString(R.string.topup_sd, (discount * 100).toInt())
            } else {
                binding.textFive.visibility = View.GONE
            }
        }
    }

    /**
     * 处理购买结果通知
     * @param purchaseResult 购买结果
     */
    private fun handlePurchaseResult(purchaseResult: PurchaseResult) {
        // yesNo turns each boolean into the tracked value; only the channel string "GOOGLE_PAY"
        // counts as Google Pay.
        trackParams.set("google_pay", (purchaseResult.channel == "GOOGLE_PAY").yesNo())
        trackParams.set("pay_result", purchaseResult.isSuccess.yesNo())
        trackActivity("purchase_coin")
        if (purchaseResult.isSuccess) {
            Toast.makeText(this, R.string.purchase_success, Toast.LENGTH_SHORT).show();
            // Starts a refresh of the user's main info, then closes the page; on failure the page
            // stays open so the user can try again.
            UserCenter.getInstance().fetchMainInfo(null);
            finish()
        }else {
            Toast.makeText(this, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 播放入场/退场动画
     */
    private fun playEnterExitAnimation(isExit: Boolean) {
        //进行合并动画
        val fromAlpha = if (isExit) 1f else 0f
        val toAlpha = if (isExit) 0f else 1f
        // ScaleAnimation built from four values pivots on the view's top-left corner, so the page
        // grows from or shrinks toward that corner while the translate moves it.
        val fromScale = if (isExit) 1f else 0f
        val toScale = if (isExit) 0f else 1f
        val alpha = AlphaAnimation(fromAlpha, toAlpha)
        val alphaTween = ScaleAnimation(fromScale, toScale, fromScale, toScale)
        // 位移动画（悬浮窗位置与中心之间）
        val translate = TranslateAnimation(
            if (isExit) 0.0f else pointX.toFloat(),
            if (isExit) pointX.toFloat() else 0.0f,
            if (isExit) 0.0f else pointY.toFloat(),
            if (isExit) pointY.toFloat() else 0.0f
        )

        // 创建动画集合并应用
        val animationSet = AnimationSet(true).apply {
            // Alpha, scale and translate run together, from the widget offset to the centre when
            // entering and back again when exiting.
            addAnimation(alpha)
            addAnimation(alphaTween)
            addAnimation(translate)
            // fillAfter keeps the end state, so after the exit the root stays hidden until finish
            // takes effect.
            fillAfter = true
            // Setting duration on the set also applies it to the three child animations.
            duration = 300
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) = Unit
                override fun onAnimationEnd(animation: Animation) {
                    // Only the exit ends the activity; the entry animation needs no action when it
                    // ends.
                    if (isExit) {
                        this@CountDownActivity.finish()
                        this@CountDownActivity.overridePendingTransition(0, 0)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) = Unit
            })
        }

        binding.rootLayout.startAnimation(animationSet)
    }

    /**
     * 初始化视频播放器
     */
    private fun setupVideoPlayer() {
        // With no reward model or no video URL, the bundled raw video is played.
        val info = CountDownHelper.getInstance().getRewardModel()
        val mediaInfo = info?.mediaInfo
        // 本地视频
        val rawResourceUri = RawResourceDataSource.buildRawResourceUri(R.raw.download_bg3)
        val dataSpec = DataSpec(rawResourceUri)
        val dataSource = RawResourceDataSource(this)
        // Opening the raw data source resolves its URI, which becomes the default play path; it is
        // closed right after.
        dataSource.open(dataSpec)
        var playPath = dataSource.uri.toString()
        dataSource.close()
        val videoUrl = mediaInfo?.videoUrl
        // Source order: the cached local file if it is recorded as downloaded and exists on disk,
        // else the network URL.
        if (!videoUrl.isNullOrEmpty()) {
            // When the video is downloaded, the cached local path is tried first. The network URL
            // is used when the check on that path fails, or when it is not.
            if (DownloadCache.INSTANCE.isDownloaded(videoUrl)) {
                playPath = DownloadCache.INSTANCE.getLocalPath(videoUrl)
                // 本地缓存文件不存在时使用网络地址
                if (!FileUtils.isFileExists(playPath)) {
                    playPath = videoUrl
                }
            } else {
                playPath = videoUrl
            }
        }
        // Stopped before the source is set, so any running playback ends before the new path
        // plays.
        binding.videoView.stop()
        binding.videoView.setLooping(true)
        // Muted unless the media info says otherwise.
        binding.videoView.setMute(mediaInfo?.mute ?: true)
        binding.videoView.setDataSource(playPath)
        binding.videoView.start()
    }

    private fun onBackClick(view: View) {
        // 返回
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player and removes this listener so CountDownHelper no longer calls onTime on
        // a destroyed page.
        binding.videoView.release()
        binding.animationView.cancelAnimation()
        LoadingCounter.decrease(16)
        CountDownHelper.getInstance().removeListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses with the page and restarts in onResume.
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.start()
    }

    /**
     * 按键监听，拦截返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 拦截返回键（KEYCODE_BACK = 4）
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 默认拦截返回键
            return true  // 消费事件，阻止默认行为
        }
        // Only the back key's key-down is consumed here; every other key gets default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onTime(count: Int) {
        // A count of zero closes the page at once without the exit animation; any other value is
        // shown through SkuTextFormatter.
        if(count == 0) {
            finish()
        } else {
            binding.textSix.text = SkuTextFormatter.formatCountdown(count.toLong())
        }
    }
}
