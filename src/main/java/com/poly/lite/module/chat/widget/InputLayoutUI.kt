package com.poly.lite.module.chat.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.AbstractChatInputBinding
import app.common.AudioController
import app.permission.Permissions
import com.poly.lite.R
import permission.PermissionDispatcher

/**
 * The chat's input row (layout_input_ui): the text field, the send button, and the buttons that open
 * the emoji and gift panels. Each goes to the listener; a send hands over the typed text. The
 * microphone (left icon) switches to voice input and the keyboard (right icon) back: a tap on the
 * voice area records with AudioController, a second tap hands the recording over, cancel drops it.
 */
class InputLayoutUI @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onSendText(text: String)
        fun onSendAudio(path: String, durationMs: Int)
        fun onEmojiClick()
        fun onGiftClick()
    }

    var listener: Listener? = null
    private val binding: AbstractChatInputBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_input_ui, this, true)
    val messageEdit: EditText = binding.messageEdit
    private var recordingCancelled = false

    init {
        binding.sendIcon.setOnClickListener {
            val text = messageEdit.text.toString().trim()
            if (text.isNotEmpty()) listener?.onSendText(text)
        }
        binding.emojiIcon.setOnClickListener { listener?.onEmojiClick() }
        binding.moreIcon.setOnClickListener { listener?.onGiftClick() }
        binding.leftIcon.setOnClickListener {
            // Recording needs the microphone: without it the permission is asked and the row stays as it is.
            if (PermissionDispatcher.hasPermissions(context, *Permissions.AUDIO)) showAudioInput(true)
            else PermissionDispatcher.requestPermissions(context as Activity, "", 0, *Permissions.AUDIO)
        }
        binding.rightIcon.setOnClickListener { showAudioInput(false) }
        binding.audioInput.setOnClickListener {
            if (binding.recordLayout.visibility == View.VISIBLE) stopRecording(false) else startRecording()
        }
        binding.cancelIcon.setOnClickListener { stopRecording(true) }
    }

    private fun showAudioInput(audio: Boolean) {
        if (!audio && binding.recordLayout.visibility == View.VISIBLE) stopRecording(true)
        binding.leftIcon.visibility = if (audio) View.GONE else View.VISIBLE
        messageEdit.visibility = if (audio) View.GONE else View.VISIBLE
        binding.rightIcon.visibility = if (audio) View.VISIBLE else View.GONE
        binding.audioInput.visibility = if (audio) View.VISIBLE else View.GONE
    }

    private fun startRecording() {
        recordingCancelled = false
        binding.recordLayout.visibility = View.VISIBLE
        binding.audioInput.setText(R.string.chat_voice_send)
        // The controller reports on its timer's thread when the minute is up, so the result is taken on the main thread.
        AudioController.instance.startRecording(context) { recorded -> post { onRecorded(recorded) } }
    }

    private fun stopRecording(cancel: Boolean) {
        recordingCancelled = cancel
        AudioController.getTimer()?.cancel()
        AudioController.setTimer(null)
        AudioController.setSeconds(0)
        AudioController.instance.stopRecording()
    }

    private fun onRecorded(recorded: Boolean) {
        binding.recordLayout.visibility = View.GONE
        binding.audioInput.setText(R.string.chat_voice_record)
        val path = AudioController.instance.path
        if (recorded && !recordingCancelled && path != null) listener?.onSendAudio(path, AudioController.instance.duration)
    }
}
