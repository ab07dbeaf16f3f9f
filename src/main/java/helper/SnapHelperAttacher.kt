package helper

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Makes a pager's list stop on whole pages: a page snap on the pager's inner list, unless it snaps already. */
class SnapHelperAttacher : PagerSnapHelper() {
    fun attach(pager: ViewPager2) {
        val list = pager.getChildAt(0) as? RecyclerView ?: return
        if (list.onFlingListener == null) attachToRecyclerView(list)
    }
}
