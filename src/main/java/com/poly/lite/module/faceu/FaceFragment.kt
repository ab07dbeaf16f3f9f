/*
 * The view model's anchor list feeds FaceLayout, which also gets the view model and the video
 * player and reports back through FaceLayoutCallback. Fetching follows visibility: onResume
 * resumes the layout and fetches only when it holds no cards, and onPause cancels any fetch and
 * pauses the layout. Returning to the screen therefore keeps the cards already shown instead of
 * reloading them.
 */
package com.poly.lite.module.faceu

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.FaceCameraBinding
import app.list.BaseFragment2
import com.poly.lite.R
import com.poly.lite.data.model.faceu.UserClickLikeResponse
import com.poly.lite.data.model.match.MatchAnchorItem
import com.poly.lite.module.faceu.view.FaceLayout
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.live.ui.LiveChatActivity

/**
 * Face match: the on-cam anchors from the server as a stack of cards, each playing the anchor's video for a
 * while. A mutual like opens the face ring (request code 372); users without free matches are sent to VIP.
 */
class FaceFragment : BaseFragment2(), FaceLayout.FaceLayoutCallback {
    private lateinit var binding: FaceCameraBinding
    /**
     * Created on first use and scoped to this fragment through NewInstanceFactory, so it survives
     * view recreation.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[FaceViewModel::class.java] }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_face, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.faceLayout.setFaceViewModel(viewModel)
        binding.faceLayout.setPlayer(binding.videoPlayer)
        binding.faceLayout.setCallback(this)
        // Each list the model posts is passed to addItems; observing with the view lifecycle stops
        // delivery once the view is destroyed.
        viewModel.getAnchorsLiveData().observe(viewLifecycleOwner) { binding.faceLayout.addItems(it) }
    }

    override fun onResume() {
        super.onResume()
        binding.faceLayout.resume()
        // A fetch starts only when the layout has no cards left, for example on the first resume
        // or after all cards were swiped.
        if (binding.faceLayout.childCount == 0) viewModel.fetchAnchors()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelFetchAnchors()
        binding.faceLayout.pause()
    }

    override fun onFinish() {}

    /**
     * NavigationActivity type 17 is where a user without free matches is sent.
     */
    override fun onVipRequired() = NavigationActivity.start(requireContext(), 17)

    override fun onTopViewReady() {}

    override fun onLikeClicked(item: MatchAnchorItem, response: UserClickLikeResponse, elements: List<Pair<View, String>>) {
        // Without anchor info the like opens nothing.
        val anchor = item.anchorInfo ?: return
        // A response state of 1 becomes the boolean flag of startFaceRing; the tracking parameters
        // come from the fragment's trackNode.
        LiveChatActivity.Companion.startFaceRing(this, anchor.userId, response.state == 1, anchor, trackNode.trackParams)
    }

    override fun onEmpty() {}

    override fun onFirstItemAdded() {}

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(args: Bundle? = null) = FaceFragment().apply { arguments = args }
    }
}
