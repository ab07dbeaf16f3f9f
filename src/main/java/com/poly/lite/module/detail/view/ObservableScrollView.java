/*
 * A NestedScrollView that reports each scroll change to one optional listener. It reports whether
 * the content sits at the bottom, at the top or in between, then passes the change on to the
 * superclass.
 */
package com.poly.lite.module.detail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public final class ObservableScrollView extends NestedScrollView {
    public interface ScrollListener {
        default void onScrollBottom() {}

        default void onScrollTop() {}

        void onScrolling();
    }

    /**
     * Null until set; while null, every callback is skipped.
     */
    private ScrollListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollListener getOnScrollListener() {
        return scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // At bottom when the last child's bottom edge equals view height plus scroll offset. For
        // example, child bottom 2000, height 800 and scrollY 1200 give 0. The bottom test runs
        // before the top test.
        if(getChildAt(getChildCount() - 1).getBottom() - (getHeight() + getScrollY()) == 0){
            //滑到底部
            if(null != scrollListener) scrollListener.onScrollBottom();
        }
        else if(getScrollY() == 0) {
            //滑到顶部
            if(null != scrollListener) scrollListener.onScrollTop();
        } else {
            //滑动中
            if(null != scrollListener) scrollListener.onScrolling();
        }

        // The superclass is still notified after the listener, so normal NestedScrollView handling
        // is kept.
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
