/*
 * Confirms blocking a user in a dialog that shows the user's avatar and id. Tapping contentText
 * calls the block API. On success it shows a toast, stores the user as a BlockUser in the local
 * database and, once that store reports back, posts a ReportEvent with the user id. Tapping
 * statusIcon just closes the dialog.
 */
package com.poly.lite.module.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.anim.ResourceUtils
import app.anim.ToastUtils
import app.anim.loadImage
import app.binding.StatusRowBinding
import app.async.Callback
import app.dialog.BaseDialog
import event.EventBusRegistry
import event.ReportEvent
import app.msg.BlockUser
import app.session.AppSession
import com.poly.lite.R
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.local.db.DBHelper
import com.poly.lite.data.model.user.User

/**
 * 拉黑用戶確認對話框
 */
class BlockUserDialog(
    context: Context,
    val user: User
) : BaseDialog(context) {

    private lateinit var binding: StatusRowBinding

    override fun setupWindow(window: Window) {
        super.setupWindow(window)
        window.setWindowAnimations(R.style.fade_anim)
    }

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_block_user, frameLayout, false)

        // 同意拉黑
        binding.contentText.setOnClickListener { onClickBlockUser() }
        // 取消
        binding.statusIcon.setOnClickListener { dismiss() }

        // 是否显示用户头像
        if (user.avatar.isNullOrEmpty()) {
            // With no avatar URL the image view is removed from the layout instead of loading an
            // empty source.
            binding.ivAvatar.visibility = View.GONE
        } else {
            binding.ivAvatar.loadImage(user.avatar)
        }
        // 设置用户ID
        binding.timeText.text = ResourceUtils.getFormattedString(R.string.chat_user_fmt, user.userId)

        return binding.root
    }

    /**
     * 執行拉黑操作（API調用 + 本地存儲）
     */
    private fun onClickBlockUser() {
        ApiProvider.blockUser(user.userId) { success ->
            if (success) {
                ToastUtils.showShortRes(AppSession.getAppContext(), R.string.anchor_report_success)
                DBHelper.get().createBlockUser(BlockUser(user.userId, false),
                    object : Callback<Boolean> {
                        override fun accept(result: Boolean) {
                            // accept ignores its boolean, so the event is posted whatever the
                            // database call reports.
                            EventBusRegistry.post(ReportEvent(user.userId))
                        }
                    })
            } else {
                ToastUtils.showShortRes(AppSession.getAppContext(), R.string.io_data_error)
            }
        }
        // Dismissal follows the blockUser call rather than sitting in its callback, so the dialog
        // closes on either outcome; the toasts use the application context so they do not rely on
        // the dialog.
        dismiss()
    }

}
