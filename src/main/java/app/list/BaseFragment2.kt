/*
 * Assembles a fragment's view tree inside a RelativeLayout from optional subclass hooks (a
 * body/header view, a content area, a bottom bar and an overlay), then binds a toolbar found in
 * the body. Visibility changes from setUserVisibleHint and onActivityCreated are debounced through
 * message 10010 on a Handler. Subclasses receive onVisible or onHidden once the view exists. The
 * handler lives only from onAttach to onDetach, and posting helpers do nothing outside that
 * window. Permission results are forwarded to PermissionDispatcher with this fragment as the
 * callback target, and Rx subscriptions are disposed in onDestroy.
 */
package app.list

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import app.anim.ActivityUtils
import app.event.track.EventTrackingKt.fragmentViewProperty
import permission.PermissionDispatcher
import com.poly.event.core.TrackModel
import com.poly.lite.base.BaseActivity
import com.poly.lite.widgets.Toolbar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference

/**
 * Base fragment that centralizes page tracking, toolbar binding, permission callbacks, and message dispatch.
 */
abstract class BaseFragment2 : Fragment(), PermissionDispatcher.PermissionCallbacks {
    /**
     * onViewCreated writes the page name into this node under "cur_page".
     */
    protected val trackNode: TrackModel by fragmentViewProperty(this)

    /**
     * Holds the latest value passed to setUserVisibleHint, read when message 10010 is handled.
     */
    private var userVisible: Boolean = false
    /**
     * Gates visibility callbacks so nothing fires before onActivityCreated has run.
     */
    private var viewCreated: Boolean = false
    /**
     * Disposed in onDestroy; a disposed CompositeDisposable disposes anything added to it
     * afterwards.
     */
    protected var disposables = CompositeDisposable()

    /**
     * Non-null only between onAttach and onDetach, so every message and post helper is a no-op
     * outside that span.
     */
    protected var handler: FragmentHandler? = null
    protected var baseActivity: BaseActivity? = null
    @JvmField
    protected var toolbar: Toolbar? = null

    // Message 10010 triggers the onVisible/onHidden callback shortly after a state change.
    private fun scheduleRefresh() {
        // Removing the pending message before re-sending collapses changes within 20 ms into one
        // callback reporting the latest flag. For example, a hint of true followed 5 ms later by
        // false yields a single onHidden.
        if (handler != null) {
            cancelMessages(10010)
            sendDelayedMessage(10010, 20L)
        }
    }

    private fun dispatchMessage(msg: Message) {
        preHandleMessage(msg)
        // preHandleMessage sees every message first; only message 10010 after view creation leads
        // to onVisible or onHidden.
        if (msg.what == 10010 && viewCreated) {
            if (userVisible) {
                onVisible()
            } else {
                onHidden()
            }
        }
    }

    private fun bindToolbar(root: View?) {
        if (root != null) {
            toolbar = root.findViewById(com.poly.lite.R.id.comm_toolbar)
        }
    }

