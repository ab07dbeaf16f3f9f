/*
 * Ends the call for userId with the given reason through endCall.
 */
package com.poly.lite.module.live.viewmodel

internal fun BaseVideoCallViewModel.endCallWith(userId: String, callEnd: CallEnd) {
    endCall(userId, callEnd)
}
