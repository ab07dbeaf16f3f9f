/*
 * Shows a dialog where one of six reason labels is picked as a single choice, then reports the
 * shown user through ApiProvider with the index of that reason. createContentView wires the
 * labels, the avatar, the id text and the submit and close views. submitReport blocks repeat taps
 * with the reporting flag, closes the dialog at once and handles the result asynchronously. On
 * success it shows a thank-you toast, saves the user as blocked in the local database, and only
 * after that save calls back does it post a ReportEvent with the user id and remark.
 */
package com.poly.lite.module.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.OrderDetailBinding
import app.async.Callback
import com.poly.lite.R
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.local.db.DBHelper
import com.poly.lite.data.model.user.User
import app.dialog.BaseDialog
import event.EventBusRegistry
import event.ReportEvent
import app.msg.BlockUser
import app.session.AppSession
import app.anim.ResourceUtils
import android.widget.Toast
import app.anim.ToastUtils
import app.anim.loadImage

/**
 * Dialog for reporting a user, with a choice of reasons.
 */
class ReportUserDialog(context: Context, val user: User, val remark: String?) :
    BaseDialog(context) {

    /**
     * Set while a report request is in flight and cleared in its callback, so a second tap on
     * submit does nothing until the first answer arrives.
     */
    private var reporting: Boolean = false

    /**
     * Assigned in createContentView, so it must not be read before the content view is built.
     */
    private lateinit var binding: OrderDetailBinding

    override fun setupWindow(window: Window) {
        super.setupWindow(window)
        window.setWindowAnimations(R.style.DialogAnim)
    }

    override fun createContentView(inflater: LayoutInflater, container: FrameLayout): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_report_user, container, false)
        // The position of each label in this array is the reason index sent to the server, so
        // reordering it changes what is reported.
        val texts = arrayOf<TextView>(
            binding.titleText,
            binding.subtitleText,
            binding.priceText,
            binding.countText,
            binding.statusText,
            binding.dateText
        )
        for ((index, textView) in texts.withIndex()) {
            textView.setOnClickListener {
                // Only the clicked reason stays selected
                texts.forEachIndexed { i, view -> view.isSelected = i == index }
            }
        }
        // First reason is selected by default
        texts[0].isSelected = true
        // Shows the reported user's id through a formatted string resource.
        binding.remarkText.text = ResourceUtils.getFormattedString(R.string.report_user_id, user.userId)
        binding.ivAvatar.loadImage(user.avatar)
        binding.actionText.setOnClickListener {
            submitReport(texts)
        }
        binding.icon.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    /**
     * Submit Report
     */
    private fun submitReport(texts: Array<TextView>) {
        if (reporting) return
        reporting = true
        // A click always leaves exactly one label selected and the first starts selected, so this
        // is 0 to 5 and not -1 in practice.
        val reportIndex = texts.indexOfFirst { it.isSelected }
        val anchorId = user.userId
        ApiProvider.reportAnchor(anchorId, reportIndex, "") { ret ->
            reporting = false
            if (ret) {
                showToast()
                DBHelper.get().createBlockUser(BlockUser(anchorId, true), object : Callback<Boolean> {
                    override fun accept(result: Boolean) {
                        EventBusRegistry.post(ReportEvent(anchorId, remark))
                    }
                })
            } else {
                // Uses the application context because the dialog has already been dismissed by
                // the time the request answers.
                ToastUtils.showShortRes(AppSession.getAppContext(), R.string.toast_report_failure)
            }
        }
        // Runs right after the request starts, before its result, so the toasts and the block are
        // handled while the dialog is gone.
        dismiss()
    }

    private fun showToast() {
        Toast.makeText(
            context, ResourceUtils.getString2(R.string.toast_report_thanks), Toast.LENGTH_LONG
        ).show()
    }

}
