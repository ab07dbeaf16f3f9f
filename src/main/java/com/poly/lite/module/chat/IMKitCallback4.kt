/*
 * Forwards V2TIMCallback results to optional lambdas: success calls the first, errors hand code
 * and description to the second, and null lambdas do nothing.
 */
package com.poly.lite.module.chat

import com.tencent.imsdk.v2.V2TIMCallback

class IMKitCallback4(
    private val onSuccessCallback: (() -> Unit)?,
    private val onErrorCallback: ((Int, String?) -> Unit)?
) : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        onErrorCallback?.invoke(code, desc)
    }

    override fun onSuccess() {
        onSuccessCallback?.invoke()
    }
}
