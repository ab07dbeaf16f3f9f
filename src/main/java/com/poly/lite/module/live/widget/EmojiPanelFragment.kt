/*
 * Stickers arrive in the arguments as a serializable list and are split into pages. Each page is a
 * nested RecyclerView with its own EmojiAdapter inside the horizontal pager. The pick callback is
 * held on the instance, not in the arguments, so only newInstance supplies it, and a tap while it
 * is null does nothing.
 */
package com.poly.lite.module.live.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.AppUtils
import app.binding.ItemEmojiBinding
import app.binding.ViewPagerIndicatorBinding
import app.list.BaseFragment2
import com.poly.lite.R
import com.poly.lite.data.model.chat.Material
import helper.SnapHelperAttacher

/**
 * One category of dynamic emoji (stickers): pages of eight in a four-column grid with a page indicator. A tap
 * hands the sticker to the callback. Compact mode is the in-call panel's look, as GiftsFragment's video chat.
 */
class EmojiPanelFragment : BaseFragment2() {
    private lateinit var binding: ViewPagerIndicatorBinding
    private var onSelected: ((Material) -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_emojis, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val materials = arguments?.getSerializable("data") as? ArrayList<Material> ?: return
        val pages = AppUtils.partition(materials, 8)
        SnapHelperAttacher().attach(binding.viewPager)
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = pages.size

            // Each page holder is a bare RecyclerView that fills the pager with a four-column
            // grid; a recycled page keeps its grid and only gets a new adapter on bind.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                RecyclerView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    layoutManager = GridLayoutManager(parent.context, 4)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as RecyclerView).adapter = EmojiAdapter(pages[position])
            }
        }
        binding.indicator.setViewPager(binding.viewPager)
        // The test is != false, so missing arguments also count as compact: null != false is true,
        // and the video-call indicator drawables are used.
        if (arguments?.getBoolean("compact", true) != false) {
            binding.indicator.changeIndicatorResource(R.drawable.indicator_video_gift_selected, R.drawable.indicator_video_gift_unselected)
        } else {
            binding.indicator.changeIndicatorResource(R.drawable.indicator_message_gift_selected, R.drawable.indicator_message_gift_unselected)
        }
    }

    /**
     * Inner, so its clicks reach the fragment's onSelected.
     */
    private inner class EmojiAdapter(private val items: List<Material>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = DataBindingUtil.inflate<ItemEmojiBinding>(LayoutInflater.from(parent.context), R.layout.item_emoji, parent, false)
            return object : RecyclerView.ViewHolder(item.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val material = items[position]
            // The binding is read back from the item view instead of being kept in a holder; the
            // Lottie loads from the sticker's thumbUrl.
            DataBindingUtil.getBinding<ItemEmojiBinding>(holder.itemView)?.animationView?.let { app.anim.ViewExtensionsKt.loadLottie(it, material.thumbUrl) }
            // Set on every bind, so a recycled item reports the sticker now bound to it.
            holder.itemView.setOnClickListener { onSelected?.invoke(material) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(list: ArrayList<Material>, isCompactMode: Boolean, onSelected: (Material) -> Unit) =
            EmojiPanelFragment().apply {
                arguments = Bundle().apply {
                    // The list and the mode travel in the arguments; the callback is assigned to
                    // the new instance directly.
                    putSerializable("data", list)
                    putBoolean("compact", isCompactMode)
                }
                this.onSelected = onSelected
            }
    }
}
