/*
 * Puts the app's server calls in one object over five Retrofit interfaces, each built from
 * RetrofitClient on first use. Callback methods go through request: the call runs on the IO
 * scheduler, the result comes back on the main thread, and the callback gets the response data
 * when ApiResponseHandler.handleResponse returns false, or null when it returns true or the stream
 * fails. Suspend methods wrap one subscription in suspendCancellableCoroutine and resume through
 * the Consumer, Function and lambda classes after the object, which choose between a value, null
 * and an exception. The video-call methods raise CallApiException for a rejected response and,
 * with code 99, for a stream error.
 */
package com.poly.lite.data.api

import api.AnchorApi
import api.ApiResponseHandler
import api.AppApi
import api.PayApi
import api.UserApi
import api.VideoCallApi
import app.async.Callback
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.ListItemData
import com.poly.lite.data.model.account.UserAccount
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.anchor.MediaInfo
import com.poly.lite.data.model.billing.ChannelCountryItem
import com.poly.lite.data.model.billing.CreateOrderModel
import com.poly.lite.data.model.billing.OrderStatusModel
import com.poly.lite.data.model.billing.RewardModel
import com.poly.lite.data.model.billing.iab.IabSku
import com.poly.lite.data.model.billing.pre.PayChannelItem
import com.poly.lite.data.model.call.CallApiException
import com.poly.lite.data.model.call.CreateVideoCallModel
import com.poly.lite.data.model.call.EndVideoCallModel
import com.poly.lite.data.model.call.FakeScript
import com.poly.lite.data.model.call.FakeVideoCall
import com.poly.lite.data.model.call.SyncVideoCallModel
import com.poly.lite.data.model.chat.UnitPrice
import com.poly.lite.data.model.config.ChatConfig
import com.poly.lite.data.model.config.MainInfoModel
import com.poly.lite.data.model.config.SdkConfig
import com.poly.lite.data.model.faceu.Balance
import com.poly.lite.data.model.faceu.UserClickLikeResponse
import com.poly.lite.data.model.match.MatchAnchorItem
import com.poly.lite.data.model.nearby.NearbyResponse
import com.poly.lite.data.model.other.BannerModel
import com.poly.lite.data.model.user.LoginUser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import net.api.RetrofitClient
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The app's one way to its server: the five Retrofit interfaces, and the calls the screens make
 * through them, as callbacks on the main thread or as suspend functions.
 */
object ApiProvider {
    /**
     * Gives Java callers a static field for the object. ApiProvider29 and ApiProvider33 also reach
     * accountApi through it, because they are declared outside the object.
     */
    @JvmField
    val instance = this

    /**
     * Each `by lazy` uses Kotlin's default synchronized mode, so the first thread to read a
     * property creates the interface once and every later read gets the same instance.
     */
    val iAnchorApi: AnchorApi by lazy { RetrofitClient.getInstance().create(AnchorApi::class.java) }
    val accountApi: UserApi by lazy { RetrofitClient.getInstance().create(UserApi::class.java) }
    val iMessageApi: AppApi by lazy { RetrofitClient.getInstance().create(AppApi::class.java) }
    /**
     * The payment and video-call interfaces are private, so callers can reach them only through
     * the methods below, which already apply the response handling.
     */
    private val payApi: PayApi by lazy { RetrofitClient.getInstance().create(PayApi::class.java) }
    private val videoCallApi: VideoCallApi by lazy { RetrofitClient.getInstance().create(VideoCallApi::class.java) }

