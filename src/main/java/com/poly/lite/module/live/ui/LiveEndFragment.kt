/*
 * Shows the screen after a call ends: the anchor's avatar, name, ID and a blurred background, plus
 * figures for duration, coins, gifts and remaining coins. The view model is taken from the hosting
 * activity, so this screen reads the userId and endVideoCallModel already stored there. When the
 * view is created, one coroutine fetches the anchor info and then fills the stats. showUserInfo
 * starts a second coroutine to load the photo background. The action button finishes the whole
 * activity rather than only removing the fragment.
 */
package com.poly.lite.module.live.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.list.BaseFragment2
import com.poly.lite.R
import com.poly.lite.data.model.anchor.AnchorInfo
import com.poly.lite.data.model.call.EndVideoCallModel
import com.poly.lite.module.live.viewmodel.LiveVideoCallViewModel
import app.binding.ButtonPanelBinding
import kotlinx.coroutines.launch
import app.common.TimeFormatter.formatDuration
import app.anim.ResourceUtils
import app.anim.loadBlurredImage
import app.anim.loadImage

class LiveEndFragment : BaseFragment2() {

    companion object {

        fun newInstance(args: Bundle): LiveEndFragment {
            val fragment = LiveEndFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: ButtonPanelBinding
    /**
     * Scoped to the activity rather than the fragment, so this is the same instance the call
     * screen filled in. The lazy lookup waits until first use, when requireActivity can succeed.
     */
    private val model: LiveVideoCallViewModel by lazy(initializer = {
        val owner = requireActivity()
        ViewModelProvider(
            owner,
            ViewModelProvider.NewInstanceFactory()
        )[LiveVideoCallViewModel::class.java]
    })

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            val anchorInfo = model.getAndSetUserInfo(userId = model.userId)
            // A null result skips the header, but the stats below are still filled.
            when {
                anchorInfo != null -> showUserInfo(anchorInfo)
            }
            updateStats(model.endVideoCallModel)
        }
        binding.actionButton.setOnClickListener {
            activity?.finish()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_end,
            container,
            false
        )
        return binding.root
    }

    private fun showUserInfo(anchorInfo: AnchorInfo) {
        loadImage(binding.ivAvatar, anchorInfo.avatar)
        binding.linkText.text = anchorInfo.userName
        binding.moreText.text = ResourceUtils.getFormattedString(R.string.one_key_following_id, anchorInfo.userId)
        binding.loadingAnimation.playAnimation()
        lifecycleScope.launch {
            val photos = model.getPhotos(model.userId)
            // Null entries are dropped before taking the first one, and an empty list gives null.
            val photo = photos.filterNotNull().getOrNull(0)
            // The background falls back to the avatar when there is no usable photo
            val imageUrl = when {
                photo == null -> anchorInfo.avatar
                photo.url.isNullOrEmpty() -> anchorInfo.avatar
                else -> photo.url
            }
            loadBlurredImage(
                imageView = binding.ivBg,
                url = imageUrl,
                blurRadius = 25,
                sampling = 5
            )
        }
    }

    private fun updateStats(endVideoCallModel: EndVideoCallModel?) {
        when (endVideoCallModel) {
            null -> {
                // With no end model, every stat shows the digit 0.
                binding.nameText.text = 0.toString()
                binding.countText.text = 0.toString()
                binding.tagText.text = 0.toString()
                binding.titleText.text = 0.toString()
            }
            else -> {
                // totalDuration is multiplied by 1000 before formatting, so a value of 65 is
                // passed as 65000.
                binding.nameText.text = formatDuration(endVideoCallModel.totalDuration * 1000)
                binding.countText.text =
                    endVideoCallModel.totalCoins.toString()
                binding.tagText.text =
                    endVideoCallModel.totalGifts.toString()
                binding.titleText.text =
                    endVideoCallModel.remainCoins.toString()
            }
        }
        // showUserInfo also calls playAnimation, so the animation is started twice when anchor
        // info exists.
        binding.loadingAnimation.playAnimation()
    }
}
