/*
 * Binds a remote voice-message row in a chat list: it resolves the audio to a local file, measures
 * its length, lays the row out for sent or received messages, and plays it on tap. bind first
 * calls downloadAudio when the model has no dataPath. That either reads the cached path at once or
 * waits for a download callback, and in both cases measureDuration fills model.duration. Layout,
 * tint, the seconds label and the unread badge follow from model fields. The click handler hands
 * the path to the shared AudioController and swaps the icon for an animation until its callback
 * reports the end.
 */
package com.poly.lite.module.chat.chat.adapter.viewholder

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.analytics.DownloadCache
import app.anim.ResourceUtils
import app.binding.BadgeBinding
import app.chat.adapter2.ChatColors
import app.common.AudioController
import app.common.UiUtils
import com.poly.lite.R
import com.poly.lite.module.chat.model.MessageInfo
import com.poly.lite.module.chat.model.RemoteVoiceMsg
import listener.MessageActionListener
import java.io.IOException

class MessageRemoteAudioVH(listData: List<MessageInfo>, listener: MessageActionListener?) : SoundMessageViewHolder(listData, listener) {


    /**
     * Returns whole seconds by preparing a throwaway MediaPlayer on the path; null or empty paths
     * and an IOException give 0.
     */
    private fun measureDuration(soundPath: String?): Int {
        if (soundPath == null || soundPath.isEmpty()) {
            return 0
        }
        val mediaPlayer = MediaPlayer()
        try {
            // Set the data source
            mediaPlayer.setDataSource(soundPath)
            mediaPlayer.prepare()
            // Integer division truncates, so 2,900 ms becomes 2.
            val duration = mediaPlayer.duration / 1000
            return duration
        } catch (e: IOException) {
            // An unreadable source falls through to a duration of 0
        } finally {
            // Stop the MediaPlayer
            mediaPlayer.stop()
            mediaPlayer.reset()
            mediaPlayer.release()
        }
        return 0
    }


    private fun downloadAudio(
        info: MessageInfo,
        msg: RemoteVoiceMsg,
    ) {
        // With no URL there is nothing to fetch; dataPath stays empty, so a tap shows the
        // download-failed toast.
        val voiceUrl = msg.voiceUrl ?: return
        // A cached URL is resolved synchronously, so the duration is set before bind draws the
        // label.
        if (DownloadCache.INSTANCE.isDownloaded(voiceUrl)) {
            val localPath = DownloadCache.INSTANCE.getLocalPath(voiceUrl)
            info.dataPath = localPath
            info.duration = measureDuration(localPath)
        } else {
            // Otherwise the path and duration arrive later in the callback, after this bind has
            // drawn the label from the old duration. A null or empty result leaves the model
            // untouched, so the next bind tries again.
            DownloadCache.INSTANCE.downloadWithCallback(voiceUrl) { s ->
                if (!s.isNullOrEmpty()) {
                    info.dataPath = s
                    info.duration = measureDuration(s)
                }
            }
        }
    }


