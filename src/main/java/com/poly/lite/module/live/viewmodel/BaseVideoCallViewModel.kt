/*
 * Runs one video call from invitation to hang-up. prepareCall stores the role, peer and call type,
 * sets a ring or call state in the shared ConverHelper, and registers with CallManager for
 * invitation events and with VideoCallManager for channel events. Callbacks then move that state
 * through CONNECTING and CONVERSATION, and finally to NORMAL or END. Three timers guard the
 * stages: invitation timeout, connect timeout, and a per-second tick that charges and syncs every
 * minute. Most ends go through endCall, so prepareCall must run first.
 */
package com.poly.lite.module.live.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.upgrade.ChatPriceHelper
import com.poly.lite.app.user.UserState
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.call.EndVideoCallModel
import com.poly.lite.data.model.call.SyncVideoCallModel
import com.poly.lite.module.live.rtm.CallInvitationListener
import com.poly.lite.module.live.rtm.CallManager
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import conversation.CallCountDownTimer
import conversation.CallEndHelper
import conversation.CallReporter
import conversation.CallStateListener
import conversation.ConverHelper
import videocall.VideoCallListener
import videocall.VideoCallManager

/**
 * 视频通话基类 ViewModel
 *
 * 负责处理视频通话的所有业务逻辑，包括呼叫、接听、挂断、数据同步等
 *
 * 定时器说明：
 * - 呼叫/响铃超时: 使用 `CallCountDownTimer`
 * - 连接超时检测: 使用 `CallCountDownTimer`
 * - 通话计时与每分钟同步: 使用 `CallCountDownTimer` (Long.MAX_VALUE)
 */
open class BaseVideoCallViewModel : ViewModel(), CallInvitationListener, VideoCallListener {

    /** 通话回调监听器 */
    private var videoCallListener: CallStateListener? = null

    /** 通话结束数据模型 */
    var endVideoCallModel: EndVideoCallModel? = null
        /**
         * Set only by onCallEnded, so it stays null for calls that end through endCall.
         */
        private set

    /**
     * Read by endCall, the timeout callbacks and the duration report, so it must be set by
     * prepareCall before any callback arrives.
     */
    var callType = CallType.CALL
        private set
    /**
     * Decides which invitation model CallManager returns, and so which channelId every later API
     * call uses.
     */
    private var roleType = RoleType.CALLER
    /**
     * The expected peer; onPeerJoined and onRemoteUserJoined treat any other id as a failed join.
     */
    var userId = ""
        private set

    /** 呼叫/响铃超时计时器 */
    private var callTimer: CountDownTimer? = null

    /** 每秒轮询计时器 */
    private var tickTimer: CountDownTimer? = null

    /** 连接超时计时器 */
    protected var connectTimer: CountDownTimer? = null
        /**
         * Protected so subclasses can read or cancel it, while only this class may replace the
         * timer.
         */
        private set

    /**
     * 加入视频通话频道
     *
     * @param userId 用户 ID
     */
    private fun joinChannel(userId: String) {
        Logger.log("VideoCallViewModel", "joinChannel: userId=$userId")

        // Channel id and token come from the stored invitation; without one there is nothing to
        // join, so the call ends as a call failure.
        val invitationCallModel = CallManager.getInvitationCallModel(roleType)

        if (invitationCallModel == null) {
            endCall(userId, CallEnd.ERR_CALL_FAILED)
            return
        }

        val channelId = invitationCallModel.channelId
        val token = invitationCallModel.token

        if (!VideoCallManager.joinChannel(channelId, token)) {
            endCall(userId, CallEnd.ERR_JOIN_FAILED)
            return
        }

        // The state must become CONNECTING before the connect timer starts, because that timer
        // only acts while the state is still CONNECTING.
        ConverHelper.setState(ConverState.CONNECTING)

        // The invitation timeout is stopped here so it cannot fire while the channel is
        // connecting.
        callTimer?.cancel()
        startConnectCountDownTimer(userId)
    }

