/*
 * Hosts a web page whose address and title come from the fragment arguments, and lets page script
 * call back into the fragment under one bridge name. Links the page opens and links sent from
 * script go through a DeepLinkDispatcher. That dispatcher is built lazily together with a
 * VipViewModel, whose purchase results are tracked, reported back to the page through its
 * onPayResult function and shown as a toast. handleBack lets the page close the screen or step
 * back through web history.
 */
package com.poly.lite.module.discover

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.vip.billing.PurchaseResult
import app.vip.billing.VipViewModel
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.base.BaseActivity
import com.poly.lite.module.deeplink.DeepLinkDispatcher
import logging.Logger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.event.track.trackFragment
import app.anim.ActivityUtils
import app.anim.AppUtils
import app.anim.yesNo
import web.BaseWebFragment

class BrowseFragment : BaseWebFragment() {

    /**
     * Built on first use, which must come after the view exists, because it observes with
     * viewLifecycleOwner. The host activity must be a BaseActivity or the cast fails. First use
     * also starts the payment flow and ties purchase results to handlePurchaseResult.
     */
    private val deepLinkDispatcher: DeepLinkDispatcher by lazy {
        val baseActivity = activity as BaseActivity
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(VipViewModel::class.java)
            .apply {
                startPayment(requireActivity(), childFragmentManager, getPageName(), null)
                purchaseResultLiveData.observe(viewLifecycleOwner) {
                    handlePurchaseResult(it)
                }
            }.let {
                DeepLinkDispatcher(baseActivity, getPageName(), it)
            }
    }

    override fun getPageName(): String = "BrowseFragment"

    override fun createBodyView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_browse, container, false)
    }

    override fun updateTitle(title: String?) {
        // A title passed in the arguments takes precedence over the page title
        if (arguments?.containsKey(KEY_TITLE) == false) {
            toolbar?.setTbTitle(title)
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun configureWebView(webView: WebView) {
        // The fragment itself becomes the script object, so only methods marked
        // JavascriptInterface are reachable from the page.
        webView.addJavascriptInterface(this, JS_BRIDGE_TAG)
        super.configureWebView(webView)
    }

    override fun buildUrl(): String? {
        // Returns null when there is no URL argument or it does not parse as an http or https URL.
        val url = arguments?.getString(KEY_WEB_URL)?.toHttpUrlOrNull() ?: return null
        val builder = url.newBuilder()
        val token = url.queryParameter("token")
        // Replace the token placeholder with the logged-in user's token
        if (token != null && token.contains("xxxx")) {
            val user = UserCenter.getCurrentLoginUser()
            builder.setQueryParameter("token", user?.token)
        }
        return builder.build().toString()
    }

    override fun shouldOverrideUrl(url: String?): Boolean {
        // Returning true tells the WebView the dispatcher handled the link, so the page does not
        // load it.
        return deepLinkDispatcher.dispatch(url, trackNode.trackParams)
    }

    override fun onDestroy() {
        // Uses the same bridge name that configureWebView registered, and removes it before the
        // base class tears the WebView down.
        webBinding.webView.removeJavascriptInterface(JS_BRIDGE_TAG)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            getString(KEY_TITLE)?.let {
                toolbar?.setTbTitle(it)
                // Also records the title in the tracking parameters used by later events.
                trackNode[KEY_TITLE] = it
            }
        }
    }

    @JavascriptInterface
    fun onClickDeepLink(uri: String?) {
        runSafely {
            openDeepLink(uri)
        }
    }

    @JavascriptInterface
    fun onBack(url: String?) {
        runSafely {
            handleBack(url)
        }
    }

    private fun openDeepLink(url: String?) {
        // Ignores the call when the host activity is finishing or gone.
        if (ActivityUtils.isActivityAlive(activity).not()) return
        trackNode[KEY_URI] = url
        trackFragment("click_browser")
        // Links the dispatcher does not recognise are handed to the system as an intent URI.
        if (deepLinkDispatcher.dispatch(url, trackNode.trackParams).not()) {
            AppUtils.openIntentUri(requireContext(), url)
        }
    }


    private fun handleBack(url: String?) {
        if (url != null) {
            // The elvis return only covers a missing activity and changes nothing, since this is
            // the last step.
            activity?.onBackPressed() ?: return
        } else if (webBinding.webView.canGoBack()) {
            webBinding.webView.goBack()
        } else {
            activity?.onBackPressed() ?: return
        }
    }

    private fun handlePurchaseResult(purchaseResult: PurchaseResult) {
        val isSuccess = purchaseResult.isSuccess
        // The tracking flags are set before trackFragment so this purchase event carries the
        // channel and the outcome.
        trackNode[KEY_GOOGLE_PAY] = (purchaseResult.channel == "GOOGLE_PAY").yesNo()
        trackNode[KEY_PAY_RESULT] = isSuccess.yesNo()
        trackFragment("purchase_coin")
        // Tells the page the outcome by calling its global onPayResult with 1 for success or 0 for
        // failure.
        webBinding.webView.loadUrl("javascript:onPayResult(${if (isSuccess) 1 else 0})")
        Logger.info(getPageName(), "handlePurchaseResult")
        Toast.makeText(
            requireContext(),
            if (isSuccess) R.string.pay_success else R.string.pay_failure,
            Toast.LENGTH_SHORT
        )
            .show()
    }

    companion object {
        fun newInstance(args: Bundle) = BrowseFragment().apply {
            arguments = args
        }

        fun buildArguments(url: String?, title: String?) = Bundle().apply {
            putString(KEY_WEB_URL, url)
            putString(KEY_TITLE, title)
        }

        /**
         * The name under which page script sees this fragment's bridge methods.
         */
        private const val JS_BRIDGE_TAG = "callback"
        private const val KEY_GOOGLE_PAY = "google_pay"
        private const val KEY_PAY_RESULT = "pay_result"
        private const val KEY_URI = "uri"
        private const val KEY_TITLE = "title"
        private const val KEY_WEB_URL = "web_url"
    }

}
