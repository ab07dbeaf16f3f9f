/*
 * Shows a payment web page whose URL, title and order id come from the fragment arguments. The
 * back key, the toolbar back button and two JavaScript calls from the page all lead to
 * checkWebOrderStatus, which verifies the order, records a tracking event and finishes the host
 * activity. The page reaches the fragment through a bridge named callback, which is added in
 * configureWebView and removed in onDestroy.
 */
package com.poly.lite.module.billing.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import app.anim.yesNo
import app.event.track.trackFragment
import web.BaseWebFragment
import com.poly.lite.R
import com.poly.lite.module.billing.payment.channel.BaseChannel

class PaymentFragment : BaseWebFragment() {
    companion object {
        fun newInstance(bundle: Bundle): PaymentFragment {
            return PaymentFragment().apply {
                this.arguments = bundle
            }
        }
    }

    override fun buildUrl(): String? {
        return arguments?.getString("web_url")
    }

    override fun onDestroy() {
        disposables.dispose()
        // Removing the bridge before the base teardown stops the page from calling into a fragment
        // that is being destroyed.
        webBinding.webView.removeJavascriptInterface("callback")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("title")?.let {
            toolbar?.setMarquee()
            toolbar?.setSelected(true)
            toolbar?.setTbTitle(it)
        }

        // The callback is enabled from the start, so back always runs this instead of the default
        // handling; with no order_id in the arguments, back does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                arguments?.getString("order_id")?.let {
                    checkWebOrderStatus(it, "back")//订单状态查询
                }
            }
        })
        toolbar?.setOnBackClickListener {
            arguments?.getString("order_id")?.let {
                checkWebOrderStatus(it, "button")//订单状态查询
            }
        }
    }

    private fun checkWebOrderStatus(orderId: String, source: String) {
        showProgress(false)
        arguments?.let {
            // Clearing first drops any earlier verification still held, so repeated triggers keep
            // only the newest one.
            disposables.clear()
            disposables.add(BaseChannel.verifyOrder(orderId, it) { success: Boolean ->
                trackNode.set("pay_result", success.yesNo())
                trackNode.set("source", source)
                trackNode.set("order_id", orderId)
                trackFragment("order_status")
                hideProgress()
                // The host activity is closed after tracking, whether the order succeeded or not.
                activity?.finish()
            })
        }
    }

    override fun createBodyView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.activity_payment, container, false)
    }

    @SuppressLint("JavascriptInterface")
    override fun configureWebView(webView: WebView) {
        super.configureWebView(webView)
        webView.addJavascriptInterface(this, "callback")
    }

    @JavascriptInterface
    fun finishPayment() {
        // JavaScript bridge methods run on a WebView thread rather than the main thread, so the
        // work goes through post2 instead of running here.
        post2 {
            arguments?.getString("order_id")?.let {
                checkWebOrderStatus(it, "finishPayment")//订单状态查询
            }
        }
    }

    @JavascriptInterface
    fun handlePaymentResult(result: Boolean) {
        // This is handled the same way as finishPayment, differing only in the tracking source.
        post2 {
            arguments?.getString("order_id")?.let {
                checkWebOrderStatus(it, "handlePaymentResult")//订单状态查询
            }
        }
    }
}