    /** Runs the request off the main thread and hands the data of a handled-ok response (or null) to [callback]. */
    private fun <T> request(observable: Observable<ApiResponse<T>>, callback: (T?) -> Unit): Disposable =
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(if (!ApiResponseHandler.handleResponse(it)) it.data else null) }, { callback(null) })

    // ==================== callbacks ====================

    fun fetchUserAccount(callback: (UserAccount?) -> Unit): Disposable = request(accountApi.fetchUserAccount(), callback)

    /**
     * The data comes as a ListItemData of UnitPrice, the shape that ChatPriceHelper.update takes.
     * A rejected response and a network failure both give null, so the callback cannot tell them
     * apart.
     */
    fun fetchUnitPrices(callback: (ListItemData<UnitPrice>?) -> Unit): Disposable = request(iAnchorApi.getUnitPrices(), callback)

    /**
     * Like every method built on request, this returns the Disposable, and disposing it before the
     * answer arrives means the callback is never called.
     */
    fun fetchChatConfig(callback: (ChatConfig?) -> Unit): Disposable = request(accountApi.getChatConfig(), callback)

    /**
     * Passes null as the one argument to getProducts and hands on the product list as the server
     * sends it.
     */
    fun fetchIabSkus(callback: (List<IabSku>?) -> Unit): Disposable = request(payApi.getProducts(null), callback)

    /**
     * Delivers null both when handleResponse rejects the response and when the request fails.
     */
    fun fetchSdkConfig(callback: (SdkConfig?) -> Unit): Disposable = request(accountApi.getSdkConfig(), callback)

    /**
     * Uses the same endpoint as the suspend fetchMainInfo, but a network failure gives null here,
     * while fetchMainInfo throws it.
     */
    fun fetchMainInfoWithCallback(callback: (MainInfoModel?) -> Unit): Disposable =
        request(accountApi.getMainInfo(), callback)

    /**
     * Only the list inside the data is passed on, so null data and null items both reach the
     * callback as null.
     */
    fun fetchBannerList(callback: (List<BannerModel>?) -> Unit): Disposable =
        request(accountApi.getBanners(null)) { callback(it?.items) }

    /**
     * ApiProvider31 runs inside the chain on the IO scheduler, before request checks the response,
     * so the callback never gets more than 20 nearby entries.
     */
    fun fetchNearby(callback: (NearbyResponse?) -> Unit): Disposable =
        request(iAnchorApi.getNearbyAnchors().map(ApiProvider31), callback)

    /**
     * Hands on the reward model for the given id, or null on a rejected response or failure.
     */
    fun getReward(id: Int, callback: (RewardModel?) -> Unit): Disposable = request(accountApi.getReward(id), callback)

    /**
     * Unwraps the items of the answer, as fetchBannerList does. A missing list and a failed call
     * both come back as null.
     */
    fun fetchRobotScripts(userId: String?, callback: (List<FakeScript>?) -> Unit): Disposable =
        request(accountApi.getRobotSpeechs(userId)) { callback(it?.items) }

    /**
     * Unlike fetchRobotScripts, this passes the data object to the callback without unwrapping it.
     */
    fun fetchRobotMedias(callback: (List<FakeVideoCall>?) -> Unit): Disposable =
        request(accountApi.getRobotMedias(), callback)

    /** Asks the server for an anchor to ring the user, after [delaySeconds]. */
    fun autoCallAnchor(delaySeconds: Long, callback: (AnchorInfo?) -> Unit): Disposable =
        request(iAnchorApi.getAutoCallAnchor().delaySubscription(delaySeconds, TimeUnit.SECONDS), callback)

    /**
     * Passes on the like response, or null when the call is rejected or fails.
     */
    fun likeAnchor(userId: String?, callback: (UserClickLikeResponse?) -> Unit): Disposable =
        request(iAnchorApi.likeUser(userId), callback)

    /**
     * The callback is empty, so neither the result nor the error of the report reaches anyone.
     * handleResponse still runs on the response, on the main thread.
     */
    fun reportMutualLike(userId: String?): Disposable = request(iAnchorApi.reportMutualLike(userId)) {}

    /**
     * Reports true only when the response passed handleResponse and carried data. An accepted
     * response with a null body counts as false, just as a failure does.
     */
    fun doTask(taskId: String, callback: Callback<Boolean>): Disposable =
        request(accountApi.doTask(taskId)) { callback.accept(it != null) }

    /**
     * The boolean is true only for accepted responses with non-null data, by the same rule as
     * doTask.
     */
    fun reportAnchor(userId: String?, reasonId: Int, reason: String, callback: (Boolean) -> Unit): Disposable =
        request(iAnchorApi.reportUser(userId, reasonId, reason)) { callback(it != null) }

    /**
     * Uses the same rule as reportAnchor, so a false value covers both a rejected response and a
     * network failure.
     */
    fun blockUser(userId: String?, callback: (Boolean) -> Unit): Disposable =
        request(iAnchorApi.addToBlacklist(userId)) { callback(it != null) }

    /**
     * The server takes the setting as the string "1" for on and "0" for off.
     */
    fun setDoNotDisturb(on: Boolean, callback: (Boolean) -> Unit): Disposable =
        request(accountApi.setDoNotDisturb(if (on) "1" else "0")) { callback(it != null) }

    /**
     * Reports true only when the server accepted the token and sent back data.
     */
    fun postPushToken(token: String, callback: (Boolean) -> Unit): Disposable =
        request(accountApi.registerDeviceToken(token)) { callback(it != null) }

    /**
     * The API takes the gift id before the receiver's id, so the two arguments change places here.
     */
    fun consumeGift(channel: String?, toUserId: String?, giftId: String?, callback: (Boolean) -> Unit): Disposable =
        request(iMessageApi.consumeGift(channel, giftId, toUserId)) { callback(it != null) }

    /** Reloads the account (balance, free messages) after the user sends to [userId]. */
    fun loadUserInfo(userId: String?): Disposable = fetchUserAccount { it?.let { UserCenter.getInstance().setUserAccount(it) } }

    /**
     * Does not use request, because the caller needs a Throwable on failure rather than null. A
     * network error is passed on as it is.
     */
    fun createWebPayOrder(params: Map<String, String>, onSuccess: (CreateOrderModel) -> Unit,
                          onError: (Throwable) -> Unit): Disposable =
        payApi.prepareOrder(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The data is read before handleResponse runs. The && short-circuits only after
                // handleResponse, so the handler sees every response, even one without data.
                val order = it.data
                // A rejected response, or an accepted one with no order, becomes an Exception that
                // carries the response's msg, which may be null.
                if (!ApiResponseHandler.handleResponse(it) && order != null) onSuccess(order)
                else onError(Exception(it.msg))
            }, { onError(it) })

    /** The account once the web order is paid (status 1); null while it is unpaid or on failure. */
    fun queryWebPayOrder(orderId: String, callback: (UserAccount?) -> Unit): Disposable =
        request(payApi.queryOrder(orderId).flatMap(ApiProvider33), callback)

    /**
     * Only the first order in the list counts. For example, statuses [1, 0] give true, [0] gives
     * false, and an empty list gives false through getOrNull instead of throwing.
     */
    fun queryOrderStatus(orderId: String, callback: (Boolean) -> Unit): Disposable =
        request(payApi.queryOrder(orderId)) { callback(it?.getOrNull(0)?.status == 1) }

    /**
     * ApiProvider29 chains a second request for the account only when the receipt response is not
     * an error. Otherwise the stream fails, and request turns that into a null account for the
     * callback.
     */
    fun verifyIabPurchase(type: String?, sku: String?, purchaseToken: String?, originalJson: String?,
                          callback: (UserAccount?) -> Unit): Disposable =
        request(payApi.verifyGooglePlayReceipt(type, sku, purchaseToken, originalJson).flatMap(ApiProvider29), callback)

    // ==================== suspend ====================

    suspend fun loginWithVisitor(udid: String?, account: String?): LoginUser? = suspendCancellableCoroutine { continuation ->
        accountApi.authenticateAccount(null, null, null, null, null, null, udid, account).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider30<Any>(continuation), ApiProvider28<Any>(continuation))
    }

    /**
     * A rejected login resumes with null, while a network error is thrown into the caller. This
     * coroutine does not dispose the subscription when it is cancelled.
     */
    suspend fun loginWithPwd(account: String?, password: String?, appId: String?): LoginUser? =
        suspendCancellableCoroutine { continuation ->
            accountApi.login(account, password, appId).subscribeOn(Schedulers.io())
                .subscribe(ApiProvider37<Any>(continuation), ApiProvider35<Any>(continuation))
        }

    /**
     * Shares authenticateAccount with loginWithVisitor. The social fields fill the first six
     * arguments, the seventh (the udid in the visitor login) stays null, and the eighth takes the
     * platform where the visitor login puts the account.
     */
    suspend fun loginWithSocial(uid: String?, token: String?, displayName: String?, phone: String?, photoUrl: String?,
                                email: String?, platform: String?): LoginUser? = suspendCancellableCoroutine { continuation ->
        accountApi.authenticateAccount(uid, token, displayName, phone, photoUrl, email, null, platform)
            .subscribeOn(Schedulers.io())
            .subscribe(ApiProvider48(continuation), ApiProvider28<Any>(continuation))
    }

    /**
     * Resolves to true only when handleResponse accepts the response and it carries data. A
     * network error is thrown to the caller.
     */
    suspend fun bindWithSocial(uid: String?, token: String?, displayName: String?, phone: String?, photoUrl: String?,
                               email: String?, platform: String?): Boolean = suspendCancellableCoroutine { continuation ->
        val disposable = accountApi.bindAccount(uid, token, displayName, phone, photoUrl, email, platform)
            .subscribeOn(Schedulers.io())
            .subscribe(ApiProvider51(continuation), ApiProvider49(continuation))
        // Disposing the subscription when the coroutine is cancelled stops the rx stream, so the
        // bind result arrives nowhere after cancellation.
        continuation.invokeOnCancellation(BindWithSocialLambda(disposable))
    }

    /**
     * Resolves to the profile, or to null when the response is rejected or empty. A network error
     * is thrown, through ApiProvider35.
     */
    suspend fun getProfile(uid: String?): LoginUser? = suspendCancellableCoroutine { continuation ->
        accountApi.getUserProfile(uid).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider48(continuation), ApiProvider35<Any>(continuation))
    }

    /**
     * Resolves to whether handleResponse accepted the update. The response data is not looked at.
     */
    suspend fun saveProfile(fields: Map<String, String>): Boolean = suspendCancellableCoroutine { continuation ->
        accountApi.updateProfile(fields).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider34<Any>(continuation), ApiProvider36<Any>(continuation))
    }

    /**
     * Uses the same acceptance rule as saveProfile, through ApiProvider43, while a failed request
     * is rethrown through ApiProvider47.
     */
    suspend fun postInstallReferrer(referrer: String?): Boolean = suspendCancellableCoroutine { continuation ->
        accountApi.submitRewardedReferral(referrer).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider43<Any>(continuation), ApiProvider47(continuation))
    }

    /**
     * A rejected response gives null, but a network failure is thrown, which is how this differs
     * from fetchMainInfoWithCallback.
     */
    suspend fun fetchMainInfo(): MainInfoModel? = suspendCancellableCoroutine { continuation ->
        accountApi.getMainInfo().subscribeOn(Schedulers.io())
            .subscribe(ApiProvider38<Any>(continuation), ApiProvider54(continuation))
    }

    /**
     * Resolves to the balance, to null on a rejected or empty response, or throws the network
     * error.
     */
    suspend fun getBalance(): Balance? = suspendCancellableCoroutine { continuation ->
        accountApi.getBalance().subscribeOn(Schedulers.io())
            .subscribe(ApiProvider32<Any>(continuation), ApiProvider44(continuation))
    }

    /** Spends one free on-cam match on [uid]; the balance left comes back. */
    suspend fun consumeOnCam(uid: String?): Balance? = suspendCancellableCoroutine { continuation ->
        val disposable = accountApi.notifyOnCam(uid).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider52(continuation), ApiProvider44(continuation))
        // This is one of the four suspend calls that dispose their subscription on cancellation.
        // The others are bindWithSocial, cancelVideoCall and answerMockRing.
        continuation.invokeOnCancellation(ConsumeOnCamLambda(disposable))
    }

    /**
     * ApiProvider3 gives null both for a rejected response and for an empty channel list, so the
     * caller never gets an empty list.
     */
    suspend fun fetchPayChannels(pid: String?, countryCode: String?, spm: String?): List<PayChannelItem>? =
        suspendCancellableCoroutine { continuation ->
            payApi.getPayChannels(pid, countryCode, spm).subscribeOn(Schedulers.io())
                .subscribe(ApiProvider3<Any>(continuation), ApiProvider7(continuation))
        }

    /**
     * Always asks for the first page, with 20 entries, so an album longer than that is cut off.
     */
    suspend fun fetchMedias(userId: String?, mediaType: String?): List<MediaInfo>? = suspendCancellableCoroutine { continuation ->
        iAnchorApi.fetchAlbums(userId, mediaType, 1, 20).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider9(continuation), ApiProvider46(continuation))
    }

    /**
     * A rejected response throws CallApiException with the response code (ApiProvider5), and a
     * network error throws one with code 99 (ApiProvider39).
     */
    suspend fun startVideoCall(channel: String?): SyncVideoCallModel? = suspendCancellableCoroutine { continuation ->
        videoCallApi.startVideoCall(channel).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider5(continuation), ApiProvider39<Any>(continuation))
    }

    /**
     * This has the same outcomes as startVideoCall, through ApiProvider53 and ApiProvider45.
     */
    suspend fun syncVideoCall(channel: String?): SyncVideoCallModel? = suspendCancellableCoroutine { continuation ->
        videoCallApi.syncVideoCall(channel).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider53(continuation), ApiProvider45(continuation))
    }

    /**
     * Never resolves to false. Success gives true, and any failure throws CallApiException, with
     * the server's code or with 99.
     */
    suspend fun joinVideoCall(channel: String?): Boolean = suspendCancellableCoroutine { continuation ->
        videoCallApi.joinVideoCall(channel).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider50(continuation), ApiProvider26<Any>(continuation))
    }

    /**
     * Uses the same success path as joinVideoCall. ApiProvider8 wraps a network error with code
     * 99, as ApiProvider26 does.
     */
    suspend fun leaveVideoCall(channel: String?): Boolean = suspendCancellableCoroutine { continuation ->
        videoCallApi.leaveVideoCall(channel).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider50(continuation), ApiProvider8(continuation))
    }

    /**
     * Declared as Boolean?, yet ApiProvider50 only ever resumes with true or with an exception.
     */
    suspend fun cancelVideoCall(channel: String?): Boolean? = suspendCancellableCoroutine { continuation ->
        val disposable = videoCallApi.cancelVideoCall(channel).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider50(continuation), ApiProvider40<Any>(continuation))
        // Cancelling the coroutine disposes the cancel request's subscription.
        continuation.invokeOnCancellation(CancelVideoCallLambda(disposable))
    }

    /**
     * Follows the same pattern as joinVideoCall: true on success, CallApiException otherwise.
     */
    suspend fun refuseVideoCall(channel: String?): Boolean = suspendCancellableCoroutine { continuation ->
        videoCallApi.refuseVideoCall(channel).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider50(continuation), ApiProvider26<Any>(continuation))
    }

    /** Answers a mock (robot) ring from [uid]. */
    suspend fun answerMockRing(uid: String?): Boolean = suspendCancellableCoroutine { continuation ->
        val disposable = videoCallApi.acceptRobotCall(uid).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider43<Any>(continuation), ApiProvider36<Any>(continuation))
        // If the waiting coroutine is cancelled, the answer request's subscription is disposed.
        continuation.invokeOnCancellation(AnswerMockRingLambda(disposable))
    }

    /**
     * Resolves to whether handleResponse accepted the hang-up, and rethrows a network error.
     */
    suspend fun hangupMockRing(uid: String?): Boolean = suspendCancellableCoroutine { continuation ->
        videoCallApi.hangupRobotCall(uid).subscribeOn(Schedulers.io())
            .subscribe(ApiProvider34<Any>(continuation), ApiProvider47(continuation))
    }

    /**
     * Written inline rather than with a helper class. The result is observed on the main thread
     * before the continuation resumes.
     */
    suspend fun fetchCallUserInfo(rid: String?): AnchorInfo? {
        return suspendCancellableCoroutine { continuation ->
            iAnchorApi.getAnchorInfo(rid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it.run {
                            // handleResponse runs first. Because of the short-circuit, a rejected
                            // response resumes with null without its data being checked.
                            if (!ApiResponseHandler.handleResponse(this) && data != null){
                                continuation.resume(data)
                            }else{
                                // A rejected response and an accepted one without data both end
                                // here as null.
                                continuation.resume(null)
                            }
                        }
                    },{
                        // The network error is passed on unwrapped, unlike the video-call methods,
                        // which wrap theirs in CallApiException.
                        continuation.resumeWithException(it)
                    })
        }
    }

    /**
     * raiseType defaults to 0 when a caller leaves it out, and is sent as it is.
     */
    suspend fun createVideoCall(rid: String?, raiseType: Int = 0): CreateVideoCallModel? {
        return suspendCancellableCoroutine { continuation ->
            videoCallApi.createVideoCall(rid, raiseType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it.run {
                            // An accepted response resumes with its data even when that data is
                            // null, so the caller can still get null without an exception.
                            if (!ApiResponseHandler.handleResponse(this)) {
                                continuation.resume(data)
                            } else
                                continuation.resumeWithException(CallApiException(code))
                        }
                    }, ApiProvider27<Any>(continuation))
        }
    }

    /**
     * Always reads page 1, so pageSize alone decides how many anchors come back.
     */
    suspend fun fetchOnCams(pageSize: Int): List<MatchAnchorItem>? {
        return suspendCancellableCoroutine { continuation ->
            iAnchorApi.getOnCamAnchors(1, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it.run {
                            // Resumes only with a non-null list. A rejected response or missing
                            // items gives null, and a network error is thrown by ApiProvider55.
                            if (!ApiResponseHandler.handleResponse(this) && data?.items != null) {
                                continuation.resume(data.items)
                            } else {
                                continuation.resume(null)
                            }
                        }
                    }, ApiProvider55(continuation))
        }
    }

    suspend fun fetchPayCountryList(): List<ChannelCountryItem>? {
        return suspendCancellableCoroutine { continuation ->
            payApi.getCountries()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it.run {
                            // An empty country list is treated like a failure, so callers get
                            // either at least one country or null.
                            if (!ApiResponseHandler.handleResponse(this) && data?.items != null && data.items.isNotEmpty()) {
                                continuation.resume(data.items)
                            } else {
                                continuation.resume(null)
                            }
                        }
                    }, ApiProvider6(continuation))
        }
    }

    /**
     * reason defaults to 0. A rejected response throws CallApiException with the response code
     * instead of resolving.
     */
    suspend fun endVideoCall(rid: String?, reason: Int = 0): EndVideoCallModel? {
        return suspendCancellableCoroutine { continuation ->
            videoCallApi.endVideoCall(rid, reason)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it.run {
                            if (!ApiResponseHandler.handleResponse(this)){
                                continuation.resume(data)
                            }else
                                continuation.resumeWithException(CallApiException(code))
                        }
                    }, ApiProvider41<Any>(continuation))
        }
    }
}


