package listener

import com.poly.lite.module.chat.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMMessageReceipt

/**
 * What IMKit tells its registered listeners: connection and login results, messages sent and
 * received, read receipts, revokes and each send's final status (2 sent, 3 failed).
 */
interface IMEventListener {
    fun onConnectFailed(code: Int, error: String?) {}
    fun onConnected() {}
    fun onUserSigExpired() {}
    fun onError(code: Int, desc: String?) {}
    fun onSuccess() {}
    fun onMessageStatusChanged(info: MessageInfo, isSelf: Boolean) {}
    fun onNewMessage(info: MessageInfo) {}
    fun onReadReceipts(receipts: List<V2TIMMessageReceipt>) {}
    fun onMessageRevoked(msgID: String) {}
    fun onSendStatusChanged(chatID: String, msgUID: String?, status: Int, errorCode: Int? = null, errorInfo: String? = null) {}
}
