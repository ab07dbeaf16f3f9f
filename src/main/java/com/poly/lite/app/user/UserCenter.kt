/*
 * Holds the signed-in user's session in one lazily created instance. The login user, main info,
 * chat and SDK configs and the SKU list are read from CacheStore when it is built, and each setter
 * or fetch writes its new value back to the store. The fetch methods call ApiProvider and pass
 * each non-null result to the matching setter or field. setMainInfo feeds setUserAccount, which in
 * turn calls fetchChatConfig. login and logout fan the change out to the IM, call, chat and
 * billing helpers and post events on EventBusRegistry.
 */
package com.poly.lite.app.user

import android.text.TextUtils
import com.alibaba.fastjson.TypeReference
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.poly.lite.app.sdks.IMManager
import com.poly.lite.app.sdks.TopOnSdk
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.account.UserAccount
import com.poly.lite.data.model.billing.iab.IabSku
import com.poly.lite.data.model.config.ChatConfig
import com.poly.lite.data.model.config.MainInfoModel
import com.poly.lite.data.model.config.SdkConfig
import com.poly.lite.data.model.user.LoginUser
import com.poly.lite.helper.AIAHelper
import com.poly.lite.helper.AIBHelper
import com.poly.lite.helper.CountDownHelper
import com.poly.lite.module.billing.model.SkuPlacement
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.live.rtm.CallManager
import cache.CacheStore
import com.poly.lite.module.billing.BillingRestore
import strings.StringDecryptor
import home.tab.HomeTabManager
import event.EventBusRegistry
import event.LoginEvent
import event.UpdateUserInfoEvent
import event.LogoutEvent
import event.MainInfoEvent
import event.UnreadCountStore
import event.UserAccountEvent
import event.UserStatusEvent
import app.analytics.AiHelpManager
import app.upgrade.ChatPriceHelper

class UserCenter private constructor() {
    /**
     * Null until a cached copy exists or setMainInfo runs. getMainInfo hides that null from
     * callers.
     */
    private var mainInfo: MainInfoModel? = CacheStore.get(
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
        MainInfoModel::class.java
    )
    /**
     * Written only by login and setLoginUser, and changed in place by setTimSig and setRtmToken.
     * Each of these also rewrites the cached copy.
     */
    var loginUser: LoginUser? = CacheStore.get(
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
        LoginUser::class.java
    )
        private set
    var chatConfig: ChatConfig? = CacheStore.get(
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
        ChatConfig::class.java
    )
    var sdkConfig: SdkConfig? = CacheStore.get(
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
        SdkConfig::class.java
    )
    val strings: List<String> = listOf()
    /**
     * Cleared and refilled in place rather than reassigned, so any reference to this list sees the
     * new SKUs.
     */
    val iabSkus = arrayListOf<IabSku>()
    var sessionKey: String? = null
    /**
     * Not cached. It is set only through setUserAccount, from main info or fetchUserAccount.
     */
    var userAccount: UserAccount? = null
        private set

    init {
        // Restore the SKUs cached by the last fetch
        CacheStore.get(
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            object : TypeReference<List<IabSku>>() {}
        )?.let {
            iabSkus.clear()
            iabSkus.addAll(it)
        }
    }

    /**
     * Never returns null. With no main info it builds a new default model on each call, and that
     * model is not stored.
     */
    fun getMainInfo(): MainInfoModel {
        return this.mainInfo ?: MainInfoModel()
    }

    /**
     * The user is stored before the IM and call sign-ins and before LoginEvent, so listeners can
     * read it through getCurrentLoginUser.
     */
    fun login(loginUser: LoginUser) {
        fetchUnitPrices()
        this.loginUser = loginUser
        CacheStore.put(
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            this.loginUser
        )
        IMManager.updateProfile(loginUser.userId, loginUser.timSig)
        CallManager.login(loginUser.userId, loginUser.rtmToken)
        EventBusRegistry.post(LoginEvent(loginUser))
        BillingRestore.checkWebPayedOrders()
    }

    fun logout() {
        // The user and main info are cleared before the status event and SDK sign-outs, so
        // anything reading the current user during them sees null. setMainInfo(null) also drops
        // userAccount.
        setLoginUser(null)
        setMainInfo(null)
        dispatchStatus(0)
        IMManager.logout()
        CallManager.logout()
        FirebaseAuth.getInstance().signOut()
        LoginManager.getInstance().logOut()
        UnreadCountStore.clear()
        EventBusRegistry.post(LogoutEvent())
        AiHelpManager.resetUserInfo()
        AIAHelper.getInstance().logout()
        AIBHelper.getInstance().reset()
        ChatPriceHelper.clearCache()
        TopOnSdk.clearAdConfig()
    }

    fun dispatchStatus(status: Int) {
        EventBusRegistry.post(UserStatusEvent(status))
    }

    /**
     * Does nothing when no user is stored. Otherwise it changes timSig on the current user and
     * rewrites the cached copy.
     */
    fun setTimSig(timSig: String?) {
        if (this.loginUser != null) {
            this.loginUser?.apply { this.timSig = timSig }
            CacheStore.put(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                this.loginUser
            )
        }
    }

