/*
 * Turns a message-send result into status events broadcast to every registered IM event listener,
 * tagged with the conversation ID and message UUID.
 */
package com.poly.lite.module.chat

import com.poly.lite.module.chat.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback

internal class IMKitSendCallback10(
    private val conversationId: String,
    private val messageInfo: MessageInfo
) : V2TIMSendCallback<V2TIMMessage> {
    override fun onError(code: Int, desc: String?) {
        IMKit.imEventListeners.forEach {
            it.onSendStatusChanged(
                chatID = conversationId,
                msgUID = messageInfo.uuid,
                status = 3, // send failed
                errorCode = code,
                errorInfo = desc
            )
        }
    }

    /**
     * Progress updates are ignored, so only final results are broadcast.
     */
    override fun onProgress(progress: Int) {
    }

    override fun onSuccess(message: V2TIMMessage?) {
        // A null success message broadcasts nothing; otherwise every listener gets status 2.
        if (message == null) return
        IMKit.imEventListeners.forEach {
            it.onSendStatusChanged(chatID = conversationId, msgUID = messageInfo.uuid, status = 2)
        }
    }

}
