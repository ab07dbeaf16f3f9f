/*
 * Registers this device with Firebase Cloud Messaging. init starts a token fetch and a batch of
 * topic subscriptions, both asynchronous and not ordered relative to each other. Topic names come
 * from the logged-in user's country, country code and union code, the app language, the paid and
 * VIP state, and the device id, and each subscription's completion is only logged. The fetched
 * token passes through onTokenComplete into uploadMessageToken, which stores it in preferences and
 * posts it to the backend. A process-wide atomic flag, shared by every caller of
 * uploadMessageToken, lets only one token through per process.
 */
package com.poly.lite.app.sdks

import com.blankj.utilcode.util.LanguageUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.helper.defaultPrefs
import strings.StringDecryptor
import logging.Logger
import app.session.AppSession
import app.upgrade.PreferenceStore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Firebase 推送 SDK 入口：负责拉取 Token、订阅话题，并把 Token 上报到业务后端。
 *
 * 日志标记（便于在 Logcat 中过滤本模块）：
 * - [TAG] 推送初始化：订阅话题的完成回调与拉取 Token 的失败信息。
 */
object FirebaseSdk {
    // 推送基础流程日志（包含拉取 Token 与订阅话题）。
    private val TAG = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    /**
     * Set only after the login and empty-token checks pass, so a rejected call does not use up the
     * single upload; nothing here resets it.
     */
    private val tokenUploadStarted = AtomicBoolean(false)

    /**
     * 拉取 Token 并订阅推送话题。
     */
    @JvmStatic
    fun init() {
        // requestToken returns at once, so its listener may run before or after subscribeTopics
        // has queued every subscription.
        requestToken()
        subscribeTopics()
    }

