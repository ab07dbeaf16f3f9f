/*
 * Shows a bottom sheet of stored conversations so a message can be forwarded to one or more of
 * them through forwardUsersListener. Conversations load from the database off the main thread into
 * the upper list. A row tap forwards at once unless the title has switched on selection mode,
 * where taps instead add or remove entries in a lower list that is visible only while it holds
 * entries. Both adapters' callbacks keep the title text and the lower list's visibility in step.
 */
package com.poly.lite.module.chat.chat.action

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.RecyclerPairBinding
import app.chat.adapter.ConversationAdapter
import app.chat.adapter.SelectableConversationAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.poly.lite.R
import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.db.entity.ConversationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.anim.ActivityUtils

class ForwardMsgPopup(
    context: Context,
    private val forwardUsersListener: (List<ConversationModel>) -> Unit,
) :
    BottomPopupView(context) {

    /**
     * Upper list of all conversations; its isSelectionMode flag decides whether a row tap forwards
     * or toggles a pick.
     */
    private val conversationAdapter by lazy { SelectableConversationAdapter() }
    /**
     * Lower list of picked conversations; its conversationList is what a multi-forward sends.
     */
    private val selectedUserAdapter by lazy { ConversationAdapter() }

    override fun getImplLayoutId() = R.layout.layout_forward_msg

    /**
     * Caps the sheet at 85% of screen height, e.g. 2000 px gives 1700.
     */
    override fun getMaxHeight(): Int {
        return (ActivityUtils.getScreenHeight(context) * 0.85f).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        // If no binding is found, nothing below runs and the sheet shows without adapters or
        // listeners.
        val binding = DataBindingUtil.getBinding<RecyclerPairBinding>(popupImplView)
        binding?.let { ui ->
            ui.firstRecyclerView.adapter = conversationAdapter
            ui.secondRecyclerView.adapter = selectedUserAdapter

            // Clicks are disabled for 500 ms to ignore repeated taps
            val backView: View = ui.imageView
            backView.setOnClickListener {
                backView.isClickable = false
                dismiss()
                backView.postDelayed({ backView.isClickable = true }, 500L)
            }

            val switchView: View = ui.titleView
            // The title works as a toggle: its isSelected state is copied into the adapter's
            // selection mode.
            switchView.setOnClickListener {
                switchView.isClickable = false
                ui.titleView.isSelected = !ui.titleView.isSelected
                conversationAdapter.isSelectionMode = ui.titleView.isSelected
                ui.titleView.text = context.getString(
                    if (conversationAdapter.isSelectionMode) R.string.cancel
                    else R.string.forward
                )

                // This check runs after the toggle, so a tap with picks already made both flips
                // the mode and sends the picks, then closes. With nothing picked, the tap only
                // switches mode.
                if (!selectedUserAdapter.isEmpty()) {
                    forwardUsersListener.invoke(selectedUserAdapter.conversationList)
                    dismiss()
                }
                switchView.postDelayed({ switchView.isClickable = true }, 500L)
            }

            // The database read runs on IO, and the result is handed to the adapter back on Main.
            lifecycleScope.launch(Dispatchers.Main) {
                val conversations = withContext(Dispatchers.IO) {
                    AppDatabase.getDatabase().translateMsgDao().getAllConversations()
                }
                conversationAdapter.setDatas(conversations)
            }

            // In selection mode the row's state feeds the lower list. Otherwise one tap forwards
            // that single conversation and closes.
            conversationAdapter.setSelectListener { conversation, isSelected ->
                if (conversationAdapter.isSelectionMode) {
                    if (isSelected) {
                        if (ui.secondRecyclerView.visibility != View.VISIBLE) {
                            ui.secondRecyclerView.visibility = View.VISIBLE
                        }
                        selectedUserAdapter.addConversation(conversation)
                    } else {
                        selectedUserAdapter.removeConversation(conversation)
                        if (selectedUserAdapter.isEmpty()) {
                            ui.secondRecyclerView.visibility = View.GONE
                        }
                    }
                } else {
                    forwardUsersListener.invoke(listOf(conversation))
                    dismiss()
                }

                // While in selection mode the title shows the pick count through forward_send,
                // e.g. three picks fill it with 3, or goes back to cancel when none remain.
                if (ui.titleView.isSelected) {
                    ui.titleView.text = if (selectedUserAdapter.isEmpty()) {
                        context.getString(R.string.cancel)
                    } else {
                        String.format(
                            context.getString(R.string.forward_send),
                            selectedUserAdapter.conversationList.size
                        )
                    }
                }
            }

            selectedUserAdapter.setItemRemovedListener { conversation ->
                if (selectedUserAdapter.isEmpty()) {
                    ui.secondRecyclerView.visibility = View.GONE
                }

                // A removal from the lower list is passed to the upper list so that row can
                // update. The title is then refreshed the same way as after a row tap.
                conversationAdapter.notifyConversationChanged(conversation)
                if (ui.titleView.isSelected) {
                    ui.titleView.text = if (selectedUserAdapter.isEmpty()) {
                        context.getString(R.string.cancel)
                    } else {
                        String.format(
                            context.getString(R.string.forward_send),
                            selectedUserAdapter.conversationList.size
                        )
                    }
                }
            }
        }

    }

}
