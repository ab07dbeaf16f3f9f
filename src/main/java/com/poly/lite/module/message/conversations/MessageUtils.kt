/*
 * Sends one chat message per call to a user through IMKit. Voice, animated emoji, text and image
 * sends share one gate: empty or null input returns silently, and a non-VIP user with no free
 * messages left gets failedCallback. Otherwise non-VIP users trigger a user-info reload before the
 * send, and the optional callback runs afterwards. Gifts skip that gate: the server's consumeGift
 * answer decides the outcome, and both callbacks run later, from inside its asynchronous callback.
 */
package com.poly.lite.module.message.conversations

import app.anim.ToastUtils
import app.session.AppSession
import app.text.filter.SensitiveContentFilter
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.chat.Material
import com.poly.lite.data.model.chat.VPBProp
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.model.DynamicEmojiMsg
import com.poly.lite.module.chat.model.GiftMsg
import com.poly.lite.module.chat.model.User

object MessageUtils {
    /**
     * Each send reloads user info for non-VIP users and does not touch freeMsgsCount itself, so
     * the remaining quota depends on what that reload brings back.
     */
    @JvmStatic
    fun sendAudioMessage(
        userId: String,
        audioRes: String?,
        durationMs: Int,
        callback: ((String) -> Unit)? = null,
        failedCallback: () -> Unit,
    ) {
        if (audioRes.isNullOrEmpty()) {
            return
        }
        // Only a non-VIP user with a count of zero or less is refused: count 0 with VIP sends, and
        // count 1 without VIP sends.
        if (UserState.INSTANCE.freeMsgsCount <= 0 && !UserState.INSTANCE.isVip) {
            failedCallback()
        } else {
            // 若非 VIP 则每发送消息自动重新加载用户信息.
            if (!UserState.INSTANCE.isVip) {
                ApiProvider.loadUserInfo(userId)
            }
            // 时长由毫秒换算为秒.
            IMKit.sendVoiceMessage(audioRes, durationMs / 1000, userId)
            // The callback gets the same audio string passed in, not anything returned by IMKit.
            callback?.invoke(audioRes)
        }
    }

    @JvmStatic
    fun sendDynamicEmojiMessage(
        userId: String,
        material: Material?,
        callback: ((DynamicEmojiMsg) -> Unit)? = null,
        failedCallback: () -> Unit,
    ) {
        // A null material returns before the gate, so neither callback fires.
        material ?: return
        if (UserState.INSTANCE.freeMsgsCount <= 0 && !UserState.INSTANCE.isVip) {
            failedCallback()
        } else {
            // 若非 VIP 则每发送消息自动重新加载用户信息.
            if (!UserState.INSTANCE.isVip) {
                ApiProvider.loadUserInfo(userId)
            }
            val msg = DynamicEmojiMsg(material.name)
            IMKit.sendCustomMessage(msg, 136, "dynamic_emoji", userId)
            callback?.invoke(msg)
        }
    }

    @JvmStatic
    fun sendTextMessage(
        userId: String,
        message: String?,
        callback: ((String) -> Unit)? = null,
        failedCallback: () -> Unit
    ) {
        if (message.isNullOrEmpty()) {
            return
        }

        // 是否有免费私信次数, 发送消息.
        if (UserState.INSTANCE.freeMsgsCount <= 0 && !UserState.INSTANCE.isVip) {
            failedCallback()
        } else {
            // 若非 VIP 则每发送消息自动重新加载用户信息.
            if (!UserState.INSTANCE.isVip) {
                ApiProvider.loadUserInfo(userId)
            }
            // Only the masked text goes to IMKit, while the callback below still receives the
            // original unmasked message.
            val content = SensitiveContentFilter.maskSensitiveText(message)
            IMKit.sendTextMessage(content, userId)
            callback?.invoke(message)
        }
    }

    @JvmStatic
    fun sendImageMessage(
        userId: String,
        photoRes: String?,
        callback: ((String) -> Unit)? = null,
        failedCallback: () -> Unit
    ) {
        if (photoRes.isNullOrEmpty()) {
            return
        }
        if (UserState.INSTANCE.freeMsgsCount <= 0 && !UserState.INSTANCE.isVip) {
            failedCallback()
        } else {
            if (!UserState.INSTANCE.isVip) {
                ApiProvider.loadUserInfo(userId)
            }
            IMKit.sendImageMessage(photoRes, userId)
            callback?.invoke(photoRes)
        }
    }

    fun sendGiftMessage(
        userId: String,
        userName: String,
        vpbProp: VPBProp?,
        token: String? = "",
        successCallback: ((GiftMsg) -> Unit)? = null,
        failedCallback: (() -> Unit)? = null,
    ) {
        val gift = vpbProp ?: return
        val id = gift.id

        ApiProvider.consumeGift(
            token,
            userId,
            id
        ) { isSuccess ->
            if (isSuccess) {
                // With no logged-in user, a successful consume sends nothing and calls neither
                // callback. The timestamp is in whole seconds as a string, so 12345678 ms becomes
                // "12345".
                UserCenter.getCurrentLoginUser()?.let { currentUser ->
                    val giftMsg = GiftMsg(
                        id,
                        userId,
                        (System.currentTimeMillis() / 1000).toString(),
                        gift.title,
                        gift.iconUrl,
                        User(
                            currentUser.userId,
                            currentUser.userName,
                            currentUser.avatar,
                        )
                    )
                    IMKit.sendCustomMessage(
                        giftMsg,
                        129,
                        "gift",
                        userId
                    )
                    successCallback?.invoke(giftMsg)
                }
            } else {
                // A failed consume shows the free-message-exhausted toast and then calls the
                // optional failedCallback.
                ToastUtils.showShortRes(
                    AppSession.getAppContext(),
                    R.string.im_private_chat_free_num_out
                )
                failedCallback?.invoke()
            }
        }
    }
}
