/*
 * Asks the API to create a video call for userId. On the main thread it then sends an invitation
 * when a result comes back, ends the call as failed when the result is null, or ends it with a
 * reason mapped from the CallApiException error code.
 */
package com.poly.lite.module.live.viewmodel

import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.call.CallApiException
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseVideoCallViewModel.requestCreateApi(userId: String) {
    try {
        val apiResult = ApiProvider
            .createVideoCall(userId, callType.type)
        Logger.d("VideoCallViewModel", "createCall: apiResult=${apiResult != null}")
        if (apiResult != null) {
            withContext(Dispatchers.Main) { sendCreatedInvitation(userId, apiResult) }
        } else {
            withContext(Dispatchers.Main) { endCallFailed(userId) }
        }
    } catch (e: CallApiException) {
        Logger.d("VideoCallViewModel", "createCall: errCode=${e.errorCode}")
        // Any code outside 1000 to 1003, for example 1004, ends the call as ERR_NO_CONNECTION.
        val endReason = when (e.errorCode) {
            1000 -> CallEnd.ERR_INSUFFICIENT_MONEY
            1001 -> CallEnd.ERR_USER_OFFLINE
            1002 -> CallEnd.ERR_USER_BUSY
            1003 -> CallEnd.ERR_USER_BLOCK
            else -> CallEnd.ERR_NO_CONNECTION
        }
        withContext(Dispatchers.Main) { endCallWith(userId, endReason) }
    }
}
