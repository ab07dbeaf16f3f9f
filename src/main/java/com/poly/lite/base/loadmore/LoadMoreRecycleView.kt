package com.poly.lite.base.loadmore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.HeaderFooterAdapter
import app.ui.adapter.ItemActionListener
import app.ui.adapter.LoadMoreScrollListener
import app.ui.adapter.Retryable

/**
 * A RecyclerView with header views above its items and a load-more footer below them; scrolling to
 * the end asks the load-more listener for the next page while loading more is enabled.
 */
class LoadMoreRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    private val headerLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    private val footerLayout = FrameLayout(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    private var footerView: View? = null
    private var loadMoreListener: Retryable? = null
    private var loadMoreEnabled = true
    private var loading = false

    /** The adapter of the items, without header and footer. */
    var iAdapter: Adapter<*>? = null
        private set

    init {
        addOnScrollListener(object : LoadMoreScrollListener() {
            override fun onLoadMore(recyclerView: RecyclerView) {
                if (loadMoreEnabled && !loading) {
                    loadMoreListener?.retry()
                }
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun setAdapter(adapter: Adapter<*>?) {
        iAdapter = adapter
        super.setAdapter(adapter?.let { HeaderFooterAdapter(it as Adapter<ViewHolder>, footerLayout, headerLayout) })
    }

    fun addHeaderView(view: View) {
        headerLayout.addView(view)
    }

    fun setLoadMoreFooterView(view: View) {
        footerLayout.removeAllViews()
        footerLayout.addView(view)
        footerView = view
    }

    fun setOnLoadMoreListener(listener: Retryable) {
        loadMoreListener = listener
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    /** Shows the footer's loading state while the next page loads. */
    fun showLoading() {
        loading = true
        (footerView as? ItemActionListener)?.onItemClick(footerView)
    }

    fun onLoadComplete() {
        loading = false
    }
}
