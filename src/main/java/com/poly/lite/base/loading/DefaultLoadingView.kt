/*
 * Default state view that switches a page between its main content, a loading view, an empty view
 * and a reload view. Each of the three state views starts as a ViewStub and is inflated the first
 * time its state is entered. After that it is only shown or hidden. The setters for images, texts
 * and the action button first switch to their state, so the holder fields exist before they are
 * written.
 */
package com.poly.lite.base.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.poly.lite.R

/**
 * 自定义缺省页
 */

class DefaultLoadingView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LoadingView(context, attrs) {


    /**
     * Each stays null until its stub is inflated; the null checks in the state methods choose
     * between inflating and showing.
     */
    private var reloadView: View? = null
    private var emptyView: View? = null
    private var loadingView: View? = null
    private lateinit var loadingStub :ViewStub
    private lateinit var reloadStub :ViewStub
    private lateinit var emptyStub :ViewStub

    init {
        // Attaches view_normal_loading to this view, so the three stubs are found as its
        // descendants.
        LayoutInflater.from(context).inflate(R.layout.view_normal_loading,this)
        bindViews(this)
    }

    private fun bindViews(view: View) {
        loadingStub = view.findViewById(R.id.loadingViewStub)
        reloadStub = view.findViewById(R.id.reloadViewStub)
        emptyStub = view.findViewById(R.id.emptyViewStub)
    }

    override fun onEmpty() {
        mainView?.visibility = View.GONE
        emptyView?.let {
            it.visibility = View.VISIBLE
        }?:let {
            // A ViewStub inflates only once, so the result is stored and later calls only change
            // visibility; the holder is built at the same time.
            emptyView = emptyStub.inflate()
            emptyView?.setOnClickListener {
                onEmptyClick(it)
            }
            emptyHolder = EmptyViewHolder(emptyView!!)
        }
        loadingView?.visibility = View.GONE
        reloadView?.visibility = View.GONE
    }

    /**
     * Shows the loading view; it gets no click listener and no holder.
     */
    override fun onRetry() {
        mainView?.visibility = View.GONE
        loadingView?.let {
            it.visibility = View.VISIBLE
        }?:let {
            loadingView = loadingStub.inflate()
        }
        reloadView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
    }

    override fun onHide() {
        mainView?.visibility = View.GONE
        reloadView?.let {
            it.visibility = View.VISIBLE
        }?:let {
            reloadView = reloadStub.inflate()
            reloadView?.setOnClickListener {
                onReloadClick(it)
            }
            failHolder = FailViewHolder(reloadView!!)

        }
        loadingView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
    }

    /**
     * Shows the main content and hides the three state views, any of which may still be
     * uninflated.
     */
    override fun onError() {
        mainView?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        reloadView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
    }

    private var failHolder: FailViewHolder? = null
    private class FailViewHolder(view: View) {
        val image: ImageView = view.findViewById(R.id.notAuthed_image)
        val failTextView: TextView = view.findViewById(R.id.action_button)
    }

    private var emptyHolder: EmptyViewHolder? = null
    private class EmptyViewHolder(view: View) {
        val image: ImageView = view.findViewById(R.id.iv_empty)
        val mainTitle: TextView = view.findViewById(R.id.tv_main_title)
        val viceTitle: TextView = view.findViewById(R.id.tv_vice_title)
        val actionButton: TextView = view.findViewById(R.id.action_button)
    }

    /**
     * Each setter first enters its state, so the holder exists before it is written; setting the
     * image also makes the reload view visible.
     */
    override fun setFailedImage(imageRes: Int) {
        onHide()
        failHolder?.image?.setImageResource(imageRes)
    }

    override fun setFailText(text: String) {
        onHide()
        failHolder?.failTextView?.text = text
    }

    override fun setActionButton(text: String, listener: View.OnClickListener?) {
        onEmpty()
        emptyHolder?.actionButton?.visibility = View.VISIBLE
        emptyHolder?.actionButton?.text = text
        // A null listener clears any handler set earlier on the button.
        emptyHolder?.actionButton?.setOnClickListener(listener)
    }

    override fun setEmptyImage(imageRes: Int) {
        onEmpty()
        emptyHolder?.image?.setImageResource(imageRes)
    }

    override fun setMainEmptyTitle(title: String) {
        onEmpty()
        emptyHolder?.mainTitle?.text = title
    }

    override fun setViceEmptyTitle(viceTitle: String) {
        onEmpty()
        emptyHolder?.viceTitle?.text = viceTitle
    }

}