    // ==================== 网络请求 API ====================

    private fun requestRefuseApi(channelId: String) {
        // Fire-and-forget: an exception is swallowed, so a failed refuse request never changes
        // local call state.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ApiProvider.refuseVideoCall(channelId)
            } catch (e: Exception) {
            }
        }
    }

    private fun requestJoinApi(channelId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ApiProvider.joinVideoCall(channelId)
            } catch (e: Exception) {
            }
        }
    }

    open fun leaveChannel(callEnd: CallEnd = CallEnd.SUCCESS_ACTIVE_QUIT) {
        // Leaves the media channel first, then tells the server if a channel id is known, and
        // stops the connect timeout.
        VideoCallManager.leaveChannel(callEnd)
        getChannelId()?.let { requestLeaveApi(it) }
        connectTimer?.cancel()
    }

    private fun requestCancelApi(channelId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ApiProvider.cancelVideoCall(channelId)
            } catch (e: Exception) {
            }
        }
    }

    open fun cancelVideoCall(userId: String) {
        Logger.log("VideoCallViewModel", "cancelVideoCall: ")
        // Signalling is cancelled even when no channel id exists; only the server request depends
        // on it.
        CallManager.cancelCall(userId)
        getChannelId()?.let { requestCancelApi(it) }
    }


    private fun requestLeaveApi(channelId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ApiProvider.leaveVideoCall(channelId)
            } catch (e: Exception) {
            }
        }
    }

    // ==================== 每分钟同步 ====================

    /**
     * 每分钟同步通话信息（时长、花销）
     */
    private fun requestSyncApi(channelId: String) {
        // 客户端先扣费
        val callPrice = ChatPriceHelper.getChatPrice(this.userId)
        // Local charge only when the balance covers the price: a balance of 100 with price 30
        // becomes 70, while a balance of 20 is left unchanged.
        if (UserState.INSTANCE.gemsBalance >= callPrice) {
            UserState.INSTANCE.addGems(-callPrice.toLong())
        }
        // 仅每 1 分钟同步一次通话信息
        viewModelScope.launch(Dispatchers.IO) { runSyncApi(channelId) }
    }

    private fun requestStartApi(userId: String, channelId: String) {
        viewModelScope.launch(Dispatchers.IO) { runStartApi(userId, channelId) }
    }

    /** The server started the call: the anchor is told this client's features, and the talk begins. */
    internal fun onStartSucceeded(receiverUserId: String, rtmMessageContent: String, apiResult: SyncVideoCallModel) {
        // The server's remaining balance replaces the local one, so any earlier local charge is
        // corrected here.
        UserState.INSTANCE.setGemsBalance(apiResult.remainCoins)
        CallManager.sendPeerMessage(receiverUserId, rtmMessageContent)
        // Order matters: the connect timeout is cancelled before the tick timer starts and the
        // state becomes CONVERSATION.
        connectTimer?.cancel()
        startTickTimer()
        ConverHelper.setState(ConverState.CONVERSATION)
    }

    /**
     * Failure to start leaves the channel with a connect-failure reason instead of ending the call
     * directly.
     */
    internal fun onStartFailed() = leaveChannel(CallEnd.ERR_CONNECT_FAILED)

    /**
     * 结束通话
     *
     * 如果没有 channelId 则直接调用 [endCall]
     *
     * @param end 通话结束原因
     */
    private fun endConversation(end: CallEnd) {
        val channelId = getChannelId()
        // An empty id is treated like a missing one, because no end request can name the channel.
        if (channelId.isNullOrEmpty()) {
            endCall(userId, CallEnd.ERR_NO_CONNECTION)
            return
        }
        requestEndApi(channelId, end)
    }

    /**
     * 开始连接超时倒计时（默认15秒）
     */
    protected fun startConnectCountDownTimer(userId: String, millis: Long = 15_000L) {
        // Any previous connect timer is cancelled first, so at most one is held in connectTimer.
        connectTimer?.cancel()
        connectTimer = CallCountDownTimer(millis, 1000) {
            // The callback only acts if the call is still CONNECTING; once onStartSucceeded has
            // set CONVERSATION it only logs.
            when (ConverHelper.state) {
                ConverState.CONNECTING -> {
                    // MOCK 通话直接按连接失败结束
                    if (callType == CallType.MOCK) {
                        endCall(userId, CallEnd.ERR_CONNECT_FAILED)
                        return@CallCountDownTimer
                    }
                    // The listener is removed before leaving, so the resulting onChannelLeft does
                    // not end the call a second time.
                    VideoCallManager.removeListener(this@BaseVideoCallViewModel)
                    leaveChannel(CallEnd.ERR_CONNECT_TIMEOUT)
                    endCall(userId, CallEnd.ERR_CONNECT_TIMEOUT)
                }

                else -> Logger.log("VideoCallViewModel", "startConnectCountDownTimer finish")
            }
        }
        connectTimer?.start()
    }

    private fun requestEndApi(channelId: String, end: CallEnd) {
        // No dispatcher is given, so this runs on viewModelScope's default; a null response and an
        // exception lead to different ends.
        viewModelScope.launch {
            try {
                // A non-null result goes to applyEndedCall; a null one goes to
                // endCallNoConnection.
                ApiProvider.endVideoCall(channelId, end.code)?.let { applyEndedCall(it) } ?: endCallNoConnection()
            } catch (e: Exception) {
                // If the request throws, the call still ends locally with the reason that was
                // asked for.
                endCall(userId, end)
            }
        }
    }


    /**
     * 取消所有计时器
     */
    private fun cancelAllTimers() {
        callTimer?.cancel()
        connectTimer?.cancel()
        tickTimer?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        // Timers are stopped before the managers are released, so no callback can use them after
        // the ViewModel is gone.
        cancelAllTimers()
        videoCallListener = null
        CallManager.release()
        CallManager.removeCallListener(this)
        VideoCallManager.release()
        VideoCallManager.removeListener(this)
        // The shared state is reset so the next call starts from NORMAL.
        ConverHelper.setState(ConverState.NORMAL)
    }

    /**
     * 初始化通话信息
     *
     * @param userId 目标用户 ID
     * @param roleType 角色类型（呼叫方/接听方）
     * @param callType 通话类型
     */
    fun prepareCall(userId: String, roleType: RoleType, callType: CallType) {
        this.roleType = roleType
        this.userId = userId
        this.callType = callType
        // Each call type maps to one starting state, and the timeout callbacks pick their action
        // from it: for example CALL gives NORMAL_CALL, which times out as a cancelled call.
        val state = when (callType) {
            CallType.RING -> ConverState.NORMAL_RING
            CallType.CALL -> ConverState.NORMAL_CALL
            CallType.AIB -> ConverState.AIB_RING
            CallType.FACE -> ConverState.FACE_RING

            CallType.MATCH -> ConverState.MATCHING
            CallType.MOCK -> ConverState.MOCK_RING
        }

        // The second argument false is passed here only; the other setState calls use the
        // one-argument form.
        ConverHelper.setState(state, false)

        // Both listeners are keyed by the peer id, which must match the userId stored just above.
        CallManager.registerCallListener(userId, this)
        VideoCallManager.addListener(userId, this)
    }

    /**
     * 设置通话回调监听器
     */
    fun setVideoCallListener(videoCallListener: CallStateListener) {
        this.videoCallListener = videoCallListener
    }

    /**
     * 开始视频呼叫流程
     */
    fun startVideoCall(userId: String) {
        // 启动呼叫超时倒计时
        startCallCountDownTimer(userId)
        // 请求服务器创建通话记录
        viewModelScope.launch(Dispatchers.IO) { requestCreateApi(userId) }
    }

    /**
     * 启动每秒轮询计时器
     *
     * 每秒调用一次 [onMinuteElapsed]
     */
    protected fun startTickTimer() {
        tickTimer?.cancel()
        // Long.MAX_VALUE makes the countdown effectively endless, so it stops only when cancelled.
        tickTimer = object : CallCountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
                // Elapsed seconds come from what is left: after 60000 ms, millisUntilFinished is
                // Long.MAX_VALUE minus 60000, giving 60.
                val passedSeconds = (Long.MAX_VALUE - millisUntilFinished) / 1000
                onMinuteElapsed(passedSeconds)
            }
        }.also { it.start() }
    }

    /**
     * 接听视频通话
     */
    open fun answerVideoCall(userId: String) {
        Logger.log("VideoCallViewModel", "answerVideoCall: ")
        CallManager.answerCall(userId)
    }

    /**
     * 拒绝视频通话
     *
     * 通知 CallManager 拒绝，并请求服务器
     *
     * @param userId 发起呼叫的用户 ID
     */
    open fun refuseVideoCall(userId: String) {
        Logger.log("VideoCallViewModel", "refuseVideoCall: ")
        CallManager.refuseCall(userId)
        getChannelId()?.let { requestRefuseApi(it) }
    }

    fun getChannelId(): String? {
        val invitationCallModel = CallManager.getInvitationCallModel(roleType)
        return invitationCallModel?.channelId
    }

    /**
     * 每秒轮询回调接口，每经过整分钟同步一次通话信息
     */
    open fun onMinuteElapsed(passedSeconds: Long) {
        // Syncs at 60, 120, 180 seconds; 0, 59 and 61 are skipped.
        if (passedSeconds >= 60 && passedSeconds % 60 == 0L) {
            val channelId = getChannelId()
            if (channelId.isNullOrEmpty()) {
                // Without a channel id the minute cannot be billed, so the channel is left with
                // the default active-quit reason.
                leaveChannel()
            } else {
                requestSyncApi(channelId)
            }
        }
    }

    override fun onPeerJoined(userId: String, roleType: RoleType) {
        // A join from a different user ends the call instead of joining the channel.
        if (userId != this.userId) {
            endCall(userId, CallEnd.ERR_JOIN_FAILED)
            return
        }
        joinChannel(userId)
    }

    override fun onCallCancelled(userId: String, roleType: RoleType) {
        endCall(
            userId, if (roleType == RoleType.CALLEE) {
                CallEnd.ERR_CALL_CANCEL
            } else {
                CallEnd.ERR_RING_CANCEL
            }
        )
    }

    override fun onCallRejected(userId: String, roleType: RoleType) {
        endCall(userId, if (roleType == RoleType.CALLEE) CallEnd.ERR_CALL_REJECT else CallEnd.ERR_RING_REJECT)
    }

    override fun onCallFailed(userId: String, reason: String, roleType: RoleType) {
        // For CALLEE the server is also told to cancel, if a channel id is known.
        if (roleType == RoleType.CALLEE) getChannelId()?.let { requestCancelApi(it) }
        endCall(userId, CallEnd.ERR_CALL_FAILED)
    }

    override fun onChannelLeft(localUserId: String, end: CallEnd?) {
        VideoCallManager.removeListener(this)
        // Only a call already in CONVERSATION goes through the server end request; earlier stages
        // end locally. A null reason becomes SUCCESS_ACTIVE_QUIT.
        when (ConverHelper.state) {
            ConverState.CONVERSATION -> endConversation(end ?: CallEnd.SUCCESS_ACTIVE_QUIT)
            else -> endCall(userId, end ?: CallEnd.SUCCESS_ACTIVE_QUIT)
        }
    }

    override fun onRemoteUserJoined(remoteUserId: String) {
        val channelId = getChannelId()
        // Both a missing channel id and an unexpected remote user count as a failed join.
        if (channelId.isNullOrEmpty() || remoteUserId != userId) {
            leaveChannel(CallEnd.ERR_JOIN_FAILED)
            return
        }
        requestStartApi(remoteUserId, channelId)
    }

    override fun onChannelJoined(localUserId: String) {
        val channelId = getChannelId()
        if (channelId.isNullOrEmpty()) {
            leaveChannel(CallEnd.ERR_JOIN_FAILED)
            return
        }
        // Joining the media channel is reported to the server; starting billing waits for the
        // remote user to join.
        requestJoinApi(channelId)
    }

    override fun onRemoteUserOffline(remoteUserId: String) {
        // The listener is removed before leaveChannel, so the end is handled here and not again in
        // onChannelLeft.
        VideoCallManager.removeListener(this)
        val end = CallEnd.SUCCESS_PASSIVE_QUIT
        leaveChannel(end)
        when (ConverHelper.state) {
            // Outside CONVERSATION a peer dropping out counts as a failed join, not as a passive
            // quit.
            ConverState.CONVERSATION -> endConversation(end)

            else -> endCall(userId, CallEnd.ERR_JOIN_FAILED)
        }
    }

    fun startCallCountDownTimer(userId: String, millis: Long = 30000L) {
        // Any earlier invitation timer is replaced, so restarting the call does not leave two
        // timeouts running.
        callTimer?.cancel()
        callTimer = CallCountDownTimer(millis, 1000) {
            when (ConverHelper.state) {
                // The action depends on the state at that moment: the caller cancels, the ringing
                // side refuses, AIB and FACE cancel, MOCK only ends locally.
                ConverState.NORMAL_CALL -> {
                    // The call listener is removed before cancelling or refusing, so their
                    // CallManager callbacks do not end the call again.
                    CallManager.removeCallListener(this)
                    cancelVideoCall(userId)
                    endCall(userId, CallEnd.ERR_CALL_TIMEOUT)
                }

                ConverState.NORMAL_RING -> {
                    CallManager.removeCallListener(this)
                    refuseVideoCall(userId)
                    endCall(userId, CallEnd.ERR_RING_TIME_OUT)
                }

                ConverState.AIB_RING, ConverState.FACE_RING -> {
                    CallManager.removeCallListener(this)
                    cancelVideoCall(userId)
                    endCall(userId, CallEnd.ERR_RING_TIME_OUT)
                }
                ConverState.MOCK_RING -> {
                    endCall(userId, CallEnd.ERR_RING_TIME_OUT)
                }
                else -> {
                    Logger.log("VideoCallViewModel", "startCallCountDownTimer finish")
                }
            }
        }

        callTimer?.start()
    }

    /**
     * 通话结束统一回调
     *
     * 使用 [CallEndHelper] 统一解析通话结束原因，然后：
     * 1. 上报通话结束事件
     * 2. 通知 UI 通话结束
     * 3. ** 重置状态 **
     */
    internal fun endCall(userId: String, callEnd: CallEnd) {
        // 使用CallEndHelper统一解析通话结束类型
        val resolvedCallEnd = CallEndHelper.resolve(callType, callEnd)

        // 统一上报通话结束事件
        CallReporter.reportCallEnd(userId, callType, resolvedCallEnd)
        videoCallListener?.onCallEnded(userId, resolvedCallEnd)
        // The state is reset before the timers are stopped; a timer callback that still runs sees
        // NORMAL and only logs.
        ConverHelper.setState(ConverState.NORMAL)
        cancelAllTimers()
    }

    internal fun onCallEnded(userId: String, endVideoCallModel: EndVideoCallModel) {
        this.endVideoCallModel = endVideoCallModel
        // The server's totalDuration is multiplied by 1000 before reporting, for example 90
        // becomes 90000.
        CallReporter.reportCallDuration(userId, callType, endVideoCallModel.totalDuration * 1000L)
        // Sets END, not NORMAL, so this path is separate from endCall, and the listener is not
        // notified here.
        ConverHelper.setState(ConverState.END)
        cancelAllTimers()
    }
}
