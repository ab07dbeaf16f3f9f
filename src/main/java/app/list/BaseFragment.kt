package app.list

import api.ApiResponseHandler
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.poly.lite.data.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A page that loads its data once its view is set up: [loadInitialData] runs off the main thread,
 * then [onDataLoaded] gets a usable response, or [onError] the failure's message. A spinner covers
 * the page while it loads.
 */
abstract class BaseFragment : BaseFragment2() {
    private var progressView: View? = null
    private var loadJob: Job? = null

    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    final override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createContentView(inflater, container)

    override fun createOverlayView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val overlay = FrameLayout(inflater.context)
        overlay.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overlay.addView(ProgressBar(inflater.context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        overlay.visibility = View.GONE
        progressView = overlay
        return overlay
    }

    // after the whole onViewCreated chain: a subclass sets up what its load reads there, after super (DiscoverListFragment's type)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPrepareLoad()
        startLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressView = null
    }

    /** Runs on the main thread just before the first load. */
    protected open fun onPrepareLoad() {
    }

    /** Loads the page's data; runs off the main thread. Null or an error response counts as failed. */
    protected open fun loadInitialData(): ApiResponse<*>? = null

    protected open fun onDataLoaded(response: ApiResponse<*>) {
    }

    protected open fun onError(errorMsg: String) {
    }

    /** Called when a reload starts. */
    protected open fun onRefresh() {
    }

    /** Starts the first load; does nothing once a load has started. */
    fun startLoading() {
        if (loadJob == null) {
            load()
        }
    }

    /** Loads the page's data again. */
    fun refreshData() {
        onRefresh()
        load()
    }

    private fun load() {
        loadJob?.cancel()
        setProgressVisible(true)
        loadJob = lifecycleScope.launch {
            var failure: String? = null
            val response = withContext(Dispatchers.IO) {
                try {
                    loadInitialData()
                } catch (e: Exception) {
                    failure = e.message ?: e.javaClass.simpleName
                    null
                }
            }
            setProgressVisible(false)
            // a reply fails by its error flag, as the pages fill it; a failed one goes through the app's
            // handler first (101 back to login, 102 the exit dialog)
            if (response == null || response.isError) {
                response?.let { ApiResponseHandler.handleResponse(it) }
                onError(failure ?: response?.msg.orEmpty())
            } else {
                onDataLoaded(response)
            }
        }
    }

    /** Status 0 is loading, and shows the spinner; any other status hides it. */
    fun setStatus(status: Int) {
        setProgressVisible(status == 0)
    }

    fun setProgressVisible(visible: Boolean) {
        progressView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun isNetworkAvailable(): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
