/*
 * Lets the user spend ad "chances" on rewarded video ads and shows the reward per ad and the
 * chances left. The title comes from the ad config cached in TopOnSdk, or is fetched when nothing
 * is cached. A tap checks the chances, starts a reward-video load, shows progress and raises
 * LoadingCounter. The load callback lowers the counter and either shows the ad or a toast. A
 * second callback posts a new AdConfig into `configLiveData`, and its observer refreshes the title
 * and shows RewardPromptView after 500 ms.
 */
package com.poly.lite.module.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.anim.ActivityUtils
import app.anim.ResourceUtils
import app.anim.ToastUtils
import app.binding.ToolbarBinding4
import app.dialog.RewardPromptView
import app.list.BaseFragment2
import app.upgrade.LoadingCounter
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.poly.lite.R
import com.poly.lite.app.sdks.TopOnSdk
import com.poly.lite.data.model.config.AdConfig

class FreeCoinsFragment : BaseFragment2() {

    companion object FreeCoinsFragmentFactory {
        fun newInstance(bundle: Bundle): FreeCoinsFragment {
            val freeCoinsFragment = FreeCoinsFragment()
            freeCoinsFragment.arguments = bundle
            return freeCoinsFragment
        }
    }

    /**
     * The previous ad's listener is cleared before this is replaced, and again in `onDestroyView`,
     * so old ad callbacks stop reaching this fragment.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null;

    private lateinit var binding: ToolbarBinding4

    /**
     * This is filled with postValue from the ad callback, which may run off the main thread.
     */
    private val configLiveData = MutableLiveData<AdConfig>()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_coins, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionText.setOnClickListener {
            onWatchAdClicked(it)
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        configLiveData.observe(viewLifecycleOwner) {
            postDelayed2( {
                updateRewardText(it)
                RewardPromptView.showWithConfig(requireContext(), it)
            }, delay = 500)
        }

        // With no cached config the title waits for the fetch callback. A null config renders as 0
        // reward and 0 chances.
        if (TopOnSdk.getAdConfig() != null){
            updateRewardText(TopOnSdk.getAdConfig())
        } else {
            TopOnSdk.fetchMessageListConfig( {
                updateRewardText(it)
            })
        }

    }

    private fun onWatchAdClicked(v: View?) {
        // A missing config counts as zero chances, so the tap only shows the toast.
        val chances = TopOnSdk.getAdConfig()?.chances ?: 0
        if (chances < 1) {
            ToastUtils.showLong(requireContext(), ResourceUtils.getString2(R.string.no_enough_chances))
            return
        }

        rewardVideoAd?.setAdListener(null)
        rewardVideoAd = TopOnSdk.loadRewardVideo(placementId = "YOUR_TOPON_REWARD_PLACEMENT_ID", context = requireContext().applicationContext, lifecycle = lifecycle, onLoaded = { success, ad ->
            LoadingCounter.decrease(1)
            if (ActivityUtils.isActivityAlive(activity)) {
                hideProgress()
                // The ad is shown only if it loaded and is ready. A successful load that is not
                // ready shows neither the ad nor the error toast.
                if (success && ad != null && ad.isAdReady) {
                    ad.show(requireActivity())
                }
                if (!success){
                    ToastUtils.showLong(requireContext(), ResourceUtils.getString2(R.string.error_get_reward_video))
                }
            }
        },  { configLiveData.postValue(it) })

        // Progress appears right after the load request and is hidden by the load callback or by
        // `onResume`.
        showProgress()
        LoadingCounter.increase(1)
    }

    private fun updateRewardText(adConfig: AdConfig?) {
        if (adConfig != null) {
            binding.titleText.text = ResourceUtils.getFormattedString(R.string.watch_video_title_layout, adConfig.rewardPerAd, adConfig.chances)
        } else {
            binding.titleText.text = ResourceUtils.getFormattedString(R.string.watch_video_title_layout, 0, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rewardVideoAd?.setAdListener(null)
        rewardVideoAd = null
        LoadingCounter.decrease(1)
    }

    override fun onResume() {
        super.onResume()
        // Clears the spinner when the fragment comes back to the front, for example after a
        // full-screen ad closes.
        hideProgress()
    }
}
