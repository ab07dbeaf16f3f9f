package app.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.anim.loadImage
import app.binding.ImageSheetBinding
import app.list.BaseViewHolder
import com.poly.lite.R
import com.poly.lite.data.model.anchor.MediaInfo

/**
 * One cell of a media grid: the media's thumbnail, the play mark for a video, the lock mark for
 * locked media; a tap hands the media to onClick.
 */
class MediaViewHolder(private val isVideo: Boolean, private val onClick: (MediaInfo) -> Unit) : BaseViewHolder<MediaInfo> {
    private lateinit var binding: ImageSheetBinding
    private var media: MediaInfo? = null

    override fun createView(inflater: LayoutInflater, parentView: ViewGroup): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_detail_media, parentView, false)
        binding.root.setOnClickListener { media?.let(onClick) }
        return binding.root
    }

    override fun bind(position: Int, model: MediaInfo, viewType: Int) {
        media = model
        binding.avatarView.loadImage(if (model.thumbnail.isNullOrEmpty()) model.url else model.thumbnail)
        binding.iconImage.visibility = if (isVideo) View.VISIBLE else View.GONE
        binding.badgeImage.visibility = if (model.locked) View.VISIBLE else View.GONE
    }
}
