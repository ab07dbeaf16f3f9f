package web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.binding.WebviewLayoutBinding
import app.list.BaseFragment2
import com.poly.lite.R

/**
 * A page that shows a web address: the subclass's header (createBodyView, with the toolbar) above a WebView, which
 * loads [buildUrl]; links go to [shouldOverrideUrl] first, and the page's title to [updateTitle].
 */
abstract class BaseWebFragment : BaseFragment2() {
    protected lateinit var webBinding: WebviewLayoutBinding

    protected open fun buildUrl(): String? = null

    protected open fun shouldOverrideUrl(url: String?): Boolean = false

    protected open fun updateTitle(title: String?) {
        toolbar?.setTbTitle(title)
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected open fun configureWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                shouldOverrideUrl(request.url.toString())
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) = updateTitle(title)
        }
    }

    /** Runs a call of the page's script bridge (a WebView thread) on the main thread, while the page is shown. */
    protected fun runSafely(block: () -> Unit) = post2 { if (isAdded) block() }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        webBinding = DataBindingUtil.inflate(inflater, R.layout.webview_layout, container, false)
        return webBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWebView(webBinding.webView)
        buildUrl()?.let { webBinding.webView.loadUrl(it) }
    }

    override fun onDestroy() {
        if (this::webBinding.isInitialized) webBinding.webView.destroy()
        super.onDestroy()
    }
}
