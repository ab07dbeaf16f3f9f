/*
 * A V2TIMCallback that ignores both success and error results entirely.
 */
package com.poly.lite.module.chat

import com.tencent.imsdk.v2.V2TIMCallback

internal class IMKitCallback1 : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
    }

    override fun onSuccess() {
    }
}
