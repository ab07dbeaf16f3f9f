package app.chat.adapter2

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.anim.ActivityUtils
import app.anim.AppUtils
import app.anim.ResourceUtils
import app.common.TimeFormatter
import app.anim.loadImage
import app.list.BaseViewHolder
import app.binding.LoadingItemBinding2
import app.async.Callback
import app.msg.OfficialMsgRecord
import com.facebook.drawee.backends.pipeline.Fresco
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.base.BaseActivity
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.local.db.DBHelper
import com.poly.lite.module.chat.model.MessageInfo
import com.poly.lite.module.chat.model.OfficialMsg
import com.poly.lite.module.deeplink.DeepLinkDispatcher

class OfficialMessageHolder(private val dispatcher: DeepLinkDispatcher?) :
    BaseViewHolder<MessageInfo> {
    private var activity: BaseActivity? = null
    /**
     * Set at the start of bind, even for messages that are not OfficialMsg, and compared by
     * reference in every callback.
     */
    private var boundInfo: MessageInfo? = null

    private fun onButtonClick(model: MessageInfo, officialMessage: OfficialMsg, view: View) {
        handleUri(model, officialMessage.uri)
    }

    private fun checkTaskStatus(info: MessageInfo, msg: OfficialMsg) {
        if (msg.uri.isNullOrEmpty()) {
            return // not have a task uri
        }
        val uri = Uri.parse(msg.uri)
        if (uri.scheme + "://" + uri.authority == "polylite://do_task") {
            // a stored record means the task was already done
            DBHelper.get().getOfficialMessage(info.msgID, object : Callback<OfficialMsgRecord> {
                override fun accept(t: OfficialMsgRecord?) {
                    // A result that arrives after the row was rebound to another message is
                    // dropped.
                    if (t != null && boundInfo === info) {
                        binding.icon.setImageResource(R.drawable.ic_task_received)
                        binding.icon.visibility = View.VISIBLE
                        binding.titleText.setEnabled(false)
                    }
                }
            })
        }
    }

    private fun handleUri(info: MessageInfo, stringUri: String?) {
        // A null dispatcher yields null rather than true, so the uri falls through to the built-in
        // handling.
        if (dispatcher?.dispatch(stringUri, null) == true) {
            return
        }
        if (stringUri != null && stringUri.startsWith("polylite://do_task")) {
            val uri = Uri.parse(stringUri)
            handleTaskUri(info, uri)
        } else {
            // If bind found no BaseActivity, the tap does nothing.
            activity?.let { AppUtils.openIntentUri(it, stringUri) }
        }
    }

    private fun handleTaskUri(info: MessageInfo, uri: Uri) {
        val taskId = uri.getQueryParameter("taskId")
        // A task uri without a taskId parameter does nothing on tap.
        if (taskId != null) {
            // Hides the button behind a spinner while the request runs, and shows the
            // activity-wide progress too.
            binding.progressBar.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
            activity?.showProgress()
            ApiProvider.doTask(taskId, object : Callback<Boolean> {
                override fun accept(success: Boolean) {
                    if (success) {
                        //task is done
                        UserCenter.getInstance().fetchUserAccount()
                        // This record is what checkTaskStatus looks up, so later binds of the same
                        // message show the done badge.
                        val record = OfficialMsgRecord()
                        record.msgId = info.msgID
                        record.isSuccess = true
                        DBHelper.get().createOfficialMsg(record)
                    }
                    // The record above is written even when the activity is gone, but views are
                    // left untouched then.
                    if (ActivityUtils.isActivityAlive(activity)) {
                        if (success && boundInfo === info) {
                            binding.icon.setImageResource(R.drawable.ic_task_received)
                            binding.icon.visibility = View.VISIBLE
                            binding.titleText.setEnabled(false)
                        }
                        // Progress is hidden at activity level whatever is bound now, while the
                        // row's spinner is restored only if it still shows this message.
                        activity?.hideProgress()
                        if (boundInfo === info) {
                            binding.progressBar.visibility = View.GONE
                            binding.titleText.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
        return inflater.inflate(R.layout.item_message_official, parentView, false)
    }

    private lateinit var binding: LoadingItemBinding2

    override fun initView(viewContainer: View, viewType: Int) {
        binding = LoadingItemBinding2.bind(viewContainer)
    }

    override fun bind(position: Int, model: MessageInfo, count: Int) {
        boundInfo = model
        // Any other message type returns here, and the recycled views keep their previous content.
        val msg = model.customMessage as? OfficialMsg ?: return
        activity = binding.root.context as? BaseActivity

        binding.titleText.setOnClickListener { view ->
            onButtonClick(model, msg, view)
        }
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        // Margins are set in both branches because recycled views keep old values: row 0 gets
        // 20dp, all others 0.
        if (position != 0) {
            layoutParams.topMargin = 0
        } else {
            layoutParams.topMargin = ResourceUtils.dpToPx(20f)
        }

        //msg time
        val date = TimeFormatter.format(model.timestamp * 1000L, TimeFormatter.DEFAULT_FORMAT)
        if (date.isNullOrEmpty()) {
            binding.footerText.visibility = View.GONE
        } else {
            binding.footerText.visibility = View.VISIBLE
            binding.footerText.text = date
        }

        //display image
        if (msg.image.isNullOrEmpty()) {
            binding.ivIcon.visibility = View.GONE
        } else {
            binding.ivIcon.visibility = View.VISIBLE
            val builder = Fresco.newDraweeControllerBuilder()
            // Passing the old controller lets Fresco reuse it on the recycled view.
            builder.setOldController(binding.ivIcon.controller)
            val controller = builder
                .setAutoPlayAnimations(true)
                .build()
            binding.ivIcon.controller = controller
            binding.ivIcon.loadImage(msg.image!!)
            val params = binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = msg.imageAspectRatio
        }

        if (msg.text.isNullOrEmpty()) {
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = msg.text
        }

        if (msg.button.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = msg.button
        }

        // expired is in seconds and 0 means no expiry. For example, expired=1000 with the current
        // time at 2000 seconds shows the expired badge and disables the button.
        if (msg.expired == 0L || msg.expired >= System.currentTimeMillis() / 1000) {
            binding.icon.visibility = View.GONE
            binding.titleText.setEnabled(true)
        } else {
            binding.icon.setImageResource(R.drawable.ic_msg_expired)
            binding.icon.visibility = View.VISIBLE
            binding.titleText.setEnabled(false)
        }

        //hide progress
        binding.progressBar.visibility = View.GONE
        // Runs after the expiry check, so a stored task record can replace the expired badge.
        checkTaskStatus(model, msg)
    }

}
