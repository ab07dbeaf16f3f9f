/*
 * Waits 2 seconds, syncs the call with the server and sets the user's gem balance from the result
 * on the main thread. A CallApiException instead ends the call with a reason chosen from its error
 * code.
 */
package com.poly.lite.module.live.viewmodel

import com.poly.lite.app.user.UserState
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.call.CallApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun BaseVideoCallViewModel.runSyncApi(channelId: String) {
    try {
        delay(2000L)
        val syncResult = ApiProvider.syncVideoCall(channelId)
        if (syncResult != null) {
            withContext(Dispatchers.Main) {
                UserState.INSTANCE.setGemsBalance(syncResult.remainCoins)
            }
        }
    } catch (exception: CallApiException) {
        // Any unlisted code falls back to ERR_NO_CONNECTION, so for example code 1004 ends the
        // call as no connection.
        val callEnd = when (exception.errorCode) {
            1000 -> CallEnd.ERR_INSUFFICIENT_MONEY
            1001 -> CallEnd.ERR_USER_OFFLINE
            1002 -> CallEnd.ERR_USER_BUSY
            1003 -> CallEnd.ERR_USER_BLOCK
            else -> CallEnd.ERR_NO_CONNECTION
        }
        withContext(Dispatchers.Main) {
            leaveChannel(callEnd)
        }
    }
}
