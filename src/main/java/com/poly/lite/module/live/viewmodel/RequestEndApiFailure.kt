package com.poly.lite.module.live.viewmodel

/**
 * Takes no id and uses userId, the same as applyEndedCall.
 */
internal fun BaseVideoCallViewModel.endCallNoConnection() {
    endCall(userId, CallEnd.ERR_NO_CONNECTION)
}
