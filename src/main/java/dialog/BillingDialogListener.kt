package dialog

/** Told whether the recharge dialog ended with a paid order. */
fun interface BillingDialogListener {
    fun onResult(isSuccess: Boolean)
}