/**
 * Resumes with the channel items only when handleResponse accepts the response and the list is
 * neither null nor empty. For example, an accepted response with [] resumes with null.
 */
internal class ApiProvider3<T>(private val continuation: CancellableContinuation<List<PayChannelItem>?>) :
    Consumer<ApiResponse<ListItemData<PayChannelItem>?>> {
    override fun accept(t: ApiResponse<ListItemData<PayChannelItem>?>) {
        if (!ApiResponseHandler.handleResponse(t)) {
            // isNullOrEmpty().not() is true only for a list with at least one element.
            if (t.data?.items.isNullOrEmpty().not()) {
                continuation.resume(t.data?.items)
                // The return keeps the null resume below from running, because a continuation may
                // be resumed only once.
                return
            }
        }
        continuation.resume(null)
    }
}

/**
 * Success path for startVideoCall. An accepted response resumes with its data, which may be null,
 * and a rejected one throws the response code.
 */
private class ApiProvider5 internal constructor(private val continuation: CancellableContinuation<SyncVideoCallModel?>) :
    Consumer<ApiResponse<SyncVideoCallModel>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<SyncVideoCallModel>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<SyncVideoCallModel>) {
        if (!ApiResponseHandler.handleResponse(it)) {
            continuation.resume(it.data)
        } else {
            continuation.resumeWithException(CallApiException(it.code))
        }
    }
}

