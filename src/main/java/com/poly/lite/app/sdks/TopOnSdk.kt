/*
 * Wraps the ad SDK. It initialises the SDK with app credentials and the logged-in user's custom
 * data, keeps an ad config fetched from the server, and loads native and rewarded video ads for
 * the message screens. initSdk should run first, because it ends by requesting the config; that
 * cached config and the user's paid or VIP status gate every later load. Native ads render into an
 * ATNativeAdView handed to the caller and are tied to the given Lifecycle through an observer.
 * Rewarded ads are held in rewardVideoAd and rewardInProgress tracks their playback; a granted
 * reward triggers a second server call whose config is passed to onReward.
 */
package com.poly.lite.app.sdks

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.config.AdConfig
import app.anim.ActivityUtils
import app.anim.DateUtils
import app.anim.AppUtils
import strings.StringDecryptor
import logging.Logger
import app.session.AppSession
import net.api.RetrofitClient
import app.analytics.NativeAdEventListener
import app.analytics.NativeAdViewHolder
import app.analytics.RewardVideoAdListener
import api.ApiResponseHandler
import api.UserApi
import io.reactivex.rxjava3.disposables.Disposable
import app.upgrade.LoadingCounter

object TopOnSdk {
    private val appId: String = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    private val appKey: String = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    private val nativeMessageDetailPlacement: String = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    private val nativeMessageListPlacement: String = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    private val messageListRewardPlacement: String = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    @JvmField
    val rewardPlacement: String = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

    /**
     * Last config stored by either server call. It is null until one succeeds, or after
     * clearAdConfig. A null config blocks none of the enable flags, since each gate compares
     * against false, but it does block the message-list reward through the chances check.
     */
    private var adConfig: AdConfig? = null
    /**
     * Driven by loadRewardVideo's onProgress. It is true once a load starts and false after a
     * reward, close, load failure, play end or play failure. While true, loadMessageListRewardAd
     * will not start another load.
     */
    private var rewardInProgress = false
    /**
     * Set only by loadMessageListRewardAd. showRewardVideo and destroyRewardVideo clear it.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null

    private fun loadNativeAd(
        layout: Int,
        placementId: String,
        activity: Activity,
        lifecycle: Lifecycle,
        onLoaded: (View) -> Unit,
    ) {
        // Declared before the ATNative so the listener, which is built inside the constructor
        // call, can reach the instance. It is assigned right after construction and before
        // makeAdRequest, so it is set by the time onNativeAdLoaded reads it.
        var ad: ATNative? = null

        val atnAd = ATNative(activity.applicationContext, placementId, object:
            ATNativeNetworkListener {
            override fun onNativeAdLoadFail(adError: AdError) {
                Logger.d(
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + adError.fullErrorInfo
                )
            }

            override fun onNativeAdLoaded() {
                Logger.d(
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                )
                // Rendering is skipped if the activity is gone or the screen is below RESUMED when
                // the ad arrives. In that case the loaded ad is simply left unused.
                if (ActivityUtils.isActivityAlive(activity) && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    ad?.nativeAd?.let { nativeAd ->
                        val atContainer = ATNativeAdView(activity.applicationContext)
                        // The container goes to the caller before rendering, so the caller places
                        // it in its layout and the ad content is then filled into it.
                        onLoaded(atContainer)

                        val adHolder = NativeAdViewHolder(
                            activity.applicationContext,
                            layout,
                        )

                        // 设置广告点击事件监听器
                        nativeAd.setNativeEventListener(NativeAdEventListener())

                        // 将广告渲染到根视图容器中
                        nativeAd.setVideoMute(true)
                        // The order matters here. The material is bound into the holder's view,
                        // that view is rendered into the container, and then prepare registers the
                        // views from prepareInfo.
                        adHolder.bindMaterial(nativeAd.adMaterial)
                        nativeAd.renderAdContainer(atContainer, adHolder.view)
                        nativeAd.prepare(atContainer, adHolder.prepareInfo)

                        // 监听生命周期，自动销毁广告
                        lifecycle.addObserver(
                            NativeAdLifecycleObserverWrapper(lifecycle, nativeAd, ad)
                        )
                    }
                }
            }
        })
        ad = atnAd
        atnAd.makeAdRequest()
    }

    /**
     * Runs when the completion request errors out. It passes null, so the reward callback grants
     * nothing.
     */
    private fun handleAdConfigFailure(onConfigLoaded: ((AdConfig?) -> Unit)?) {
        Logger.e(
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        )
        onConfigLoaded?.invoke(null)
    }

    fun getAdConfig(): AdConfig? {
        return adConfig
    }

