/*
 * Reports the outcome of sending one message to every IM event listener as a status change keyed
 * by conversation ID and message UUID.
 */
package com.poly.lite.module.chat

import com.poly.lite.module.chat.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback

class IMKitSendCallback8(
    private val conversationId: String,
    private val messageInfo: MessageInfo
) : V2TIMSendCallback<V2TIMMessage> {

    /**
     * Upload progress is dropped, and listeners see only failure or completion.
     */
    override fun onProgress(progress: Int) {
    }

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

    override fun onSuccess(message: V2TIMMessage?) {
        // On success with a null message no listener is told; with a message each gets status 2.
        if (message == null) return
        IMKit.imEventListeners.forEach {
            it.onSendStatusChanged(chatID = conversationId, msgUID = messageInfo.uuid, status = 2)
        }
    }

}
