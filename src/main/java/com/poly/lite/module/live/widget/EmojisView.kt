/*
 * Shows emoji materials as a swipeable pager, with one page per material category and a tab strip
 * titled by category name. The caller passes the host fragment and the category list to reload,
 * which builds the pages. A tap on any emoji is forwarded to callback, which is read at tap time,
 * so it can be set before or after reload.
 */
package com.poly.lite.module.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import model.category.MaterialCategory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.poly.lite.R
import com.poly.lite.data.model.chat.Material
import app.binding.TabPagerLayoutBinding
import helper.SnapHelperAttacher

class EmojisView(context: Context, attrs: AttributeSet) :
    AbsWidgetView<Material, TabPagerLayoutBinding>(context, attrs), View.OnClickListener {

    var callback: Callback? = null

    fun reload(fragment: Fragment, propCategoryList: List<MaterialCategory>) {

        SnapHelperAttacher().attach(mBinding.viewPager)
        mBinding.viewPager.adapter = object : FragmentStateAdapter(fragment) {
            // Copies the category's materials into a fresh list, so sorting by ascending priority
            // does not reorder the category's own list.
            override fun createFragment(position: Int) = ArrayList<Material>().apply {
                addAll(propCategoryList[position].materials)
                sortBy { it.priority }
            }.let { materials ->
                EmojiPanelFragment.newInstance(
                    materials,
                    isCompactMode = true
                ) { item -> callback?.onMaterialSelected(item) }
            }

            override fun getItemCount() = propCategoryList.size

        }

        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, pos ->
            tab.setTabTitle(propCategoryList, pos)
        }.attach()

        // With zero or one category the tab strip is hidden, since there is nothing to switch
        // between.
        mBinding.tabLayout.isGone = propCategoryList.size <= 1
    }

    private fun TabLayout.Tab.setTabTitle(list: List<MaterialCategory>, pos: Int) {
        text = list[pos].categoryName
    }

    override fun getLayoutId() = R.layout.video_emojis

    override fun initViews() {
        mBinding.divider.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.switch_pannel -> hide()
            else -> {}
        }
    }

    interface Callback {
        fun onMaterialSelected(material: Material)
    }
}
