/*
 * Shows a configurable prompt whose texts, colours, image and three button actions all come from a
 * PromptConfig. The base dialog calls createContentView, which inflates the layout and then runs
 * bindViews to fill or hide each view. Each button click closes the dialog unless the prompt is a
 * blocker, then hands its call-to-action to the DeepLinkDispatcher and falls back to opening it as
 * an intent URI. showIfNeeded decides whether to show the dialog by comparing the config version
 * with the last version stored in defaultPrefs.
 */
package app.dialog

import com.poly.lite.R
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.anim.AppUtils
import app.anim.loadImage
import app.binding.PromptBinding
import app.upgrade.PreferenceStore
import com.poly.lite.data.model.config.PromptConfig
import com.poly.lite.helper.defaultPrefs
import com.poly.lite.module.deeplink.DeepLinkDispatcher

class PromptDialog(context: Context, private val promptConfig: PromptConfig, private val deepLinkDispatcher: DeepLinkDispatcher? = null) : BaseDialog(context) {
    /**
     * Assigned only in createContentView, so bindViews and anything else reading it must run after
     * inflation.
     */
    private lateinit var binding: PromptBinding
    /**
     * A blocker prompt ignores outside touches, and isCancelable also refuses back-press
     * cancelling for it.
     */
    override fun isCanceledOnTouchOutside(): Boolean {
        return !promptConfig.isBlocker
    }

    override fun createContentView(inflater: LayoutInflater, frameLayout: FrameLayout): View {
        // prompt dialog layout
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_prompt, frameLayout, false)
        bindViews()
        return binding.getRoot()
    }

    override fun isCancelable(): Boolean {
        return !promptConfig.isBlocker
    }


    // Store links are never prompted; other prompts show once per version unless blocking.
    fun showIfNeeded(callback: (() -> Unit)? = null) {
        // Only the positive call-to-action is checked; a null action gives null here, which fails
        // the == true test, so the prompt can still show.
        if (promptConfig.positiveCallToAction?.contains("market://details") == true) {
            return
        }
        // With the default 0, any config version above 0 shows on first run. For example, stored 3
        // and config 3 returns early unless the prompt is a blocker, which shows on every call.
        val version: Int = defaultPrefs.getInt("last_prompt_version", 0)
        if (version >= promptConfig.version && !promptConfig.isBlocker) {
            return
        }
        super.show(callback)
        // Written after show, and even when lower than the stored value. A blocker with version 2
        // over a stored 5 writes 2 back.
        PreferenceStore.put(defaultPrefs, "last_prompt_version", promptConfig.version)
    }

    private fun bindViews() {
        if (promptConfig.showPositiveButton) {
            binding.priceText.text = promptConfig.positiveText
            if (!TextUtils.isEmpty(promptConfig.positiveButtonColor)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the configured colour must be valid.
                binding.priceText.setTextColor(Color.parseColor(promptConfig.positiveButtonColor))
            }
            // The listener passes this dialog, so the dialog parameter in the click handlers is
            // always this same instance.
            binding.priceText.setOnClickListener(View.OnClickListener { view: View? ->
                onPositiveClick(
                    this,
                    view
                )
            })
        }
        if (promptConfig.showNegativeButton) {
            binding.titleText.text = promptConfig.negativeText
            if (!TextUtils.isEmpty(promptConfig.negativeButtonColor)) {
                binding.titleText.setTextColor(Color.parseColor(promptConfig.negativeButtonColor))
            }
            binding.titleText.setOnClickListener(View.OnClickListener { view: View? ->
                onNegativeClick(
                    this,
                    view
                )
            })
        }
        if (promptConfig.showNeutralButton) {
            binding.subtitleText.text = promptConfig.neutralText
            if (!TextUtils.isEmpty(promptConfig.neutralButtonColor)) {
                binding.subtitleText.setTextColor(Color.parseColor(promptConfig.neutralButtonColor))
            }
            binding.subtitleText.setOnClickListener(View.OnClickListener { view: View? ->
                onNeutralClick(
                    this,
                    view
                )
            })
        }

        // TextUtils.isEmpty is true for both null and "", so either value hides the title view.
        if (TextUtils.isEmpty(promptConfig.title)) {
            binding.timeText.visibility = View.GONE
        } else {
            binding.timeText.text = promptConfig.title
        }
        if (TextUtils.isEmpty(promptConfig.subText)) {
            binding.countText.visibility = View.GONE
        } else {
            binding.countText.text = promptConfig.subText
        }

        if (TextUtils.isEmpty(promptConfig.imageUrl)) {
            binding.ivBg.visibility = View.GONE
        } else {
            // Set explicitly rather than left to the layout default.
            binding.ivBg.visibility = View.VISIBLE
            binding.ivBg.loadImage(promptConfig.imageUrl)
            // The cast assumes the image sits in a ConstraintLayout; the ratio string uses that
            // layout's format, such as "16:9".
            val layoutParams: ConstraintLayout.LayoutParams = binding.ivBg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = promptConfig.imageAspectRatio
        }
    }

    private fun onNegativeClick(dialog: PromptDialog, view: View?) {
        // A blocker stays open after the click, so its action runs while the prompt remains on
        // screen.
        if (!dialog.promptConfig.isBlocker) {
            dialog.dismiss()
        }
        // The dispatcher gets the first try. openIntentUri runs only when there is no dispatcher
        // or dispatch returns false.
        if (dialog.deepLinkDispatcher == null || !dialog.deepLinkDispatcher.dispatch(dialog.promptConfig.negativeCallToAction)) {
            AppUtils.openIntentUri(dialog.context, dialog.promptConfig.negativeCallToAction)
        }
    }

    private fun onPositiveClick(dialog: PromptDialog, view: View?) {
        if (!dialog.promptConfig.isBlocker) {
            dialog.dismiss()
        }
        if (dialog.deepLinkDispatcher == null || !dialog.deepLinkDispatcher.dispatch(dialog.promptConfig.positiveCallToAction)) {
            AppUtils.openIntentUri(dialog.context, dialog.promptConfig.positiveCallToAction)
        }
        // The copy happens after the action is dispatched and uses the clip label "invite".
        if (!TextUtils.isEmpty(dialog.promptConfig.copyText)) {
            AppUtils.copyToClipboard(dialog.context.getApplicationContext(), "invite", dialog.promptConfig.copyText)
        }
    }

    private fun onNeutralClick(dialog: PromptDialog, view: View?) {
        if (!dialog.promptConfig.isBlocker) {
            dialog.dismiss()
        }
        if (dialog.deepLinkDispatcher == null || !dialog.deepLinkDispatcher.dispatch(dialog.promptConfig.neutralCallToAction)) {
            AppUtils.openIntentUri(dialog.context, dialog.promptConfig.neutralCallToAction)
        }
    }
}