    /**
     * 订阅与国家、语言、付费与 VIP 状态相关的推送话题。
     * 日志位置：每个 addOnCompleteListener 对应一条 info，标签为 [TAG]。
     */
    private fun subscribeTopics() {
        // Each subscribeToTopic returns a Task whose listener fires later, and the subscriptions
        // complete in no guaranteed order.
        FirebaseMessaging.getInstance().apply {
            // 按国家订阅。
            val country = UserCenter.getCurrentLoginUser()?.country ?: ""
            // With no logged-in user, or a null field, the topic argument is the empty string.
            subscribeToTopic(country).addOnCompleteListener { task ->
                onCountryTopicComplete(task)
            }

            // 按国家代码订阅。
            val countryCode = UserCenter.getCurrentLoginUser()?.countryCode ?: ""
            subscribeToTopic(countryCode).addOnCompleteListener { task ->
                onCountryCodeTopicComplete(task)
            }

            // 按工会号订阅。
            val unionCode = UserCenter.getCurrentLoginUser()?.unionCode ?: ""
            // unionCode is reused below as the first argument of the composed topic.
            subscribeToTopic(unionCode).addOnCompleteListener { task ->
                onUnionTopicComplete(task)
            }

            // 订阅由工会号、语言与付费状态组成的话题。
            val formattedTopic = String.format(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), unionCode,
                LanguageUtils.getAppContextLanguage().language,
                if (UserState.INSTANCE.isPaid()) StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                else StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            )
            // The composed name is logged before subscribing so the exact topic shows in Logcat.
            // The language part is the locale's language code, such as "en".
            Logger.info(TAG, formattedTopic)
            subscribeToTopic(formattedTopic).addOnCompleteListener { task ->
                onFormattedTopicComplete(task)
            }

            // 订阅由语言与付费状态组成的话题。
            val languageTopic = String.format(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                LanguageUtils.getAppContextLanguage().language,
                if (UserState.INSTANCE.isPaid()) StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                else StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            )
            // Unlike the topic above, this one has no union code, so every user with the same
            // language and paid state shares it.
            Logger.info(TAG, languageTopic)
            subscribeToTopic(languageTopic).addOnCompleteListener { task ->
                onLanguageTopicComplete(task)
            }

            // 订阅以两个空参数格式化的话题。
            val secondaryTopic = String.format(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                *arrayOfNulls<Any>(2)
            )
            // The spread passes two nulls as the format arguments, so this name depends only on
            // the pattern and on how its conversions print null.
            Logger.info(TAG, secondaryTopic)
            subscribeToTopic(secondaryTopic).addOnCompleteListener { task ->
                onSecondaryTopicComplete(task)
            }

            // 按 VIP 状态订阅。
            subscribeToTopic(
                if (UserState.INSTANCE.isVip()) StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                else StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            ).addOnCompleteListener { task ->
                onFlagTopicComplete(task)
            }

            // 按付费状态订阅。
            subscribeToTopic(
                if (UserState.INSTANCE.isPaid()) StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                else StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            ).addOnCompleteListener { task ->
                onRegionTopicComplete(task)
            }

            // 订阅默认话题。
            subscribeToTopic(AppSession.getDeviceId()).addOnCompleteListener { task ->
                onDefaultTopicComplete(task)
            }
        }
    }

    /**
     * Firebase 话题订阅回调，仅记录日志。
     * 日志标签统一为 [TAG]。
     */
    private fun onCountryTopicComplete(task: Task<Void?>) {
        // None of these listeners reads task.isSuccessful, so the same message is logged whether
        // the subscription succeeded or failed.
        Logger.info(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    private fun onCountryCodeTopicComplete(task: Task<Void?>) {
        Logger.info(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    private fun onUnionTopicComplete(task: Task<Void?>) {
        Logger.info(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    /**
     * The device-id topic is the only one that is specific to a single device.
     */
    private fun onDefaultTopicComplete(task: Task<Void?>) {
        Logger.info(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    private fun onFormattedTopicComplete(task: Task<Void?>) {
        Logger.info(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    private fun onLanguageTopicComplete(task: Task<Void?>) {
        Logger.info(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    private fun onSecondaryTopicComplete(task: Task<Void?>) {
        Logger.info(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    private fun onFlagTopicComplete(task: Task<Void?>) {
        Logger.info(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    private fun onRegionTopicComplete(task: Task<Void?>) {
        Logger.info(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 拉取 Firebase 推送 Token，完成后交给 [onTokenComplete] 处理。
     */
    private fun requestToken() {
        // The listener gets a Task<String> carrying the registration token or the failure.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onTokenComplete(task)
        }
    }

    /**
     * Token 拉取完成后：成功则尝试上报，失败仅记录异常。
     * - 失败日志：标签使用 [TAG]，保留异常堆栈方便定位。
     */
    private fun onTokenComplete(task: Task<String>) {
        // On failure the exception is logged and no retry is made here.
        if (!task.isSuccessful) {
            Logger.error(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), task.exception)
            return
        }

        // Reading result on an unsuccessful Task throws, which is why the success check must come
        // first.
        uploadMessageToken(task.result)
    }

    /**
     * 保存推送 Token 并上报到业务后端。
     * - 若用户未登录、Token 为空或本进程已上报过，直接忽略。
     * - 上传结果以布尔值回调并记录日志。
     * @param newToken 最新拉取到的 Firebase Token 字符串。
     */
    @JvmStatic
    fun uploadMessageToken(newToken: String?){
        // These cheap checks run before the flag is touched. A token that arrives before login is
        // dropped and can go through on a later call.
        if (!UserCenter.isLoggedIn()) return
        if (newToken.isNullOrEmpty()) return

        // 每个进程只上报一次。
        if (tokenUploadStarted.getAndSet(true)) return
        // The token is saved before the network post, so the stored value is kept even if the post
        // fails.
        PreferenceStore.putString(defaultPrefs, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()), newToken)
        // The callback's status is joined to a fixed message through its string form, for example
        // "true".
        ApiProvider.postPushToken(newToken) { status ->
            Logger.info(
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + status
            )
        }
    }
}
