/*
 * Adapts V2TIMCallback to two optional lambdas: success runs the first, errors pass code and
 * description to the second, and null lambdas are skipped.
 */
package com.poly.lite.module.chat

import com.tencent.imsdk.v2.V2TIMCallback

class IMKitCallback3(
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