/**
 * Error path for fetchPayCountryList. It rethrows the stream error unchanged.
 */
private class ApiProvider6 internal constructor(private val continuation: CancellableContinuation<List<ChannelCountryItem>>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }
}

/**
 * Error path for fetchPayChannels. It rethrows the stream error unchanged.
 */
private class ApiProvider7 internal constructor(private val continuation: CancellableContinuation<List<PayChannelItem>>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }
}

/**
 * Error path for leaveVideoCall. The original error's message goes into a CallApiException with
 * code 99, so callers catch one exception type.
 */
private class ApiProvider8 internal constructor(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(CallApiException(it.message, 99))
    }
}

/**
 * Success path for fetchMedias. It resumes with the items of an accepted response that has them,
 * and with null otherwise.
 */
private class ApiProvider9 internal constructor(private val continuation: CancellableContinuation<List<MediaInfo>?>) :
    Consumer<ApiResponse<ListItemData<MediaInfo>>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<ListItemData<MediaInfo>>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<ListItemData<MediaInfo>>) {
        if (!ApiResponseHandler.handleResponse(it) && it.data?.items != null) {
            continuation.resume(it.data!!.items)
        } else {
            continuation.resume(null)
        }
    }
}

/**
 * Error path for joinVideoCall and refuseVideoCall. It wraps the network error's message with code
 * 99.
 */
