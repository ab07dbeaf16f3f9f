/*
 * Wraps the IM SDK in one singleton: init sets up AppDatabase, registers the SDK, conversation and
 * message listeners, and fans each SDK event out to the registered IMEventListener list.
 * Conversation changes from the SDK are written into the local database, which observeUnreadCount
 * and pageConversations read, so init must run before those. Several operations pair an SDK call
 * with a database task launched on Dispatchers.IO; the two run independently, so the local rows
 * change whether or not the SDK call succeeds. Outgoing messages are wrapped in a local
 * MessageInfo and announced to listeners as soon as the send or local insert is issued.
 */
package com.poly.lite.module.chat

import android.content.Context
import android.util.Log
import android.util.Size
import app.session.AppSession
import androidx.paging.PagingSource
import com.blankj.utilcode.util.ImageUtils
import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.db.entity.ConversationModel
import com.poly.lite.module.chat.model.CustomMsgContent
import com.poly.lite.module.chat.model.MessageCustom
import com.poly.lite.module.chat.model.MessageInfo
import com.poly.lite.module.chat.model.VideoCallStatusMsg
import com.poly.lite.module.chat.model.MessageInfoKt
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.IMEventListener

object IMKit {

    /**
     *  init sdk
     */
    @JvmStatic
    fun init(context: Context, appId: Int) {
        Log.d("IMKit", "init")
        val config = V2TIMSDKConfig().apply {
            logLevel = 0
        }
        // The database is set up before the listeners below are registered, since the conversation
        // callbacks write to it.
        AppDatabase.init(context)
        // Each connection event goes to every registered listener in list order; the list is read
        // at callback time, so listeners added after init still receive events.
        V2TIMManager.getInstance().initSDK(context, appId, config, object : V2TIMSDKListener() {
            override fun onConnectFailed(code: Int, error: String) {
                for (listener in imEventListeners) {
                    listener.onConnectFailed(code, error)
                }
            }

            override fun onConnectSuccess() {
                for (listener in imEventListeners) {
                    listener.onConnected()
                }
            }

            override fun onUserSigExpired() {
                for (listener in imEventListeners) {
                    listener.onUserSigExpired()
                }
            }
        })
        V2TIMManager.getConversationManager()
            .setConversationListener(object : V2TIMConversationListener() {

                // Changed and new conversations take the same path: null or empty batches are
                // ignored, and the rest are written to the database off the main thread by
                // insertConversations.
                override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
                    if (conversationList.isNullOrEmpty()) return
                    insertConversations(context, conversationList)
                }

                override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
                    if (conversationList.isNullOrEmpty()) return
                    insertConversations(context, conversationList)
                }

                override fun onSyncServerFailed() {
                    super.onSyncServerFailed()
                    Log.e("IMKit", "onSyncServerFailed: ")
                }

                override fun onSyncServerFinish() {
                    super.onSyncServerFinish()
                    // After a server sync, reloads the first 100 conversations starting at offset
                    // 0, and ConversationListCallback handles the result.
                    V2TIMManager.getConversationManager()
                        .getConversationList(0, 100, ConversationListCallback(context))
                }
            })
        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(v2TIMMessage: V2TIMMessage?) {
                super.onRecvNewMessage(v2TIMMessage)
                // A message that MessageInfoKt.toMsgInfo cannot convert yields null and is dropped
                // without reaching listeners or AppSession.
                v2TIMMessage ?: return
                val msgInfo = MessageInfoKt.toMsgInfo(v2TIMMessage, context) ?: return
                // Each listener sees the status change first, then the new message; the false flag
                // here contrasts with the true passed for outgoing messages in sendMessageInternal
                // and insertC2CMessage.
                for (listener in imEventListeners) {
                    listener.onMessageStatusChanged(msgInfo, false)
                    listener.onNewMessage(msgInfo)
                }
                AppSession.INSTANCE.postMessage(msgInfo)
            }


            override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>?) {
                super.onRecvC2CReadReceipt(receiptList)
                if (receiptList.isNullOrEmpty()) return
                for (listener in imEventListeners) {
                    listener.onReadReceipts(receiptList)
                }
            }

            override fun onRecvMessageRevoked(msgID: String?) {
                super.onRecvMessageRevoked(msgID)
                if (msgID.isNullOrEmpty()) return
                for (listener in imEventListeners) {
                    listener.onMessageRevoked(msgID)
                }
            }
        })
    }

    /**
     * selfFaceUrl is set by login and copied into every outgoing MessageInfo, falling back to an
     * empty string if login has not run.
     */
    private var selfUserId: String? = null
    private var selfNickName: String? = null
    private var selfFaceUrl: String? = null
    /**
     * Passed to the conversation paging query; it is set by setOfficialConvId or
     * addOfficialConversation.
     */
    private var officialConvId: String? = null

    /**
     * Map of user id to state; updateUserState merges into it, so existing keys are overwritten
     * and other keys are kept.
     */
    var userStates = HashMap<String, Int>()

    fun setSelfUserId(userId: String?) {
        selfUserId = userId
    }

    fun setSelfNickName(userNickName: String?) {
        selfNickName = userNickName
    }

    fun setOfficialConvId(convId: String?) {
        officialConvId = convId
    }

    /**
     * The map is updated on the caller's thread first, then the same entries are persisted on the
     * IO dispatcher, and the call suspends until that write finishes.
     */
    suspend fun updateUserState(list: Map<String, Int>) {
        userStates.putAll(list)
        withContext(Dispatchers.IO) {
            updateUserStatesTask(list)
        }
    }

    /**
     * Queries the SDK for this one user; IMKitSetSelfInfoCallback receives the name, avatar and
     * extra, with a null extra turned into an empty string.
     */
    fun fetchUsersInfo(uid: String, userAvatar: String, userName: String, userExtra: String?) {
        V2TIMManager.getInstance().getUsersInfo(listOf(uid), IMKitSetSelfInfoCallback(userName, userAvatar, userExtra.orEmpty()))
    }

    /**
     * Both blacklist calls pass a null callback, so their outcome is not reported back.
     */
    fun addToBlackList2(list: List<String>) {
        V2TIMManager.getFriendshipManager().addToBlackList(list, null)
    }

    fun removeFromBlackList(list: List<String>) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(list, null)
    }


    val imEventListeners = mutableListOf<IMEventListener>()

    /**
     * Adding the same listener twice is a no-op, so each listener gets each event once.
     */
    fun addEventListener(imEventListener: IMEventListener) {
        if (imEventListeners.contains(imEventListener)) return
        imEventListeners.add(imEventListener)
    }

    fun removeEventListener(imEventListener: IMEventListener) {
        imEventListeners.remove(imEventListener)
    }

    /**
     * The local pin change is launched on IO before the SDK call and does not wait for it, so the
     * local row changes even when failedHandler is later called.
     */
    fun changeConvPinned(
        convID: String, pinned: Boolean,
        completionHandler: (() -> Unit)? = null,
        failedHandler: ((Int, String?) -> Unit)? = null
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            changeConvPinnedTask(convID, pinned)
        }
        V2TIMManager.getConversationManager()
            .pinConversation(convID, pinned, IMKitCallback3(completionHandler, failedHandler))
    }

    /**
     * As with pinning, the local row is deleted independently of the SDK result, which reaches the
     * handlers through IMKitCallback4.
     */
    fun deleteConversation(
        conversationId: String,
        completionHandler: (() -> Unit)? = null,
        failedHandler: ((Int, String?) -> Unit)? = null
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            deleteConversationTask(conversationId)
        }
        V2TIMManager.getConversationManager().deleteConversation(conversationId, IMKitCallback4(completionHandler, failedHandler))
    }

    /** Takes a row off the local list by id: an expand row that is no longer wanted, or a blocked user's conversation. */
    fun refreshExpandItem(id: String) {
        // Only the local row is removed; no SDK call is made.
        GlobalScope.launch(Dispatchers.IO) { deleteConversationTask(id) }
    }

    suspend fun clearConversations() {
        withContext(Dispatchers.IO) {
            clearConversationsTask()
        }
    }

    suspend fun clearUnreadMsg() {
        withContext(Dispatchers.IO) {
            clearUnreadMsgTask()
        }
    }

    /**
     * Suspends until the keyword query on the IO dispatcher returns its list.
     */
    private suspend fun getConversation(keyword: String?): List<ConversationModel> {
        return withContext(Dispatchers.IO) {
            queryConversationsTask(keyword)
        }
    }

    /**
     * Returns at once while the write runs in GlobalScope, so callers cannot wait for it or cancel
     * it.
     */
    fun insertConversations(context: Context, list: MutableList<V2TIMConversation>) {
        GlobalScope.launch(Dispatchers.IO) {
            insertConversationsTask(list, context)
        }
    }

    /**
     * The outcome reaches handler through IMKitCallback5; a null handler is passed through as is.
     */
    fun revokeMessage2(messageInfo: MessageInfo, handler: ((Boolean) -> Unit)?) {
        V2TIMManager.getMessageManager().revokeMessage(messageInfo.v2TIMMessage, IMKitCallback5(handler))
    }

    fun addOfficialConversation(id: String?) {
        // Each of these lines is an early-exit idiom: when the left side is true, return runs. So
        // null, empty and the string "0" leave officialConvId unchanged and add no row.
        id.isNullOrEmpty() && return
        id == "0" && return
        officialConvId = id
        GlobalScope.launch(Dispatchers.IO) {
            addOfficialConversationTask(id)
        }
    }

    /**
     * The sort key is Long.MAX_VALUE - (10 - time): time 3 gives Long.MAX_VALUE - 7 and time 10
     * gives Long.MAX_VALUE itself, so a larger time gives a larger key. A time above 10 overflows
     * and wraps to a negative value.
     */
    suspend fun addExpandItem(id: String, time: Int, title: String) {
        withContext(Dispatchers.IO) {
            expandItemWithTitleTask(id, title, Long.MAX_VALUE - (10 - time))
        }
    }

    /**
     * Uses the same key formula as the titled overload; updateOrder is handed on to the task.
     */
    suspend fun addExpandItem(id: String, time: Int, updateOrder: Boolean = false) {
        withContext(Dispatchers.IO) {
            expandItemTask(id, updateOrder, Long.MAX_VALUE - (10 - time))
        }
    }

    /**
     * The local cleanup is launched before the SDK logout and runs whether or not the logout
     * succeeds.
     */
    fun logout(
        completionHandler: (() -> Unit)? = null,
        failedHandler: ((Int, String?) -> Unit)? = null
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            logoutTask()
        }
        V2TIMManager.getInstance().logout(IMKitCallback3(completionHandler, failedHandler))
    }

    /**
     * A null customExtra sends nothing. Otherwise the payload is businessID plus the extra's JSON,
     * encoded by MessageCustom and sent as bytes.
     */
    fun sendCustomMessage(customExtra: CustomMsgContent?, subType: Int, businessID: String, receiver: String) {
        customExtra ?: return
        val sdkMessage = V2TIMManager.getMessageManager().createCustomMessage(
            MessageCustom(businessID, customExtra.toJson()).encodeMsg().toByteArray()
        )
        sendMessageInternal(sdkMessage, subType, receiver, customExtra)
    }

    /**
     * The local read task and the SDK read mark start for the same user, and neither waits for the
     * other.
     */
    fun sendMessageAsRead(userId: String?) {
        if (userId.isNullOrEmpty()) return
        GlobalScope.launch(Dispatchers.IO) {
            sendReadTask(userId)
        }
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, SendMessageAsReadCallback(userId))
    }

    /**
     * With a sender, the status is only written into local storage between sender and receiver;
     * without one, it is actually sent. Both paths use direction 2.
     */
    fun sendVideoCallStatus(receiver: String, status: Int, duration: String = "", sender: String? = null) {
        val msgContent = VideoCallStatusMsg(status, duration)
        val customItem = MessageCustom("video_call_status", msgContent.toJson())
        val sdkMessage = V2TIMManager.getMessageManager().createCustomMessage(customItem.encodeMsg().toByteArray())
        if (sender != null) {
            insertC2CMessage(sdkMessage, 131, receiver, sender, msgContent, direction = 2)
        } else {
            sendMessageInternal(sdkMessage, 131, receiver, msgContent, direction = 2)
        }
    }

    /**
     * Null or empty text returns before anything is created. A non-empty sender means a local
     * insert only, while the empty default means a real send; sendTextTask for the receiver runs
     * in both cases.
     */
    fun sendTextMessage(text: String?, receiver: String, sender: String = "") {
        if (text.isNullOrEmpty()) return
        val sdkMessage = V2TIMManager.getMessageManager().createTextMessage(text)
        if (sender.isNotEmpty()) {
            insertC2CMessage(sdkMessage, 0, receiver, sender)
        } else {
            sendMessageInternal(sdkMessage, 0, receiver)
        }
        GlobalScope.launch(Dispatchers.IO) {
            sendTextTask(receiver)
        }
    }

    /**
     * Both path and duration are required; the path is also kept as the extra on the local
     * MessageInfo.
     */
    fun sendVoiceMessage(path: String?, duration: Int?, receiver: String) {
        if (path.isNullOrEmpty() || duration == null) return
        val sdkMessage = V2TIMManager.getMessageManager().createSoundMessage(path, duration)
        sendMessageInternal(sdkMessage, 48, receiver, extra = path, duration = duration)
    }

    fun sendImageMessage(path: String?, receiver: String) {
        if (path.isNullOrEmpty()) return
        val sdkMessage = V2TIMManager.getMessageManager().createImageMessage(path)
        // ImageUtils.getSize gives width then height, which become the Size on the local message.
        val imageSize = ImageUtils.getSize(path)
        sendMessageInternal(sdkMessage, 32, receiver, extra = path, size = Size(imageSize[0], imageSize[1]))
    }

    /**
     * Calls both the SDK delete and the local-storage delete for the same message; only the first
     * reports to completionHandler.
     */
    fun deleteMessage(
        messageInfo: MessageInfo,
        completionHandler: ((Boolean) -> Unit)? = null
    ) {
        V2TIMManager.getMessageManager().deleteMessages(listOf(messageInfo.v2TIMMessage), IMKitCallback7(completionHandler))
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(messageInfo.v2TIMMessage, null)
    }

    /**
     * Emits a new unread total whenever the DAO's flow does, and needs AppDatabase.init from init.
     */
    fun observeUnreadCount(): Flow<Int> {
        return AppDatabase.getDatabase().translateMsgDao().unreadCount()
    }

    /**
     * Each call builds a new PagingSource with the current officialConvId, so that value should be
     * set before paging.
     */
    fun pageConversations(keyword: String?): PagingSource<Int, ConversationModel> =
        AppDatabase.getDatabase().translateMsgDao().conversationsPaging(officialConvId, keyword)

    /**
     * Registers the push token with a fixed config id; the result goes to IMKitCallback1.
     */
    fun setOfflinePushToken(token: String) {
        val config = V2TIMOfflinePushConfig(13109, token)
        V2TIMManager.getOfflinePushManager()
            .setOfflinePushConfig(config, IMKitCallback1())
    }

    fun login(
        userID: String,
        userSig: String,
        userAvatar: String,
        userName: String,
        userExtra: String?,
        loginExtra: String?
    ) {
        // A second call while logged in is ignored, so new credentials do not replace the session
        // until logout.
        if (isLoggedIn()) {
            return
        }
        // The avatar is cached before the login result arrives, so outgoing messages use it even
        // if login later fails.
        selfFaceUrl = userAvatar
        V2TIMManager.getInstance()
            .login(userID, userSig, LoginCallback(loginExtra, userName, userID, userAvatar, userExtra))
    }

    fun isLoggedIn(): Boolean {
        return V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED
    }

    /**
     * Builds the local copy from the SDK message id, the current time in seconds (1700000000123 ms
     * becomes 1700000000) and the cached avatar, then sends it with an empty offline push info.
     * Listeners are told with true right after sendMessage is called, before IMKitSendCallback8
     * reports back.
     */
    private fun sendMessageInternal(
        v2TIMMessage: V2TIMMessage,
        msgType: Int,
        userId: String,
        customExtra: CustomMsgContent? = null,
        extra: String? = null,
        duration: Int? = null,
        direction: Int = 1,
        size: Size? = null,
    ) {
        val localMessage = MessageInfo(
            v2TIMMessage.msgID,
            msgType, direction,
            System.currentTimeMillis() / 1000,
            selfFaceUrl ?: "", userId, true,
            v2TIMMessage, customExtra, v2TIMMessage.textElem?.text, size, extra, duration, null, 8192, null
        )
        V2TIMManager.getMessageManager()
            .sendMessage(
                v2TIMMessage, userId, null, 0, false, V2TIMOfflinePushInfo(),
                IMKitSendCallback8(userId, localMessage)
            )
        for (listener in imEventListeners) {
            listener.onMessageStatusChanged(localMessage, true)
        }
    }

    /**
     * Builds the same local copy as sendMessageInternal, but the message is only written to local
     * storage under receiver and sender, and listeners are notified right away.
     */
    fun insertC2CMessage(
        v2TIMMessage: V2TIMMessage,
        msgType: Int,
        receiver: String,
        sender: String,
        customExtra: CustomMsgContent? = null,
        extra: String? = null,
        duration: Int? = null,
        direction: Int = 1,
        size: Size? = null,
    ) {
        val localMessage = MessageInfo(
            v2TIMMessage.msgID,
            msgType, direction,
            System.currentTimeMillis() / 1000,
            selfFaceUrl ?: "", receiver, true,
            v2TIMMessage, customExtra, v2TIMMessage.textElem?.text, size, extra, duration, null, 8192, null
        )
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(
            v2TIMMessage, receiver, sender,
            IMKitSendCallback8(receiver, localMessage)
        )
        for (listener in imEventListeners) {
            listener.onMessageStatusChanged(localMessage, true)
        }
    }
}
