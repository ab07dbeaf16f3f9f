/*
 * Sets up the shared Tracker singleton and sends two purchase-related events through it. init must
 * run first. It installs a params provider that adds user balance, VIP, paid and union-code
 * fields, remaps global keys, and then registers a default provider and a context-backed provider.
 * Each track method fills a new TrackParams and passes it to Tracker.INSTANCE.track under a fixed
 * event name.
 */
package com.poly.lite.analysis

import android.content.Context
import com.poly.event.core.TrackParams
import com.poly.lite.app.user.UserCenter
import com.poly.lite.app.user.UserState
import app.anim.ViewExtensionsKt.describeDuration
import app.anim.yesNo
import app.track.Tracker
import trackers.ContextTrackProvider
import trackers.DefaultTrackProvider

object AnalysisSdk {

    private fun configEasyTrack() {
        Tracker.INSTANCE.run {
            setEnabled(false)
            // The lambda reads UserState and UserCenter only when Tracker calls it, not at init,
            // so the values match the user at that moment. union_code is null when there is no
            // userAccount.
            setParamsProvider {
                TrackParams().apply {
                    set("balance_status", describeDuration(UserState.INSTANCE.getGemsBalance()))
                    set("vip_status", UserState.INSTANCE.isVip().yesNo())
                    set("pay_status", UserState.INSTANCE.isPaid().yesNo())
                    set("union_code", UserCenter.getInstance().userAccount?.unionCode)
                    set("version_code", 22)
                }
            }
            // update configured keys
            updateGlobalParams(
                mapOf(
                    "cur_page" to "from_page",
                    "cur_tab" to "from_tab",
                    "user_id" to "user_id",
                    "user_type" to "user_type"
                )
            )
        }
    }

    private fun configTrackers(context: Context) {
        Tracker.INSTANCE.run {
            addProvider(DefaultTrackProvider())
            addProvider(ContextTrackProvider(context))
        }
    }

    /**
     * configEasyTrack runs before configTrackers, so the params provider and global keys are in
     * place before any provider is added.
     */
    fun init(context: Context) {
        configEasyTrack()
        configTrackers(context)
    }

    fun trackCheckOrder(orderId: String, payResult: Boolean) {
        TrackParams().apply {
            set("order_id", orderId)
            set("pay_result", payResult)
        }.also {
            Tracker.INSTANCE.track("rtm_check_order", it)
        }
    }

    fun trackPurchaseSuccess(orderId: String, channelName: String, productId: String, type: String, currency: String?) {
        TrackParams().apply {
            set("order_id", orderId)
            set("channel_name", channelName)
            set("product_id", productId)
            set("product_type", type)
            set("currency", currency)
        }.also {
            Tracker.INSTANCE.track("purchase_success", it)
        }
    }
}
