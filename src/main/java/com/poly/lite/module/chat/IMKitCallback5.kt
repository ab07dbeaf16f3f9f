/*
 * Reduces a V2TIMCallback outcome to one optional Boolean lambda: true on success, false on any
 * error, dropping code and description.
 */
package com.poly.lite.module.chat

import com.tencent.imsdk.v2.V2TIMCallback

class IMKitCallback5(private val callback: ((Boolean) -> Unit)?) : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        callback?.invoke(false)
    }

    override fun onSuccess() {
        callback?.invoke(true)
    }

}
