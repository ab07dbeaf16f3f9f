/*
 * Turns a V2TIMCallback result into one optional Boolean lambda call: true on success, false on
 * error, ignoring the error details.
 */
package com.poly.lite.module.chat

import com.tencent.imsdk.v2.V2TIMCallback

internal class IMKitCallback7(private val callback: ((Boolean) -> Unit)?) : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        callback?.invoke(false)
    }

    override fun onSuccess() {
        callback?.invoke(true)
    }
}
