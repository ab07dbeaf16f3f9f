/*
 * Footer row for a load-more list that inflates its own layout and switches between three states:
 * tap-to-load (enabled), loading (spinner shown, disabled) and no more data (message shown,
 * disabled), each set by one ItemActionListener callback.
 */
package com.poly.lite.base.loadmore

import app.ui.adapter.ItemActionListener
import com.poly.lite.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * 默认的 load more footer view
 */
class LoadMoreDefaultFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0)
	: RelativeLayout(context, attrs, defStyleAttr), ItemActionListener {

	private var statusText: TextView? = null
	private var progressView: View? = null

	init {
		initView()
	}

	private fun initView() {
		// Inflates with this view as root, so the layout's children attach directly to this
		// RelativeLayout.
		LayoutInflater.from(context).inflate(R.layout.default_footer_view, this)
		statusText = findViewById<View>(R.id.tv_status) as TextView
		progressView = findViewById(R.id.progress_view)
	}

	fun getLoadMoreView(): View = this

	/**
	 * 没有更多数据时显示提示
	 */
	override fun onItemChecked(view: View?, isLoadMore: Boolean) {
		// When isLoadMore is true, nothing changes.
		if (!isLoadMore) {
			progressView?.visibility = View.GONE
			statusText?.visibility = View.VISIBLE
			statusText?.setText(R.string.lazy_load_footer_not_more_data)
			isEnabled = false
		}
	}

	/**
	 * 显示加载中
	 */
	override fun onItemClick(view: View?) {
		statusText?.let {
			statusText?.visibility = View.GONE
			statusText!!.setText(R.string.lazy_load_footer_loadding)
		}
		progressView?.visibility = View.VISIBLE
		// Stays disabled until onItemAction runs.
		isEnabled = false
	}

	/**
	 * 显示点击加载提示并允许点击
	 */
	override fun onItemAction(view: View?, position: Int, extra: String?) {
		progressView?.visibility = View.GONE
		statusText?.visibility = View.VISIBLE
		statusText?.setText(R.string.lazy_load_footer_click_loading)
		// The only state that re-enables the footer.
		isEnabled = true
	}
}
