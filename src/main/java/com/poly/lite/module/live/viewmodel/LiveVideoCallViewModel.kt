/*
 * Drives one video call screen along two paths chosen by callType: MOCK calls play a downloaded
 * video, feed scripted text messages and count down from the video's length, while other calls
 * defer to BaseVideoCallViewModel and VideoCallManager. Chat messages flow from AppSession's
 * messageEvent through messageObserver into the LiveData fields the UI observes. Call progress is
 * shared through ConverHelper.state, which downloadMockVideo moves from CONNECTING to CONVERSATION
 * and leaveChannel reads to decide how a mock call ends. registerIMListener must be paired with
 * removeListeners, because the observer is attached with observeForever. Anchor info, photos and
 * videos are fetched once and then served from fields.
 */
package com.poly.lite.module.live.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.poly.lite.R
import com.poly.lite.app.user.UserState
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.anchor.MediaInfo
import com.poly.lite.data.model.call.EndVideoCallModel
import com.poly.lite.helper.AIAHelper
import com.poly.lite.helper.FakeScriptHelper
import com.poly.lite.module.chat.model.AskGiftMsg
import com.poly.lite.module.chat.model.AskRechargeMsg
import com.poly.lite.module.chat.model.DynamicEmojiMsg
import com.poly.lite.module.chat.model.MessageInfo
import com.poly.lite.module.chat.model.TranslateTextMsg
import com.poly.lite.widgets.player.ExoMediaPlayer
import com.poly.lite.widgets.player.ExoVideoView
import com.poly.lite.widgets.player.VideoPlayer
import logging.Logger
import app.session.AppSession
import videocall.VideoCallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import conversation.ConverHelper
import app.upgrade.ChatPriceHelper
import kotlin.random.Random

/**
 * Registers itself as prepared, completion and error listener on the mock video view, so player
 * events set totalSeconds or end the call.
 */
class LiveVideoCallViewModel : BaseVideoCallViewModel(),VideoPlayer.OnPreparedListener, VideoPlayer.OnCompletionListener, VideoPlayer.OnErrorListener {
    private var anchorInfo: AnchorInfo? = null
    /**
     * These flags mark a finished fetch, so an empty result is not requested again.
     */
    private var photosLoaded = false
    private var videosLoaded = false
    /**
     * Stays 0 until onPrepared runs, so before that a mock call reports false to 0 as its
     * remaining time.
     */
    private var totalSeconds: Long = 0
    private var videos = arrayListOf<MediaInfo>()
    private var photos = arrayListOf<MediaInfo>()
    private val _chatReady = MutableLiveData<Boolean>()
    private val _textMessage = MutableLiveData<String>()
    private val _askGiftMsg = MutableLiveData<AskGiftMsg>()
    private val _dynamicEmojiMsg = MutableLiveData<DynamicEmojiMsg>()
    private val _askRechargeMsg = MutableLiveData<AskRechargeMsg>()

    private val _elapsedSeconds = MutableLiveData<Long>()
    /**
     * The first value is true while time is left (mock) or while the total falls in 1..120 seconds
     * (real); the second is the seconds.
     */
    private val _remainingTime = MutableLiveData<Pair<Boolean, Long>>()

    private val messageObserver = Observer<MessageInfo?> { message ->
        if (message == null || userId != message.userID) return@Observer
        when (message.msgType) {
            0 -> {
                // A null textContent returns without posting anything.
                _textMessage.value = message.textContent ?: return@Observer
            }

            133 -> {
                _askGiftMsg.value = message.customMessage as AskGiftMsg
            }

            136 -> {
                _dynamicEmojiMsg.value = message.customMessage as DynamicEmojiMsg
            }

            168 -> {
                _askRechargeMsg.value = message.customMessage as AskRechargeMsg
            }

            169 -> {
                // Only the original text of the translated message is shown.
                _textMessage.value = (message.customMessage as TranslateTextMsg).originalContent
            }

        }
    }

    val chatReady: LiveData<Boolean>
        get() = _chatReady
    val textMessage: LiveData<String>
        get() = _textMessage
    val askGiftMsg: LiveData<AskGiftMsg>
        get() = _askGiftMsg
    val dynamicEmojiMsg: LiveData<DynamicEmojiMsg>
        get() = _dynamicEmojiMsg
    val askRechargeMsg: LiveData<AskRechargeMsg>
        get() = _askRechargeMsg
    val elapsedSeconds: LiveData<Long>
        get() = _elapsedSeconds
    val remainingTime: LiveData<Pair<Boolean, Long>>
        get() = _remainingTime

