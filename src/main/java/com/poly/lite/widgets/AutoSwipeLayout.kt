package com.poly.lite.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A stack of cards that swipe themselves away: each new card goes under the others, the last child is the
 * card on top, and when the top card is done it leaves and the one under it shows.
 */
open class AutoSwipeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val topView: View?
        get() = if (childCount > 0) getChildAt(childCount - 1) else null

    fun addSwipeView(view: View) {
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The top card is done: it leaves the stack. */
    fun handleTopViewDisplay() {
        topView?.let { removeView(it) }
    }
}
