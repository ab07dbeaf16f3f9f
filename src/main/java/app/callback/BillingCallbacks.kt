package app.callback

import com.poly.lite.module.billing.payment.google_pay.BillingEvent

/** Receives each step of [BillingClientManager]; [extra] holds the step's list (SkuDetails or Purchase) when it has one. */
interface BillingCallbacks {
    fun onBillingEvent(event: BillingEvent, message: String?, code: Int?, extra: Any?)
}
