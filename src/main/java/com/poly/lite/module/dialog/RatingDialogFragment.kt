/*
 * Shows a full-screen, non-cancelable rating prompt with five stars, a looping hint hand and
 * Later/Rate buttons. onCreateView inflates the layout and wires the buttons, then onViewCreated
 * wires the stars, starts an endless animator and records in preferences that the prompt was
 * shown. Each animator tick and each star tap go through updateStars, which sets star drawable
 * levels; only a tap can open the store or slide the star row away. The animator is shared state,
 * cancelled when a star is tapped or the dialog is dismissed.
 */
package com.poly.lite.module.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.binding.EditProfileBinding
import com.poly.lite.R
import com.poly.lite.base.BaseDialogFragment
import com.poly.lite.helper.defaultPrefs
import app.upgrade.PreferenceStore
import app.session.AppSession
import app.anim.ActivityUtils
import app.anim.AppUtils
import app.anim.ResourceUtils
import app.anim.ToastUtils

class RatingDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "RatingDialog"
    }

    /**
     * Endless hint animator; kept so a star tap or dismissal can stop it.
     */
    private var mIvHandleAnimator: ValueAnimator? = null
    /**
     * Guards the slide-up animation in updateStars; it is never cleared, so the slide runs at most
     * once per dialog instance.
     */
    private var isAnimating: Boolean = false

    var onDismissListener: DialogInterface.OnDismissListener? = null

    private fun onLaterClicked(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onRateClicked(v: View) {
        showThanksAndDismiss()
    }

    private fun showThanksAndDismiss() {

        ToastUtils.showShortRes(AppSession.getAppContext(), R.string.uikit_dialog_rate_feedback_thank_you)
        dismissAllowingStateLoss()
    }

    /**
     * Hides and stops the hint first, so animator ticks no longer overwrite the levels the user
     * picked.
     */
    private fun onStarClicked(ivStarts: Array<ImageView>, position: Int, v: View) {
        dialogBinding.ivHandle.visibility = View.GONE
        mIvHandleAnimator?.cancel()

        updateStars(ivStarts, position, true)
    }


    private lateinit var dialogBinding: EditProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Window setup runs before the view is returned, because requestFeature must come before
        // any content is set.
        setStyle()
        // With cancelling turned off, back and outside touches do nothing, so only the buttons or
        // a fifth-star tap close the dialog.
        isCancelable = false
        dialogBinding = EditProfileBinding.inflate(inflater, container, false)
        val i = dialogBinding

        i.tvTitle.text = ResourceUtils.getString(R.string.uikit_dialog_rate_rate_us_title) + ResourceUtils.getString(R.string.uikit_dialog_rate_rate_us_subtitle)
        i.btnLater.setOnClickListener { v -> onLaterClicked(v) }
        i.btnRate.setOnClickListener { v -> onRateClicked(v) }

        return dialogBinding.root
    }

    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ivStars = arrayOf(
            dialogBinding.ivStar1,
            dialogBinding.ivStar2,
            dialogBinding.ivStar3,
            dialogBinding.ivStar4,
            dialogBinding.ivStar5
        )

        // The loop index is captured per listener, so tapping star k passes position k (0 to 4).
        for ((position, star) in ivStars.withIndex()) {
            star.setOnClickListener { v -> onStarClicked(ivStars, position, v) }
        }


        val isRtl: Boolean = ActivityUtils.isRtl()

        // Values 0 to 190 over three seconds drive both the hand offset in dp and the highlighted
        // star (value / 45).
        val va: ValueAnimator = ValueAnimator.ofInt(0, 190)
        va.addUpdateListener { animation -> onStarAnimationUpdate(isRtl, ivStars, animation) }
        va.duration = 3000
        va.repeatCount = ValueAnimator.INFINITE
        va.start()
        mIvHandleAnimator = va

        // Written on every view creation, including re-creation of the same dialog.
        PreferenceStore.put(defaultPrefs, "rate_showed", true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)

        // The animator repeats forever, so it must be cancelled here or it keeps updating the
        // dialog's views.
        mIvHandleAnimator?.cancel()
    }

    override fun setStyle() {

        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setWindowAnimations(R.style.DialogAnimationSlide)
        }

    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, so the layout fills the screen.
        dialog?.window?.let { window -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    // Slides the hint hand across the stars and fades it out near the end; every 45 steps highlight the next star.
    private fun onStarAnimationUpdate(isRtl: Boolean, ivStars: Array<ImageView>, animation: ValueAnimator) {
        // Worked values: 100 gives star 2 and alpha 255; 185 gives star 4 and alpha (190 - 185) *
        // 25 = 125; 190 gives alpha 0.
        val value: Int = animation.animatedValue as Int

        dialogBinding.ivHandle.setImageAlpha(if (value < 180) 255 else (190 - value) * 25)
        // The offset in pixels is negated for right-to-left layouts, so the hand moves toward the
        // start side.
        dialogBinding.ivHandle.translationX = (ResourceUtils.dpToPx(value.toFloat()) * (if (isRtl) -1 else 1)).toFloat()

        updateStars(ivStars, value / 45, false)
    }

    /**
     * Levels select drawable states: 1 for stars before position, 2 for the chosen star and 0 for
     * stars after it.
     */
    private fun updateStars(ivStars: Array<ImageView>, position: Int, isForwardPlayStore: Boolean) {
        for (i in ivStars.indices) {
            if (i < position) {
                ivStars[i].setImageLevel(1)
            } else if (i == position) {
                ivStars[i].setImageLevel(2)
            } else {
                ivStars[i].setImageLevel(0)
            }
        }

        if (!isForwardPlayStore) {
            return
        }

        // Position 4 is the fifth star, which opens the store listing instead of the slide.
        if (position >= 4) {
            AppUtils.openInPlayStore(requireContext(), Uri.parse("market://details?id=com.poly.lite"))
            dismissAllowingStateLoss()
            return
        }

        if (isAnimating) {
            return
        }

        isAnimating = true

        dialogBinding.layoutStars.isEnabled = false
        dialogBinding.ivRateIcon.isEnabled = false

        val pvh = PropertyValuesHolder.ofFloat("y", dialogBinding.ivRateIcon.y, dialogBinding.ivRateIcon.y - ResourceUtils.dpToPx(200f))
        // One holder is shared by all five star animators, so every star moves from ivStar3's y to
        // 200 dp above it.
        val pvhStar = PropertyValuesHolder.ofFloat("y", dialogBinding.ivStar3.y, dialogBinding.ivStar3.y - ResourceUtils.dpToPx(200f))
        val pvhText = PropertyValuesHolder.ofFloat("y", dialogBinding.tvRateTip.y, dialogBinding.tvRateTip.y - ResourceUtils.dpToPx(200f))

        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivRateIcon, pvh),
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar1, pvhStar),
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar2, pvhStar),
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar3, pvhStar),
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar4, pvhStar),
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.ivStar5, pvhStar),
            ObjectAnimator.ofPropertyValuesHolder(dialogBinding.tvRateTip, pvhText)
        )
        set.duration = 300
        // When the 300 ms slide ends, the feedback layout, title and Rate button are enabled.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dialogBinding.layoutFeedback.isEnabled = true
                dialogBinding.tvTitle.isEnabled = true
                dialogBinding.btnRate.isEnabled = true
            }
        })
        set.start()
    }
}
