/*
 * A V2TIMCallback whose success and error handlers both do nothing.
 */
package com.poly.lite.module.chat

import com.tencent.imsdk.v2.V2TIMCallback

internal class IMKitSelfInfoCallback : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
    }

    override fun onSuccess() {
    }
}
