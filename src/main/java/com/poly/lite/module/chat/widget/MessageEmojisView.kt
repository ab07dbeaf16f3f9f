/*
 * Shows material categories as swipeable pages with matching tabs, and passes a tapped material on
 * to callback. reload builds a FragmentStateAdapter over the category list, and TabLayoutMediator
 * labels the tabs from the same list by position. Each page's EmojiPanelFragment reports picks
 * through a lambda that reads callback only when a pick happens, so callback may be set before or
 * after reload.
 */
package com.poly.lite.module.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import model.category.MaterialCategory
import com.google.android.material.tabs.TabLayoutMediator
import com.poly.lite.R
import com.poly.lite.data.model.chat.Material
import com.poly.lite.module.live.widget.AbsWidgetView
import com.poly.lite.module.live.widget.EmojiPanelFragment
import app.binding.MessageEmojisBinding
import helper.SnapHelperAttacher

class MessageEmojisView(context: Context, attrs: AttributeSet) :
    AbsWidgetView<Material?, MessageEmojisBinding>(context, attrs) {
    var callback: MaterialSelectListener? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_message_video_emojis
    }

    override fun initViews() = Unit

    fun reload(fragment: Fragment, propCategoryList : List<MaterialCategory>) {
        SnapHelperAttacher().attach(mBinding.viewPager)

        // Pages are created lazily by position. Each page copies that category's materials into a
        // new list, so sorting never reorders the caller's list.
        mBinding.viewPager.setAdapter(object : FragmentStateAdapter(fragment) {
            override fun createFragment(position: Int): Fragment {
                val list: ArrayList<Material> = ArrayList<Material>()
                for (prop in propCategoryList[position].materials) {
                    list.add(prop)
                }
                if (list.size > 1) {
                    // Sorts by ascending priority. sortWith is stable, so equal priorities keep
                    // their source order; for example, priorities 3, 1, 3 become 1, 3, 3.
                    list.sortWith { l: Material, r: Material ->
                        compareValues(l.priority, r.priority)
                    }
                }
                return EmojiPanelFragment.newInstance(list, false) { material: Material ->
                    callback?.onMaterialSelected(material)
                }
            }

            override fun getItemCount(): Int {
                return propCategoryList.size
            }
        })

        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager
        ) { tab ,position ->
            tab.text = propCategoryList[position].categoryName
        }.attach()

        // With zero or one category the tab strip offers no choice, so it is hidden.
        mBinding.tabLayout.visibility = if (propCategoryList.size <= 1) View.GONE else View.VISIBLE
    }

    fun interface MaterialSelectListener {
        fun onMaterialSelected(material: Material?)
    }
}