    override fun bind(binding: BadgeBinding, i: Int, model: MessageInfo) {
        // Rows whose custom message is not a RemoteVoiceMsg are left unchanged.
        val customMsg = model.customMessage as? RemoteVoiceMsg ?: return
        if (model.dataPath.isNullOrEmpty()) {
            downloadAudio(model, customMsg)
        }
        // Sent messages mirror the layout: the icon is pinned to the parent's end (id 0) and
        // flipped 180 degrees, with the count and unread text chained leftward; received ones
        // chain rightward from the start.
        if (model.isSelf) {
            (binding.textCount.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                marginStart = UiUtils.dpToPx(0)
                marginEnd = UiUtils.dpToPx(10)
            }
            binding.imageIcon.rotation = 180f
            ConstraintSet().apply {
                clone(binding.rootLayout)
                connect(R.id.imageIcon, ConstraintSet.END, 0, ConstraintSet.END)
                clear(R.id.imageIcon, ConstraintSet.START)
                connect(R.id.textCount, ConstraintSet.END, R.id.imageIcon, ConstraintSet.START)
                clear(R.id.textCount, ConstraintSet.START)
                connect(R.id.unreadCountText, ConstraintSet.END, R.id.textCount, ConstraintSet.START)
                clear(R.id.unreadCountText, ConstraintSet.START)
                applyTo(binding.rootLayout)
            }
        } else {
            (binding.textCount.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                marginStart = UiUtils.dpToPx(10)
                marginEnd = UiUtils.dpToPx(0)
            }
            binding.imageIcon.rotation = 0F
            ConstraintSet().apply {
                clone(binding.rootLayout)
                connect(R.id.imageIcon, ConstraintSet.START, 0, ConstraintSet.START)
                clear(R.id.imageIcon, ConstraintSet.END)
                connect(R.id.textCount, ConstraintSet.START, R.id.imageIcon, ConstraintSet.END)
                clear(R.id.textCount, ConstraintSet.END)
                connect(R.id.unreadCountText, ConstraintSet.START, R.id.textCount, ConstraintSet.END)
                clear(R.id.unreadCountText, ConstraintSet.END)
                applyTo(binding.rootLayout)
            }
        }
        val tintColor = if (model.isSelf) ChatColors.getSelfTextColor() else ChatColors.getOtherTextColor()
        binding.textCount.text =
            ResourceUtils.getFormattedString(R.string.quote_seconds_voice, model.duration ?: 3)
        binding.textCount.setTextColor(tintColor)
        val v2TIMMessage = model.v2TIMMessage
        // The badge shows only for received messages whose local mark equals unreadMark.
        binding.tvUnread.visibility = if (!model.isSelf
            && v2TIMMessage != null && v2TIMMessage.localCustomInt == unreadMark
        ) View.VISIBLE else View.GONE
        ContextCompat.getDrawable(binding.root.context, R.drawable.ic_chat_play_icon)?.let {
            DrawableCompat.setTint(it, tintColor)
            binding.imageIcon.setImageDrawable(it)
        }
        // 设置播放状态的点击事件监听器
        binding.root.setOnClickListener {
            // Clicks are disabled for 500 ms and re-enabled by the postDelayed below, so a quick
            // double tap cannot start and stop playback at once.
            binding.root.isClickable = false
            val audioController = AudioController.instance
            // A tap while anything is playing only stops it and does not start this message.
            if (audioController.isPlaying) {
                audioController.stopPlayback()
            } else {
                val path = model.dataPath
                if (path.isNullOrEmpty()) {
                    UiUtils.showToast(binding.root.context, R.string.download_failed)
                } else {
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.play_voice_message
                    )?.let {
                        DrawableCompat.setTint(it, tintColor)
                        binding.imageIcon.setImageDrawable(it)
                    }
                    // Only an AnimationDrawable is animated; any other drawable yields null, so
                    // start and stop are skipped.
                    val playing = binding.imageIcon.drawable
                    val drawable = if (playing is AnimationDrawable) playing else null
                    drawable?.start()
                    // Marks the message read before playback, so the badge stays hidden when the
                    // row is bound again.
                    model.v2TIMMessage?.localCustomInt = readMark
                    binding.tvUnread.visibility = View.GONE
                    audioController.startPlayback(
                        path, object : AudioController.Callback {

                            override fun onFinished(isCompleted: Boolean) {
                                // Posting runs the icon reset on the view's thread whatever thread
                                // the callback arrives on.
                                binding.imageIcon.post {
                                    drawable?.stop()
                                    binding.imageIcon.setImageResource(R.drawable.ic_chat_play_icon)
                                }
                            }
                        })
                }
            }
            binding.root.postDelayed({ binding.root.isClickable = true }, 500)
        }

    }


}
