package com.poly.lite.module.live.viewmodel

/**
 * Takes no id and uses getUserId(), the same as applyEndedCall.
 */
internal fun BaseVideoCallViewModel.endCallNoConnection() {
    endCall(getUserId(), CallEnd.ERR_NO_CONNECTION)
}