    open fun hideProgress() {
        baseActivity?.hideProgress()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewCreated = true
        scheduleRefresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a BaseActivity leaves this null, so showProgress and hideProgress
        // silently do nothing.
        baseActivity = context as? BaseActivity
        handler = FragmentHandler(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentFirst = isContentFirst()
        val bottomBarFloating = isBottomBarFloating()
        val baseLayout = RelativeLayout(baseActivity).apply {
            id = com.poly.lite.R.id.base_layout
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        rootLayout = baseLayout

        val contentView = createContentView(inflater, null, savedInstanceState)
        if (contentView != null) {
            // Gives the content view a fixed id when it has none.
            if (contentView.id == View.NO_ID) {
                contentView.id = com.poly.lite.R.id.comm_middle_layout
            }
        }

        var rootChildView: View?
        if (!contentFirst) {
            // Header-first mode: the body is added before the content, and containsView skips
            // adding it if the hook already attached it to baseLayout.
            rootChildView = createBodyView(inflater, baseLayout, savedInstanceState)
            if (rootChildView != null) {
                if (!ActivityUtils.containsView(baseLayout, rootChildView)) {
                    baseLayout.addView(rootChildView)
                }
            }

            if (contentView != null) {
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                if (rootChildView != null) {
                    // The header is taken as child 0 of baseLayout rather than the returned view.
                    // The toolbar is later searched for in this child.
                    val header = baseLayout.getChildAt(0)
                    rootChildView = header
                    if (header.id == View.NO_ID) {
                        header.id = com.poly.lite.R.id.comm_top_layout
                    }
                    // Places the content directly under the header; with no body view the content
                    // fills the whole parent.
                    params.addRule(RelativeLayout.BELOW, header.id)
                }
                contentView.layoutParams = params
                baseLayout.addView(contentView)
            }
        } else {
            // Content-first mode: content fills the parent and the body is added after it. The
            // body is drawn above the content with no BELOW rule.
            if (contentView != null) {
                contentView.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
                baseLayout.addView(contentView)
            }

            rootChildView = createBodyView(inflater, baseLayout, savedInstanceState)
            if (rootChildView != null) {
                if (!ActivityUtils.containsView(baseLayout, rootChildView)) {
                    baseLayout.addView(rootChildView)
                }
            }
        }

        val bottomLayout = createBottomView(inflater, null)
        if (bottomLayout != null) {
            val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The value -1 is RelativeLayout.TRUE, pinning the bottom bar to the parent's bottom
            // edge.
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
            bottomLayout.layoutParams = lp
            baseLayout.addView(bottomLayout)

            // A non-floating bar shrinks the content to end above it; a floating bar overlaps
            // full-height content. The cast holds because both branches above gave contentView
            // RelativeLayout params.
            if (!bottomBarFloating && contentView != null) {
                if (bottomLayout.id == View.NO_ID) {
                    bottomLayout.id = com.poly.lite.R.id.comm_bottom_layout
                }
                val params = contentView.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ABOVE, bottomLayout.id)
                contentView.layoutParams = params
            }
        }

        // Added last, so the overlay is drawn over all other children.
        val overLayout = createOverlayView(inflater, baseLayout, savedInstanceState)
        if (overLayout != null) {
            if (!ActivityUtils.containsView(baseLayout, overLayout)) {
                baseLayout.addView(overLayout)
            }
        }

        // A null body leaves any earlier toolbar reference untouched.
        bindToolbar(rootChildView)
        return baseLayout
    }

    open fun showProgress(show: Boolean = false, content: String = "", cancelable: Boolean = false) {
        baseActivity?.showProgress(show, content, cancelable)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        // The null token clears every pending message and runnable, so no delayed 10010 fires
        // after detach.
        handler?.removeCallbacksAndMessages(null)
        baseActivity = null
        handler = null
    }

    /**
     * Override to provide the page identifier recorded as "cur_page" in the track node.
     */
    open fun getPageName(): String? {
        return null
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the page name only when a subclass supplies a non-null one.
        getPageName()?.let { trackNode.set("cur_page", it) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.userVisible = isVisibleToUser
        // Each hint change schedules a debounced visibility callback; before onAttach the handler
        // is null and nothing is scheduled.
        scheduleRefresh()
    }

    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        // Rationale is not shown for any permission.
        return false
    }

    fun cancelMessages(what: Int) {
        handler?.removeMessages(what)
    }

    protected open fun createBodyView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    protected open fun createBottomView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    protected open fun createOverlayView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    protected open fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    protected open fun isBottomBarFloating(): Boolean {
        return false
    }

    protected open fun isContentFirst(): Boolean {
        return false
    }

    @CallSuper
    protected open fun preHandleMessage(msg: Message) {
    }

    protected open fun onVisible() {
    }

    protected open fun onHidden() {
    }

    fun post2(runnable: Runnable) {
        handler?.post(runnable)
    }

    fun postDelayed2(runnable: Runnable, delay: Long) {
        handler?.postDelayed(runnable, delay)
    }

    fun sendDelayedMessage(what: Int, delay: Long) {
        handler?.sendEmptyMessageDelayed(what, delay)
    }

    private var rootLayout: RelativeLayout? = null

    /**
     * The no-argument Handler binds to the Looper of the thread that creates it, which is the
     * thread running onAttach. The weak reference keeps queued messages from holding the fragment
     * in memory.
     */
    protected class FragmentHandler(fragment: BaseFragment2) : Handler() {
        private val fragmentRef = WeakReference<BaseFragment2>(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef.get()
            // Messages are dropped if the fragment was collected or is detached.
            if (fragment != null && !fragment.isDetached) {
                fragment.dispatchMessage(msg)
            }
        }
    }
}