    /**
     * A non-null account is stored and chat config is refetched. A paid account stops the
     * countdown. An unpaid one requests a first-recharge reward unless the countdown is already
     * running. A null account only clears the field and posts no event.
     */
    fun setUserAccount(userAccount: UserAccount?, from: String? = null): Unit = userAccount?.run {
        this@UserCenter.userAccount = this
        fetchChatConfig()
        if (paid) {
            CountDownHelper.getInstance().stop()
        } else if (!CountDownHelper.getInstance().isRunning) {
            CountDownHelper.getInstance().requestReward(SkuPlacement.FIRST_RECHARGE.value)
        }
        EventBusRegistry.post(UserAccountEvent(from, this))
    } ?: run {
        this.userAccount = null
    }

    fun fetchUserAccount() {
        ApiProvider.fetchUserAccount {
            // A null response leaves the current account as it is.
            it?.let { setUserAccount(it) }
        }
    }

    fun fetchUnitPrices() {
        // Skips the request while ChatPriceHelper reports a fetch in progress. A null response
        // keeps the old prices.
        if (ChatPriceHelper.fetching.get()) return
        ApiProvider.fetchUnitPrices {
            it?.let {
                ChatPriceHelper.update(it)
            }
        }
    }

    fun fetchChatConfig() {
        ApiProvider.fetchChatConfig {
            // A null response keeps the previous config. The fake video call list is refreshed
            // only after a new config is stored.
            it ?: return@fetchChatConfig
            chatConfig = it
            CacheStore.put(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                chatConfig
            )
            AIAHelper.getInstance().fetchFakeVideoCallList()
        }
    }

    fun fetchIabSkus(callback: ((List<IabSku>?) -> Unit)? = null) {
        ApiProvider.fetchIabSkus {
            it?.let {
                CacheStore.put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), it)
                iabSkus.clear()
                iabSkus.addAll(it)
            }
            // The callback gets the raw response, including null, in which case the list and cache
            // keep their old contents.
            callback?.invoke(it)
        }
    }

    fun setMainInfo(mainInfo: MainInfoModel?) {
        // Null clears the field, the stored copy and the account, and returns without
        // MainInfoEvent. Otherwise the account is set, with its own UserAccountEvent, before
        // MainInfoEvent is posted.
        mainInfo ?: run {
            this.mainInfo = null
            CacheStore.remove(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
            setUserAccount(null)
            return
        }
        this.mainInfo = mainInfo
        CacheStore.put(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), mainInfo)
        IMKit.addOfficialConversation(mainInfo.supportConfig?.officialUid)
        HomeTabManager.INSTANCE.saveConfig(mainInfo.languageInfo)
        setUserAccount(mainInfo.userAccount)
        EventBusRegistry.post(MainInfoEvent(mainInfo))
    }

    fun fetchSdkConfig(callback: ((SdkConfig?) -> Unit)? = null) {
        ApiProvider.fetchSdkConfig {
            if (it != null) {
                // The callback runs before the field is updated, so reading sdkConfig inside it
                // still gives the previous value.
                callback?.invoke(it)
                sdkConfig = it
                CacheStore.put(
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                    sdkConfig
                )
            } else {
                callback?.invoke(null)
            }
        }
    }

    fun setLoginUser(loginUser: LoginUser?, from: String? = null): Unit = loginUser?.run {
        // Keep the session values of the current user on the new instance
        this.timSig = this@UserCenter.loginUser?.timSig
        this.rtmToken = this@UserCenter.loginUser?.rtmToken
        // The token is copied only when the new user has none. timSig, rtmToken and loginChanel
        // always take the current user's values, even null. Example: a profile update without a
        // token keeps the session token, while one with a token replaces it.
        if (TextUtils.isEmpty(this.token)) {
            this.token = this@UserCenter.loginUser?.token
        }
        this.loginChanel = this@UserCenter.loginUser?.loginChanel
        CacheStore.put(
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
            this
        )
        this@UserCenter.loginUser = this
        IMKit.fetchUsersInfo(userId, avatar, userName, about)
        EventBusRegistry.post(UpdateUserInfoEvent(from, this))
    } ?: run {
        // Clears the user and its stored copy without posting UpdateUserInfoEvent.
        this@UserCenter.loginUser = null
        CacheStore.remove(StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Does nothing when no user is stored. Otherwise it changes rtmToken in place and rewrites the
     * cached copy.
     */
    fun setRtmToken(rtmToken: String?) {
        if (this.loginUser != null) {
            this.loginUser?.apply { this.rtmToken = rtmToken }
            CacheStore.put(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                this.loginUser
            )
        }
    }

    fun fetchMainInfo(callback: ((MainInfoModel) -> Unit)? = null) {
        ApiProvider.fetchMainInfoWithCallback {
            // On a failed request it falls back to the current or a default model and still runs
            // setMainInfo, so the callback gets a non-null model.
            val mainInfo = it ?: getMainInfo()
            setMainInfo(mainInfo)
            mainInfo?.let {
                callback?.invoke(it)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): UserCenter = INSTANCE.value

        @JvmStatic
        fun getCurrentLoginUser(): LoginUser? {
            return getInstance().loginUser
        }

        @JvmStatic
        fun getUserId(): String = getInstance().loginUser?.userId ?: ""

        /**
         * A stored user without a token counts as logged out.
         */
        fun isLoggedIn(): Boolean = !getInstance().loginUser?.token.isNullOrEmpty()

        /** The title of a push whose payload brings none: the app's name. */
        @JvmStatic
        fun defaultTitle(): String = com.blankj.utilcode.util.Utils.getApp().getString(com.poly.lite.R.string.app_name)

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance and
         * the cache is read once.
         */
        private val INSTANCE = lazy { UserCenter() }
    }
}
