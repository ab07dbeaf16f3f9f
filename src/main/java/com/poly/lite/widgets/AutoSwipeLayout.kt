package com.poly.lite.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A stack of cards: the last child is the top one. New cards go under the others; the top card is swiped
 * off to the side when its turn ends, and the card under it becomes the top.
 */
open class AutoSwipeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val topView: View?
        get() = if (childCount > 0) getChildAt(childCount - 1) else null

    fun addSwipeView(view: View) {
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Takes the top card off the stack, sliding it out to the side; the next card is shown. */
    fun handleTopViewDisplay() {
        val top = topView ?: return
        removeView(top)
        if (isAttachedToWindow && width > 0) {
            // The card keeps drawing on the overlay while it slides out.
            overlay.add(top)
            top.animate().translationX(-width.toFloat()).setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        overlay.remove(top)
                    }
                }).start()
        }
    }
}
