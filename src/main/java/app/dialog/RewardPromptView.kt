/*
 * Shows a modal gem-reward dialog with a rotating glow behind the amount. The companion factories
 * build it in one of three modes: a plain reward, a one-time first show of the balance, or an ad
 * config. createContentView inflates the binding, starts the glow, then fills the text through
 * bindReward when adConfig is null, otherwise through bindConfig.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.anim.ResourceUtils
import app.binding.BaseImageTextBinding
import app.upgrade.PreferenceStore
import com.poly.lite.R
import com.poly.lite.app.user.UserState
import com.poly.lite.data.model.config.AdConfig
import com.poly.lite.helper.defaultPrefs

class RewardPromptView(
    context: Context,
    private val rewardAmount: Long = 0,
    private val firstShow: Boolean = false,
    private val adConfig: AdConfig? = null,
    private val onClose: (() -> Unit)? = null,
) : BaseDialog(context) {
    companion object {
        fun showForReward(context: Context, reward: Long?, onClose: (() -> Unit)? = null) {
            // Null, zero or negative rewards show nothing; a reward of 5 shows "+5 ".
            if (reward != null && reward > 0) {
                RewardPromptView(context, reward).show(onClose)
            }
        }

        // Shown only once, and only when there is a balance to report.
        fun showFirstTime(context: Context, onClose: (() -> Unit)? = null) {
            val pref = defaultPrefs
            if (pref.getBoolean("first_show_reward_dialog", false)) return
            // The flag is written before the balance check, so a first call with a zero balance
            // still uses up the one-time show.
            PreferenceStore.put(defaultPrefs, "first_show_reward_dialog", true)
            val gems = UserState.INSTANCE.gemsBalance
            if (gems <= 0L) return
            RewardPromptView(context, gems, true).show(onClose)
        }

        fun showWithConfig(context: Context, config: AdConfig, onClose: (() -> Unit)? = null) {
            // rewardAmount stays 0 here; the non-null adConfig sends binding to bindConfig.
            RewardPromptView(context, adConfig = config).show(onClose)
        }
    }

    private lateinit var binding: BaseImageTextBinding
    override fun createContentView(inflater: LayoutInflater, parent: FrameLayout): View {
        binding =  BaseImageTextBinding.inflate(inflater, parent, false)
        // With back and outside-touch cancelling turned off, this button is the only way to close.
        // It calls the constructor's onClose, which the factories leave null because they pass
        // theirs to show instead.
        binding.confirmButton.setOnClickListener {
            dismiss()
            onClose?.invoke()
        }

        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotating_bg)
        // The linear interpolator keeps the rotation at a constant speed through each cycle.
        animation?.interpolator = LinearInterpolator()
        binding.glowView.startAnimation(animation)

        val config = this.adConfig
        if (config == null) {
            bindReward(rewardAmount, firstShow)
        } else {
            bindConfig(config)
        }
        return binding.root
    }

    private fun bindReward(reward: Long, firstShow: Boolean) {
        binding.titleText.text = ResourceUtils.getString2(R.string.shared_01_03)
        binding.descText.text = if (!firstShow) ResourceUtils.getFormattedString(R.string.shared_01_13, reward)
        else ResourceUtils.getFormattedString(R.string.shared_01_17, reward)
        // The amount keeps a trailing space, so 120 becomes "+120 ".
        binding.amountText.text = "+%s ".format(reward)
    }

    private fun bindConfig(config: AdConfig) {
        binding.titleText.text = ResourceUtils.getFormattedString(R.string.shared_01_13, config.rewardPerAd)
        binding.descText.text = ResourceUtils.getFormattedString(R.string.shared_01_20, config.chances)
        binding.amountText.text = "+%s ".format(config.rewardPerAd)
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onDismiss() {
        super.onDismiss()
        // This stops the glow rotation started in createContentView.
        binding.glowView.animation?.cancel()
    }

    override fun isCancelable(): Boolean = false
}