internal class ApiProvider26<T>(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val throwable = CallApiException(t.message, 99)
        continuation.resumeWithException(throwable)
    }
}

/**
 * Error path for createVideoCall. It uses the same code-99 wrapping as ApiProvider26.
 */
internal class ApiProvider27<T>(private val continuation: CancellableContinuation<CreateVideoCallModel?>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val throwable = CallApiException(t.message, 99)
        continuation.resumeWithException(throwable)
    }
}

/**
 * Error path for the visitor and social logins. It rethrows the error as it is.
 */
internal class ApiProvider28<T>(private val continuation: CancellableContinuation<LoginUser?>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        continuation.resumeWithException(t)
    }
}

/**
 * Checks only the receipt response's isError flag, without calling handleResponse. handleResponse
 * sees only the account response that request receives afterwards.
 */
internal object ApiProvider29 :
    Function<ApiResponse<String>, ObservableSource<ApiResponse<UserAccount>>> {
    override fun apply(t: ApiResponse<String>): ObservableSource<ApiResponse<UserAccount>> {
        // If the receipt is not an error, the result is the account request itself, so the
        // callback of verifyIabPurchase gets the refreshed account.
        return if (!t.isError) {
            ApiProvider.instance.accountApi.fetchUserAccount()
        } else {
            Observable.error(Exception("iabVerify error"))
        }
    }

}

