/*
 * Ends the call for userId with the fixed reason ERR_CALL_FAILED.
 */
package com.poly.lite.module.live.viewmodel

internal fun BaseVideoCallViewModel.endCallFailed(userId: String) {
    endCall(userId, CallEnd.ERR_CALL_FAILED)
}