    private fun updateRemainingTime(elapsed: Long) {
        // A mock call runs out when elapsed reaches the video length; for example, with
        // totalSeconds 90 and elapsed 60 it posts true to 30.
        if (callType == CallType.MOCK) {
            // 计算剩余时间
            val remain = totalSeconds - elapsed
            if(remain <= 0){
                _remainingTime.value = false to 0L
            }else{
                _remainingTime.value = true to remain
            }
            return
        }
        // For example, with a balance of 0 and elapsed 75: sec is 0 and firstHolduptime is 60 - 15
        // = 45, so total is 45 and the pair is true to 45; with a balance of 30 at price 10, total
        // is 180 + 45 = 225, outside 1..120, so false.
        val gem = ChatPriceHelper.getChatPrice(userId)
        val sec = UserState.INSTANCE.gemsBalance / gem * 60
        val firstHolduptime = 60L - elapsed % 60L
        // 余额可通话秒数加上当前这一分钟剩余的秒数
        val total = sec + firstHolduptime
        val inCalling = total in 1L..120L
        _remainingTime.value = inCalling to total
    }

    private fun createVideoView(context: Context): ExoVideoView {
        // Inflated with no parent, so the caller must attach it; looping is off so that playback
        // ends and onCompletion can close the call.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_asset_gl_player, null) as ExoVideoView
        view.initMediaPlayer()
        view.setLooping(false)
        view.setOnCompletionListener(this)
        view.setOnErrorListener(this)
        view.setOnPreparedListener(this)
        return view
    }

    private fun downloadMockVideo() {
        // CONNECTING is set before the coroutine starts, so the state check in the download
        // callback sees it.
        ConverHelper.setState(ConverState.CONNECTING)
        viewModelScope.launch {
            val callModel = AIAHelper.getInstance().findFirstByUserId(userId)
            // Only a record whose file is not yet on disk is downloaded; a missing record or an
            // existing file both take the else branch.
            if (callModel != null && !FileUtils.isFileExists(callModel.downloadedPath)) {
                startConnectCountDownTimer(userId)
                AIAHelper.getInstance().downloadFakeVideo(callModel) {
                    // If the call left CONNECTING while downloading, for example because the
                    // connect timer ran out, the late callback does not start the tick timer.
                    if (ConverHelper.state == ConverState.CONNECTING) {
                        connectTimer?.cancel()
                        startTickTimer()
                        ConverHelper.setState(ConverState.CONVERSATION)
                    }
                }
            } else {
                // 没有视频
                val delay = Random.nextLong(2000, 4000)
                delay(delay)
                connectTimer?.cancel()
                startTickTimer()
                ConverHelper.setState(ConverState.CONVERSATION)
            }
        }
    }