/**
 * Success path for loginWithVisitor. let returns Unit after resuming, so the elvis branch runs
 * only when data is null, and the continuation is resumed exactly once.
 */
internal class ApiProvider30<T>(private val continuation: CancellableContinuation<LoginUser?>) :
    Consumer<ApiResponse<LoginUser?>> {
    override fun accept(t: ApiResponse<LoginUser?>) {
        if (ApiResponseHandler.handleResponse(t).not()) {
            t.data?.let { continuation.resume(it) } ?: continuation.resume(null)
        } else {
            continuation.resume(null)
        }
    }
}

/**
 * Changes the response's data in place and returns the same response object, so request still sees
 * the original code and message.
 */
internal object ApiProvider31 :
    Function<ApiResponse<NearbyResponse>, ApiResponse<NearbyResponse>> {
    override fun apply(t: ApiResponse<NearbyResponse>): ApiResponse<NearbyResponse> {
        t.data.apply {
            // Lists of up to 20 entries stay as they are, longer ones are cut to 20.
            if ((nearbyInfos?.size ?: 0) > 20) {
                // take builds a new list of the first 20 entries. For example, 35 nearby anchors
                // leave 20, while 20 or fewer, or a null list, stay as they are.
                nearbyInfos = nearbyInfos.take(20)
            }
        }
        return t
    }

}

