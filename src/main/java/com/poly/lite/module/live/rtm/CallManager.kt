package com.poly.lite.module.live.rtm

import android.content.Context
import com.alibaba.fastjson.JSON
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.model.call.InvitationCallModel
import com.poly.lite.helper.AIAHelper
import com.poly.lite.helper.AIBHelper
import com.poly.lite.module.live.ui.LiveChatActivity
import com.poly.lite.module.live.viewmodel.RoleType
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import java.util.concurrent.ConcurrentHashMap

/**
 * Call signalling (Agora RTM): one client for the process, created at start, logged in with the account
 * and logged out with it. It sends, cancels, answers and refuses the call invitations and tells the call
 * screen's listener, registered under the other party's id, what the other party did.
 */
object CallManager : ClientEventListener {

    /** The RTM app id is not in the first commit; the RTM stand-in (stubs/java) does not read it. */
    private const val APP_ID = ""

    var rtmClient: RtmClient? = null
        private set
    private var appContext: Context? = null
    private var userId: String? = null

    private val callListeners = ConcurrentHashMap<String, CallInvitationListener>()
    private var localInvitation: LocalInvitation? = null
    private var remoteInvitation: RemoteInvitation? = null

    /** The call each side carries: CALLER the one this user placed, CALLEE the one it was rung with. */
    private val invitationCallModels = ConcurrentHashMap<RoleType, InvitationCallModel>()

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
        rtmClient = RtmClient.createInstance(context, APP_ID, this)
        rtmClient?.rtmCallManager?.setEventListener(callEvents)
    }

    /** Logs the signalling in, and lets the auto-call (AIB) and mock (AIA) helpers ring the user. */
    @JvmStatic
    fun login(userId: String?, rtmToken: String?) {
        if (!userId.isNullOrEmpty() && !rtmToken.isNullOrEmpty()) rtmClient?.login(rtmToken, userId, null)
        this.userId = userId
        val context = appContext ?: return
        AIAHelper.getInstance().anchorCallback = { anchor, call ->
            LiveChatActivity.Companion.startMockRing(context, anchor.userId, call.videoUrl, call.mute, anchor, null)
        }
        AIBHelper.getInstance().anchorCallback = { anchor -> LiveChatActivity.Companion.startAibRing(context, anchor.userId, anchor, null) }
    }

    /**
     * Ends the signalling session once its user is no longer the one logged in: UserCenter.logout calls it after
     * clearing the user, and each screen's resume (BaseActivity) calls it while the same user stays logged in.
     */
    @JvmStatic
    fun logout() {
        if (userId != null && userId == UserCenter.getCurrentLoginUser()?.userId) return
        userId = null
        rtmClient?.logout(null)
    }

    fun registerCallListener(userId: String, listener: CallInvitationListener) {
        callListeners[userId] = listener
    }

    fun removeCallListener(listener: CallInvitationListener) {
        callListeners.values.remove(listener)
    }

    fun getInvitationCallModel(roleType: RoleType): InvitationCallModel? = invitationCallModels[roleType]

    fun sendCallInvitation(userId: String, invitationCallModel: InvitationCallModel) {
        val callManager = rtmClient?.rtmCallManager ?: return
        val invitation = callManager.createLocalInvitation(userId)
        invitation.content = JSON.toJSONString(invitationCallModel)
        invitation.channelId = invitationCallModel.channelId
        localInvitation = invitation
        invitationCallModels[RoleType.CALLER] = invitationCallModel
        callManager.sendLocalInvitation(invitation, null)
    }

    fun cancelCall(userId: String) {
        val invitation = localInvitation?.takeIf { it.calleeId == userId }
        // a ring that sent no invitation (auto-call, face match) is cancelled at once
        if (invitation == null) callListeners[userId]?.onCallCancelled(userId, RoleType.CALLEE)
        else rtmClient?.rtmCallManager?.cancelLocalInvitation(invitation, null)
    }

    fun answerCall(userId: String) {
        remoteInvitation?.takeIf { it.callerId == userId }?.let { rtmClient?.rtmCallManager?.acceptRemoteInvitation(it, null) }
    }

    fun refuseCall(userId: String) {
        remoteInvitation?.takeIf { it.callerId == userId }?.let { rtmClient?.rtmCallManager?.refuseRemoteInvitation(it, null) }
    }

    /** A text message to the other party of a call. */
    fun sendPeerMessage(userId: String, text: String) {
        rtmClient?.let { it.sendMessageToPeer(userId, it.createMessage(text), null) }
    }

    /** Forgets the finished call's invitations. */
    fun release() {
        localInvitation = null
        remoteInvitation = null
        invitationCallModels.clear()
    }

    /** The other party's answers to this user's invitation (CALLEE) and the invitations it rings with (CALLER). */
    private val callEvents = object : RtmCallEventListener {
        override fun onLocalInvitationReceivedByPeer(invitation: LocalInvitation) {}

        override fun onLocalInvitationAccepted(invitation: LocalInvitation, response: String?) {
            callListeners[invitation.calleeId]?.onPeerJoined(invitation.calleeId, RoleType.CALLEE)
        }

        override fun onLocalInvitationRefused(invitation: LocalInvitation, response: String?) {
            callListeners[invitation.calleeId]?.onCallRejected(invitation.calleeId, RoleType.CALLEE)
        }

        override fun onLocalInvitationCanceled(invitation: LocalInvitation) {
            callListeners[invitation.calleeId]?.onCallCancelled(invitation.calleeId, RoleType.CALLEE)
        }

        override fun onLocalInvitationFailure(invitation: LocalInvitation, errorCode: Int) {
            callListeners[invitation.calleeId]?.onCallFailed(invitation.calleeId, "rtm error $errorCode", RoleType.CALLEE)
        }

        override fun onRemoteInvitationReceived(invitation: RemoteInvitation) {
            remoteInvitation = invitation
            JSON.parseObject(invitation.content, InvitationCallModel::class.java)?.let {
                invitationCallModels[RoleType.CALLEE] = it
            }
            appContext?.let { LiveChatActivity.Companion.startNormalRing(it, invitation.callerId, null, null) }
        }

        override fun onRemoteInvitationAccepted(invitation: RemoteInvitation) {
            callListeners[invitation.callerId]?.onPeerJoined(invitation.callerId, RoleType.CALLER)
        }

        override fun onRemoteInvitationRefused(invitation: RemoteInvitation) {
            callListeners[invitation.callerId]?.onCallRejected(invitation.callerId, RoleType.CALLER)
        }

        override fun onRemoteInvitationCanceled(invitation: RemoteInvitation) {
            callListeners[invitation.callerId]?.onCallCancelled(invitation.callerId, RoleType.CALLER)
        }

        override fun onRemoteInvitationFailure(invitation: RemoteInvitation, errorCode: Int) {
            callListeners[invitation.callerId]?.onCallFailed(invitation.callerId, "rtm error $errorCode", RoleType.CALLER)
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) =
        ClientEventListener.ClientEventLogs.logConnectionStateChanged(this, state, reason)

    override fun onMessageReceived(message: RtmMessage?, peerId: String?) =
        ClientEventListener.ClientEventLogs.logMessageReceived(this, message, peerId)

    override fun onPeersOnlineStatusChanged(status: MutableMap<String, Int>?) =
        ClientEventListener.ClientEventLogs.logPeersOnlineStatusChanged(this, status)
}
