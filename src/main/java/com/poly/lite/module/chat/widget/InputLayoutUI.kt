package com.poly.lite.module.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.poly.lite.R

/**
 * The chat's input row (layout_input_ui): the text field, the send button, and the buttons that open
 * the emoji and gift panels. Each goes to the listener; a send hands over the typed text.
 */
class InputLayoutUI @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onSendText(text: String)
        fun onEmojiClick()
        fun onGiftClick()
    }

    var listener: Listener? = null
    val messageEdit: EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_input_ui, this, true)
        messageEdit = findViewById<EditText>(R.id.messageEdit)!!
        findViewById<android.view.View>(R.id.sendIcon)!!.setOnClickListener {
            val text = messageEdit.text.toString().trim()
            if (text.isNotEmpty()) listener?.onSendText(text)
        }
        findViewById<android.view.View>(R.id.emojiIcon)!!.setOnClickListener { listener?.onEmojiClick() }
        findViewById<android.view.View>(R.id.moreIcon)!!.setOnClickListener { listener?.onGiftClick() }
    }
}