    override fun answerVideoCall(userId: String) {
        // For a mock call the local connect flow starts at once; the server is told on IO, and a
        // failure there does not stop the call.
        if (callType == CallType.MOCK) {
            downloadMockVideo()
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    ApiProvider.answerMockRing(userId)
                } catch (e: Exception){

                }
            }
            return
        }
        super.answerVideoCall(userId)
    }

    companion object {}


    override fun onMinuteElapsed(elapsed: Long) {
        // Mock calls skip the base per-minute handling, but both kinds post elapsed time and
        // update the remaining time.
        if (callType != CallType.MOCK) {
            super.onMinuteElapsed(elapsed)
        }
        _elapsedSeconds.value = elapsed
        updateRemainingTime(elapsed)
    }

    override fun onNetworkEvent(channelId: String) {
        super.onNetworkEvent(channelId)
        // Base handling runs first; chatReady is set only for this view model's own channel.
        if (getChannelId() != channelId) return
        _chatReady.value = true
    }

    override fun onPrepared(mediaPlayer: VideoPlayer) {
        val p = mediaPlayer as? ExoMediaPlayer
        // 毫秒转为秒
        totalSeconds = (p?.duration ?: 0L) / 1000L
    }

    override fun onError(mediaPlayer: VideoPlayer, error: String) {
        endCall(userId, CallEnd.ERR_PLAY_VIDEO_FAILED)
    }

    override fun onCompletion(mediaPlayer: VideoPlayer) {
        // For mock calls leaveChannel ignores this reason and decides by ConverHelper.state.
        leaveChannel(CallEnd.SUCCESS_PASSIVE_QUIT)
    }

    /**
     * Order: a passed info replaces the cache, otherwise the cache is returned, otherwise it is
     * fetched on IO; a failed fetch returns null and leaves the cache empty, so a later call tries
     * again.
     */
    suspend fun getAndSetUserInfo(userId: String, info: AnchorInfo? = null): AnchorInfo? {
        if (info != null) {
            anchorInfo = info
            return anchorInfo
        }
        if (anchorInfo != null) {
            return anchorInfo
        }
        try {
            anchorInfo = withContext(Dispatchers.IO) {
                ApiProvider.fetchCallUserInfo(userId)
            }
            return anchorInfo
        } catch (e: Exception) {

        }
        return null
    }

    suspend fun getPhotos(userId: String): List<MediaInfo> {
        // A failed fetch leaves photosLoaded false, so the next call retries.
        if (photos.isNotEmpty() || photosLoaded) return photos
        try {
            val apiResult = withContext(Dispatchers.IO) {
                ApiProvider.fetchMedias(userId, mediaType = "photo")
            }
            // A null result still sets the loaded flag, so an empty list is returned from then on.
            apiResult?.let { photos.addAll(it) }
            photosLoaded = true
            Logger.log("VideoCallViewModel", "getPhotos: apiResult=${apiResult != null}")
        } catch (e: Exception) {

        }
        return photos
    }

    suspend fun getVideos(userId: String): List<MediaInfo> {
        // Same caching rules as getPhotos, kept in separate fields.
        if (videos.isNotEmpty() || videosLoaded) return videos
        try {
            val apiResult = withContext(Dispatchers.IO) {
                ApiProvider.fetchMedias(userId, mediaType = "video")
            }
            apiResult?.let {
                videos.addAll(it)
            }
            videosLoaded = true
            Logger.log("VideoCallViewModel", "getVideos: apiResult=${apiResult != null}")
        } catch (e: Exception) {

        }
        return videos
    }

    fun registerIMListener() {
        // Session messages are cleared before the observer is attached.
        AppSession.INSTANCE.clearMessages()
        AppSession.INSTANCE.messageEvent.observeForever(messageObserver)
        if (callType == CallType.MOCK) {
            // Scripted lines for mock calls are posted to textMessage, like real text messages.
            FakeScriptHelper.startSendMsg(userId = this.userId, callback = {
                _textMessage.value = it
            } )
        }
    }

    fun removeListeners() {
        AppSession.INSTANCE.messageEvent.removeObserver(messageObserver)
        if (callType == CallType.MOCK) {
            FakeScriptHelper.stop()
        }
    }

    override fun leaveChannel(callEnd: CallEnd) {
        // A mock call that reached CONVERSATION ends with its elapsed seconds and the current
        // balance; one that never connected ends as a connect failure.
        if (callType == CallType.MOCK) {
            if (ConverHelper.state == ConverState.CONVERSATION) {
                val res = EndVideoCallModel(
                    this._elapsedSeconds.value ?: 0,
                    UserState.INSTANCE.gemsBalance
                )
                onCallEnded(userId, res)
            } else {
                endCall(userId, CallEnd.ERR_CONNECT_FAILED)
            }
            return
        }
        super.leaveChannel(callEnd)
    }

    override fun refuseVideoCall(userId: String) {
        if (callType == CallType.MOCK) {
            // The server is told in the background while the call ends locally at once, without
            // waiting for the reply.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    ApiProvider.hangupMockRing(userId)
                } catch (e: Exception) {

                }
            }
            endCall(userId, CallEnd.ERR_RING_REJECT)
            return
        }
        super.refuseVideoCall(userId)
    }

    fun createPreviewView(context: Context, local: Boolean): View {
        // The local view always comes from VideoCallManager; the remote view is the mock video
        // player for MOCK calls.
        return if (local) {
            VideoCallManager.createLocalView(context)
        } else {
            if (callType == CallType.MOCK) {
                createVideoView(context)
            } else {
                VideoCallManager.createRemoteView(context, userId)
            }

        }
    }

    fun releaseResources() {
        VideoCallManager.release()
    }
}
