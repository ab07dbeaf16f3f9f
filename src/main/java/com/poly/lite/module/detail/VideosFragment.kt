/*
 * Lists an anchor's videos. newInstance stores the AnchorDetail under "user_info" and onAttach
 * reads it back. The media list comes from a DetailViewModel scoped to the host activity, so it is
 * shared with anything else in that activity that uses the same model. Tapping a video opens
 * NavigationActivity with that anchor and the tapped media.
 */
package com.poly.lite.module.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.anim.ResourceUtils
import app.binding.RecyclerTextBinding
import androidx.core.os.bundleOf
import app.list.BaseFragment2
import app.list.BaseListAdapter
import app.list.BaseViewHolder
import app.media.MediaViewHolder
import app.video.VideoPhotoFragment
import com.poly.lite.R
import com.poly.lite.data.model.anchor.AnchorDetail
import com.poly.lite.data.model.anchor.MediaInfo
import com.poly.lite.module.home.NavigationActivity

/**
 * 視頻列表 Fragment
 */
class VideosFragment : BaseFragment2() {

    private lateinit var binding: RecyclerTextBinding

    /**
     * Lazy so that requireActivity runs only on first access, in onViewCreated, once the fragment
     * is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(DetailViewModel::class.java)
    }

    private var anchorDetail: AnchorDetail? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument leaves anchorDetail null, and that null is still handed to
        // createBundle when a video is tapped.
        anchorDetail = arguments?.getSerializable("user_info") as AnchorDetail?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videos, container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getVideoMedias().observe(viewLifecycleOwner) { videoMedias ->
            if (videoMedias.isNullOrEmpty()) {
                // A null or empty list hides the whole fragment view rather than showing a zero
                // count.
                binding.root.visibility = View.GONE
                return@observe
            }
            // With three videos the label reads all_videos_fmt formatted with 3; each emission
            // builds a fresh adapter over a copy of the list.
            binding.itemList.adapter = MediaAdapter(true, videoMedias.toMutableList())
            binding.emptyText.text =
                ResourceUtils.getFormattedString(R.string.all_videos_fmt, videoMedias.size)
        }
    }

    /**
     * 視頻列表適配器
     */
    inner class MediaAdapter(
        private val isVideo: Boolean,
        list: MutableList<MediaInfo>
    ) : BaseListAdapter<MediaInfo>(requireContext(), list) {

        override fun createViewHolder(position: Int): BaseViewHolder<MediaInfo> {
            return MediaViewHolder(isVideo) { media ->
                NavigationActivity.start(
                    requireContext(), 14,
                    VideoPhotoFragment.Companion.createBundle(anchorDetail, media)
                )
            }
        }
    }

    companion object {
        fun newInstance(detail: AnchorDetail?): VideosFragment {
            return VideosFragment().apply {
                arguments = bundleOf("user_info" to detail)
            }
        }
    }
}