    fun isRewardVideoReady(): Boolean {
        // Returns false when no ad is held as well as when the held ad is not ready.
        return rewardVideoAd?.isAdReady == true
    }

    fun clearAdConfig() {
        adConfig = null
    }

    fun initSdk(context: Context) {
        Logger.d(
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + ATSDK.getSDKVersionName()
        )

        // 测试集成配置
        ATSDK.integrationChecking(context.applicationContext)

        // 初始化 SDK
        ATSDK.init(context.applicationContext, appId, appKey)

        // 获取测试设备信息
        ATSDK.testModeDeviceInfo(context.applicationContext) { info ->
            logTestDeviceInfo(info)
        }

        // 设置用户信息
        val user = UserCenter.getCurrentLoginUser()
        // Custom data is sent only for a logged-in user. The third entry is the age in years from
        // the user's birthday.
        if (user != null) {
            // 设置用户ID、设备ID和年龄
            val customMap = mapOf(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) to user.userId,
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) to AppSession.getDeviceId(),
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) to (DateUtils.yearsSince(user.birthday)),
            )
            ATSDK.initCustomMap(customMap)
        }

        // Called with no callback, so a success only fills adConfig.
        fetchMessageListConfig()
    }

    private fun logTestDeviceInfo(info: String) {
        Logger.d(
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + info
        )
    }

    /**
     * The subscription is returned so the reward flow can tie its disposal to a Lifecycle.
     */
    private fun fetchAdConfig(onConfigLoaded: ((AdConfig?) -> Unit)?): Disposable {
        val observable = RetrofitClient.getInstance()
            .create(UserApi::class.java)
            .completeWatchAd()

        return AppUtils.subscribeAsync(
            observable,
            consumer = { response ->
                handleAdConfigResponse(onConfigLoaded, response)
            },
            throwable = {
                handleAdConfigFailure(onConfigLoaded)
            },
        )
    }

    private fun handleAdConfigResponse(onConfigLoaded: ((AdConfig?) -> Unit)?, response: ApiResponse<AdConfig>) {
        // A false result from handleResponse counts as success. The data is stored even when it is
        // null, which clears any earlier config.
        if (!ApiResponseHandler.handleResponse(response)) {
            adConfig = response.data as AdConfig?
            onConfigLoaded?.invoke(adConfig)
        } else {
            Logger.e(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            )
            onConfigLoaded?.invoke(null)
        }
    }

    fun fetchMessageListConfig(onConfigLoaded: ((AdConfig) -> Unit)? = null) {
        val observable = RetrofitClient.getInstance()
            .create(UserApi::class.java)
            .getWatchAd()

        // Errors are dropped, so onConfigLoaded never runs on a network failure.
        AppUtils.subscribeIgnoringErrors(
            observable,
            consumer = { response ->
                handleMessageListConfig(onConfigLoaded, response)
            },
        )
    }

    private fun handleMessageListConfig(onConfigLoaded: ((AdConfig) -> Unit)?, response: ApiResponse<AdConfig>) {
        // Unlike handleAdConfigResponse, a null payload counts as a failure and keeps the previous
        // config. Failures here only log and never invoke the callback.
        if (!ApiResponseHandler.handleResponse(response) && response.data != null) {
            adConfig = response.data as AdConfig
            onConfigLoaded?.invoke(adConfig!!)
        } else {
            Logger.e(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            )
        }
    }

    fun loadRewardVideo(
        placementId: String,
        context: Context,
        lifecycle: Lifecycle,
        onLoaded: (Boolean, ATRewardVideoAd) -> Unit,
        onReward: (AdConfig) -> Unit,
        onProgress: ((Boolean) -> Unit)? = null,
    ): ATRewardVideoAd {
        // Marks progress before the ad is built. The callbacks below report false on reward,
        // close, load failure, play end and play failure, but not on load success.
        onProgress?.invoke(true)
        val ad = ATRewardVideoAd(context, placementId)
        // 设置本地额外数据
        val localExtra = HashMap<String, Any>()
        // The user id is attached as local extra data on the ad request.
        localExtra.put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), UserCenter.getUserId())
        ad.setLocalExtra(localExtra)
        ad.setAdListener(object: RewardVideoAdListener() {
            override fun onReward(info: ATAdInfo) {
                super.onReward(info)
                onProgress?.invoke(false)
                // The reward is granted only after the server call returns a non-null config.
                // onReward then gets that fresh config, and the user's main info is refetched. A
                // failed or unaccepted call grants nothing.
                val disposable = fetchAdConfig { config ->
                    // 处理获取到的配置
                    if (config != null) {
                        // 发放奖励
                        onReward(config)
                        // 更新用户信息
                        UserCenter.getInstance().fetchMainInfo()
                    }
                }
                // 监听生命周期，自动销毁回调
                lifecycle.addObserver(
                    RewardLifecycleObserverWrapper(lifecycle, disposable)
                )
            }

            override fun onRewardedVideoAdClosed(info: ATAdInfo) {
                super.onRewardedVideoAdClosed(info)
                onProgress?.invoke(false)
                // This pairs with increase in onRewardedVideoAdPlayStart. A play that starts is
                // balanced by a close or a play failure, always with the same argument.
                LoadingCounter.decrease(64)
            }

            override fun onRewardedVideoAdFailed(error: AdError) {
                super.onRewardedVideoAdFailed(error)
                onProgress?.invoke(false)
                // The caller receives false here and true in onRewardedVideoAdLoaded, in both
                // cases with this same ad object.
                onLoaded(false, ad)
            }

            override fun onRewardedVideoAdLoaded() {
                super.onRewardedVideoAdLoaded()
                onLoaded(true, ad)
            }

            override fun onRewardedVideoAdPlayEnd(info: ATAdInfo) {
                super.onRewardedVideoAdPlayEnd(info)
                onProgress?.invoke(false)
            }

            override fun onRewardedVideoAdPlayFailed(error: AdError, info: ATAdInfo) {
                super.onRewardedVideoAdPlayFailed(error, info)
                onProgress?.invoke(false)
                LoadingCounter.decrease(64)
            }

            override fun onRewardedVideoAdPlayStart(info: ATAdInfo) {
                super.onRewardedVideoAdPlayStart(info)
                LoadingCounter.increase(64)
            }
        })

        ad.load()

        // The ad is returned as soon as loading starts. Readiness is reported later through
        // onLoaded.
        return ad
    }

    fun showRewardVideo(activity: Activity,) {
        // Cleared straight after show, so isRewardVideoReady turns false and a new load can begin.
        // The listener stays attached for the playing ad's callbacks.
        rewardVideoAd?.show(activity)
        rewardVideoAd = null
    }

    fun loadNativeMessageDetail(
        activity: Activity,
        lifecycle: Lifecycle,
        onLoaded: (View) -> Unit,
    ) {
        // Paid or VIP users never get this ad.
        if (UserState.INSTANCE.isPaidOrVip()){
            return
        }
        // Only an explicit false turns the ad off. With no config yet, the ad still loads.
        if (adConfig?.enableNativeMessageDetail == false) {
            return
        }
        loadNativeAd(R.layout.native_ad_item, nativeMessageDetailPlacement, activity, lifecycle, onLoaded)
    }

    fun loadNativeMessageList(
        activity: Activity,
        lifecycle: Lifecycle,
        onLoaded: (View) -> Unit,
    ) {
        if (UserState.INSTANCE.isPaidOrVip()){
            return
        }
        // Same rule as the detail screen: a missing config still allows the load.
        if (adConfig?.enableNativeMessageList == false) {
            return
        }
        loadNativeAd(R.layout.native_ad_item2, nativeMessageListPlacement, activity, lifecycle, onLoaded)
    }

    fun destroyRewardVideo() {
        // Detaching the listener first keeps the old ad's callbacks from reaching onLoaded,
        // onReward or rewardInProgress.
        rewardVideoAd?.setAdListener(null)
        rewardVideoAd = null
    }

    fun loadMessageListRewardAd(
        activity: Activity,
        lifecycle: Lifecycle,
        onLoaded: (Boolean, ATRewardVideoAd) -> Unit,
        onReward: (AdConfig) -> Unit,
    ) {
        if (UserState.INSTANCE.isPaidOrVip()){
            return
        }
        if (adConfig?.enableRewardMessageList == false) {
            return
        }
        // These gates keep a single reward ad in flight. A load or playback in progress, or an ad
        // already ready, stops a new request.
        if (rewardInProgress) {
            return
        }
        if (isRewardVideoReady()){
            return
        }
        // A missing config counts as zero chances. Example: chances 0 gives 0 < 1, so nothing
        // loads; chances 1 passes.
        if ((adConfig?.chances ?: 0) < 1) {
            return
        }
        // The previous ad's listener is removed before it is replaced, so its late callbacks
        // cannot flip rewardInProgress or invoke stale callbacks.
        rewardVideoAd?.setAdListener(null)
        rewardVideoAd = loadRewardVideo(
            messageListRewardPlacement,
            activity.applicationContext,
            lifecycle,
            onLoaded,
            onReward
        ) { inProgress ->
            rewardInProgress = inProgress
        }
    }
}
