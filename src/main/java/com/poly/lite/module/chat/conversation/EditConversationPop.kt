package com.poly.lite.module.chat.conversation

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.poly.lite.R

/**
 * The long-press menu of a conversation row: pin (or unpin, when pinned) and delete. Each item closes
 * the menu and runs its action.
 */
class EditConversationPop(
    context: Context,
    private val isPinned: Boolean,
    private val onPin: () -> Unit,
    private val onDelete: () -> Unit,
) : BubbleAttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_edit_conversation

    override fun onCreate() {
        super.onCreate()
        val pin = popupImplView.findViewById<TextView>(R.id.tvPin)!!
        pin.setText(if (isPinned) R.string.conversation_unpin else R.string.conversation_pin)
        pin.setOnClickListener {
            dismiss()
            onPin()
        }
        popupImplView.findViewById<TextView>(R.id.tvDelete)!!.setOnClickListener {
            dismiss()
            onDelete()
        }
    }
}
