/*
 * Supplies the banner's pages. onCreateHolder builds a SimpleDraweeView for each page, and
 * onBindView loads each MediaInfo's url into it through the loadImage extension.
 */
package app.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.anim.loadImage
import com.facebook.drawee.view.SimpleDraweeView
import com.poly.lite.data.model.anchor.MediaInfo
import com.youth.banner.adapter.BannerAdapter

/**
 * The photos of an anchor's detail banner, one full-size image a page.
 */
class ImageBannerAdapter(medias: List<MediaInfo>) : BannerAdapter<MediaInfo, ImageBannerAdapter.ImageHolder>(medias) {

    class ImageHolder(val imageView: SimpleDraweeView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = SimpleDraweeView(parent.context)
        /**
         * A view built in code has no layout params until they are set; MATCH_PARENT in both
         * directions makes the image fill the page.
         */
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: MediaInfo, position: Int, size: Int) {
        holder.imageView.loadImage(data.url)
    }
}