/**
 * Success path for getBalance. It resumes with the balance of an accepted response, and with null
 * when the response is rejected or its data is null.
 */
internal class ApiProvider32<T>(private val continuation: CancellableContinuation<Balance?>) :
    Consumer<ApiResponse<Balance?>> {
    override fun accept(t: ApiResponse<Balance?>) {
        if (ApiResponseHandler.handleResponse(t).not()) {
            t.data?.let { continuation.resume(it) } ?: continuation.resume(null)
        } else {
            continuation.resume(null)
        }
    }
}

/**
 * Follows up a paid web order with an account fetch. A first order with status 1 leads to
 * fetchUserAccount, and any other status fails the stream. An empty list makes get(0) throw, which
 * RxJava also turns into a stream error and request turns into null.
 */
internal object ApiProvider33 :
    Function<ApiResponse<ArrayList<OrderStatusModel>>, ObservableSource<ApiResponse<UserAccount>>> {
    override fun apply(t: ApiResponse<ArrayList<OrderStatusModel>>): ObservableSource<ApiResponse<UserAccount>> {
        return if (t.data?.get(0)?.status == 1) {
            ApiProvider.instance.accountApi.fetchUserAccount()
        } else {
            Observable.error(Exception("query order error"))
        }
    }

}

/**
 * Success path for saveProfile and hangupMockRing. It resolves to whether handleResponse accepted
 * the response.
 */
internal class ApiProvider34<T>(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<ApiResponse<String>> {
    override fun accept(t: ApiResponse<String>) {
        continuation.resume(ApiResponseHandler.handleResponse(t).not())
    }
}

/**
 * Error path for loginWithPwd and getProfile. It rethrows the error unchanged.
 */
internal class ApiProvider35<T>(private val continuation: CancellableContinuation<LoginUser?>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        continuation.resumeWithException(t)
    }
}

/**
 * Error path for saveProfile and answerMockRing. It rethrows the error unchanged.
 */
internal class ApiProvider36<T>(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        continuation.resumeWithException(t)
    }
}

/**
 * Success path for loginWithPwd. It has the same single-resume logic as ApiProvider30.
 */
internal class ApiProvider37<T>(private val continuation: CancellableContinuation<LoginUser?>) :
    Consumer<ApiResponse<LoginUser?>> {

    override fun accept(t: ApiResponse<LoginUser?>) {
        if (ApiResponseHandler.handleResponse(t).not()) {
            t.data?.let { continuation.resume(it) } ?: continuation.resume(null)
        } else {
            continuation.resume(null)
        }

    }
}

/**
 * Success path for fetchMainInfo. It resumes with the data of an accepted response, and with null
 * otherwise.
 */
internal class ApiProvider38<T>(private val continuation: CancellableContinuation<MainInfoModel?>) :
    Consumer<ApiResponse<MainInfoModel?>> {

    override fun accept(t: ApiResponse<MainInfoModel?>) {
        if (ApiResponseHandler.handleResponse(t).not()) {
            t.data?.let { continuation.resume(it) } ?: continuation.resume(null)
        } else {
            continuation.resume(null)
        }
    }

}

/**
 * Error path for startVideoCall. It wraps the error's message with code 99.
 */
internal class ApiProvider39<T>(private val continuation: CancellableContinuation<SyncVideoCallModel?>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val throwable = CallApiException(t.message, 99)
        continuation.resumeWithException(throwable)
    }
}

/**
 * Error path for cancelVideoCall. It uses the same code-99 wrapping, typed for the nullable
 * Boolean result.
 */
internal class ApiProvider40<T>(private val continuation: CancellableContinuation<Boolean?>) :
    Consumer<Throwable> {

    override fun accept(t: Throwable) {
        val throwable = CallApiException(t.message, 99)
        continuation.resumeWithException(throwable)
    }

}

/**
 * Error path for endVideoCall. It wraps the stream error in CallApiException with code 99.
 */
internal class ApiProvider41<T>(private val continuation: CancellableContinuation<EndVideoCallModel?>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val throwable = CallApiException(t.message, 99)
        continuation.resumeWithException(throwable)
    }

}

/**
 * Success path for postInstallReferrer and answerMockRing. It behaves the same as ApiProvider34.
 */
