/*
 * A bubble popup attached to a chat message offers copy, delete, forward, more and recall actions.
 * onCreate reads the data binding of the inflated layout and hides rows. Then it wires each row's
 * click so that the row disables itself, dismisses the popup, runs or hands off its action, and
 * re-enables itself 500 ms later. Delete, more and recall go to the MsgActionListener. Forward
 * opens a ForwardMsgPopup and re-sends the message through IMKit to each chosen conversation,
 * choosing the send call by msgType.
 */
package com.poly.lite.module.chat.chat.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.poly.lite.R
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.db.entity.ConversationModel
import com.poly.lite.module.chat.model.MessageInfo
import com.poly.lite.module.chat.model.RemoteImageMsg
import app.binding.ContentDetailBinding
import listener.MsgActionListener

/**
 * msg supplies the type, text and media fields that decide which rows show and what forwarding
 * sends, and the listener receives delete, more and recall.
 */
class MsgActionPopup(
    context: Context,
    private val msg: MessageInfo,
    private val onMsgActionListener: MsgActionListener
) :
    BubbleAttachPopupView(context) {

    /**
     * BubbleAttachPopupView inflates this layout as popupImplView, which is where onCreate looks
     * up the binding.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_msg_action_popup
    }

    override fun onCreate() {
        super.onCreate()
        // If the layout carries no binding, nothing below runs, so no row is hidden and no click
        // listener is set.
        val contentDetail = DataBindingUtil.findBinding<ContentDetailBinding>(popupImplView) ?: return
        System.currentTimeMillis()

        with(contentDetail) {
            // Recall, delete, more and forward rows and their dividers are hidden unconditionally,
            // which leaves copy as the only row that can stay visible.
            tvRecall.visibility = View.GONE
            divider4.visibility = View.GONE
            tvDelete.visibility = View.GONE
            divider2.visibility = View.GONE
            tvMore.visibility = View.GONE
            divider3.visibility = View.GONE
            divider1.visibility = View.GONE
            tvForward.visibility = View.GONE

            // Copy stays only for msgType 0, the type that forwarding sends as plain text.
            if (msg.msgType != 0) {
                tvCopy.visibility = View.GONE
                divider1.visibility = View.GONE
            }

            tvCopy.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Turning off clickability blocks a second tap from repeating the action, and
                    // the postDelayed below restores it after 500 ms.
                    tvCopy.isClickable = false
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText(null, msg.textContent)
                    )
                    // The clipboard write happens before the popup is dismissed, so the toast
                    // confirms a copy that has already been made.
                    Toast.makeText(context, "Copy successfully", Toast.LENGTH_SHORT).show()

                    dismiss()
                    tvCopy.postDelayed(
                        object : Runnable {
                            override fun run() {
                                tvCopy.isClickable = true
                            }
                        },
                        500
                    )
                }
            })

            tvDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    tvDelete.isClickable = false
                    // Delete and the other listener actions dismiss the popup first, so the
                    // listener runs while the popup is already closing.
                    dismiss()
                    onMsgActionListener.onDelete()
                    tvDelete.postDelayed(
                        object : Runnable {
                            override fun run() {
                                tvDelete.isClickable = true
                            }
                        },
                        500
                    )
                }
            })

            tvForward.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    tvForward.isClickable = false
                    dismiss()
                    // The picker's callback runs once with the list of selected conversations, and
                    // each one is addressed by its userID.
                    XPopup.Builder(context).asCustom(ForwardMsgPopup(context, { conversations: List<ConversationModel> ->
                        // Re-send the message to every selected conversation, depending on its type
                        conversations.forEach {
                            // Example: a msgType 32 image is re-sent as a RemoteImageMsg built
                            // from dataPath and imgSize, with a missing size giving width and
                            // height 0. It goes out as custom type 132 tagged "remote_image", the
                            // same pair used when forwarding a 132 message. Types not listed send
                            // nothing.
                            when (msg.msgType) {
                                0 -> IMKit.sendTextMessage(msg.textContent.orEmpty(), it.userID)
                                32 -> IMKit.sendCustomMessage(
                                    RemoteImageMsg(
                                        msg.dataPath.orEmpty(),
                                        msg.imgSize?.width ?: 0,
                                        msg.imgSize?.height ?: 0
                                    ),
                                    132,
                                    "remote_image",
                                    it.userID
                                )
                                // Voice forwarding passes dataPath and duration unchanged, with no
                                // orEmpty fallback for the path.
                                48 -> IMKit.sendVoiceMessage(
                                    msg.dataPath,
                                    msg.duration,
                                    it.userID
                                )
                                132 -> IMKit.sendCustomMessage(
                                    msg.customMessage,
                                    132,
                                    "remote_image",
                                    it.userID
                                )
                                // Type 136 reuses the message's customMessage object under the
                                // "dynamic_emoji" tag.
                                136 -> {
                                    IMKit.sendCustomMessage(
                                        msg.customMessage,
                                        136,
                                        "dynamic_emoji",
                                        it.userID
                                    )
                                }
                            }
                        }
                    })).show()

                    // The row becomes clickable again 500 ms after the tap, whether or not the
                    // forward picker has been closed by then.
                    tvForward.postDelayed(
                        object : Runnable {
                            override fun run() {
                                tvForward.isClickable = true
                            }
                        },
                        500
                    )
                }
            })

            tvMore.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    tvMore.isClickable = false

                    dismiss()
                    onMsgActionListener.onMore()

                    tvMore.postDelayed(
                        object : Runnable {
                            override fun run() {
                                tvMore.isClickable = true
                            }
                        },
                        500
                    )
                }
            })

            tvRecall.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    tvRecall.isClickable = false
                    dismiss()
                    // Recall, like delete and more, leaves the actual recall work entirely to the
                    // listener.
                    onMsgActionListener.onRecall()
                    tvRecall.postDelayed(
                        object : Runnable {
                            override fun run() {
                                tvRecall.isClickable = true
                            }
                        },
                        500
                    )
                }
            })
        }
    }

}