internal class ApiProvider43<T>(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<ApiResponse<String>> {

    override fun accept(t: ApiResponse<String>) {
        continuation.resume(ApiResponseHandler.handleResponse(t).not())
    }
}

/**
 * Error path for getBalance and consumeOnCam. It rethrows the error unchanged.
 */
private class ApiProvider44 internal constructor(private val continuation: CancellableContinuation<Balance?>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }

}

/**
 * Error path for syncVideoCall. It wraps the error's message with code 99.
 */
private class ApiProvider45 internal constructor(private val continuation: CancellableContinuation<SyncVideoCallModel?>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(CallApiException(it.message, 99))
    }

}

/**
 * Error path for fetchMedias. It rethrows the error unchanged.
 */
private class ApiProvider46 internal constructor(private val continuation: CancellableContinuation<List<MediaInfo>>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }
}

/**
 * Error path for postInstallReferrer and hangupMockRing. It rethrows the error unchanged.
 */
private class ApiProvider47 internal constructor(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }

}

/**
 * Success path for loginWithSocial and getProfile. It resumes with a non-null user or with null,
 * so a rejection never throws.
 */
private class ApiProvider48 internal constructor(private val continuation: CancellableContinuation<LoginUser?>) :
    Consumer<ApiResponse<LoginUser>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<LoginUser>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<LoginUser>) {
        if (!ApiResponseHandler.handleResponse(it) && it.data != null) {
            continuation.resume(it.data!!)
        } else {
            continuation.resume(null)
        }
    }
}

/**
 * Error path for bindWithSocial. It rethrows the error unchanged.
 */
private class ApiProvider49 internal constructor(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }
}

/**
 * Shared success path of the call-control methods (join, leave, cancel, refuse). An accepted
 * response means true whatever its data, and a rejected one throws CallApiException with the
 * response code.
 */
private class ApiProvider50 internal constructor(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<ApiResponse<String>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<String>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<String>) {
        if (!ApiResponseHandler.handleResponse(it)) {
            continuation.resume(true)
        } else {
            continuation.resumeWithException(CallApiException(it.code))
        }
    }
}

/**
 * Success path for bindWithSocial. It resolves to true only when the response is accepted and
 * carries data.
 */
private class ApiProvider51 internal constructor(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<ApiResponse<String>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<String>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<String>) {
        continuation.resume(if (!ApiResponseHandler.handleResponse(it) && it.data != null) {
            true
        } else {
            false
        })
    }
}

/**
 * Success path for consumeOnCam. It resumes with the remaining balance, or with null when the
 * response is rejected or empty.
 */
private class ApiProvider52 internal constructor(private val continuation: CancellableContinuation<Balance?>) :
    Consumer<ApiResponse<Balance>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<Balance>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<Balance>) {
        if (!ApiResponseHandler.handleResponse(it) && it.data != null) {
            continuation.resume(it.data!!)
        } else {
            continuation.resume(null)
        }
    }
}

/**
 * Success path for syncVideoCall. It follows the same rule as ApiProvider5.
 */
private class ApiProvider53 internal constructor(private val continuation: CancellableContinuation<SyncVideoCallModel?>) :
    Consumer<ApiResponse<SyncVideoCallModel>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<SyncVideoCallModel>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<SyncVideoCallModel>) {
        if (!ApiResponseHandler.handleResponse(it)) {
            continuation.resume(it.data)
        } else {
            continuation.resumeWithException(CallApiException(it.code))
        }
    }
}

/**
 * Error path for fetchMainInfo. It rethrows the error unchanged.
 */
private class ApiProvider54 internal constructor(private val continuation: CancellableContinuation<MainInfoModel>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }
}

/**
 * Error path for fetchOnCams. It rethrows the error unchanged.
 */
private class ApiProvider55 internal constructor(private val continuation: CancellableContinuation<List<MatchAnchorItem>>) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(it: Throwable) {
        onError(it)
    }

    fun onError(it: Throwable) {
        continuation.resumeWithException(it)
    }
}

/**
 * invokeOnCancellation calls this handler only when the coroutine is cancelled, and passes the
 * cause, which is ignored. Disposing stops the stream, so the answer result is dropped.
 */
private class AnswerMockRingLambda(private val disposable: Disposable) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    disposable.dispose()
  }

}

/**
 * Cancellation handler for bindWithSocial. It disposes the bind subscription and ignores the
 * cause.
 */
private class BindWithSocialLambda(private val disposable: Disposable) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    disposable.dispose()
  }
}

/**
 * Cancellation handler for cancelVideoCall. It disposes that call's subscription.
 */
private class CancelVideoCallLambda(private val disposable: Disposable) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    disposable.dispose()
  }

}

/**
 * Cancellation handler for consumeOnCam. It disposes the on-cam subscription and ignores the
 * cause.
 */
private class ConsumeOnCamLambda(private val disposable: Disposable) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    disposable.dispose()
  }
}
