/*
 * Starts a video call on the server with at most two attempts. It then reports the outcome on the
 * main thread through the view model's success or failure callback.
 */
package com.poly.lite.module.live.viewmodel

import com.alibaba.fastjson.JSON
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.call.CallApiException
import com.poly.lite.data.model.call.SendRtmMessage
import com.poly.lite.data.model.call.SyncVideoCallModel
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun BaseVideoCallViewModel.runStartApi(
    remoteUserId: String,
    channelId: String,
) {
    // 开始视频通话
    var retryCount = 1
    // retryCount starts at 1 and the loop stops at 3, so the call is tried at most twice.
    while (retryCount < 3) {
        try {
            val apiResult: SyncVideoCallModel? = ApiProvider.startVideoCall(channelId)
            Logger.log("VideoCallViewModel", "startVideoCall: retryCount$retryCount apiResult=$apiResult")
            if (apiResult != null) {
                val rtmMessageContent = JSON.toJSONString(SendRtmMessage(true, "90"))
                withContext(Dispatchers.Main) {
                    onStartSucceeded(
                        receiverUserId = remoteUserId,
                        rtmMessageContent = rtmMessageContent,
                        apiResult = apiResult,
                    )
                }
                return
            }
            // A null result waits 2 seconds before the next attempt, but a CallApiException skips
            // this delay and retries at once.
            delay(2000L)
        } catch (exception: CallApiException) {
            Logger.log("VideoCallViewModel", "startVideoCall: retryCount$retryCount exception=$exception")
        }
        retryCount++
    }

    // Reached only when both attempts returned null or threw CallApiException.
    withContext(Dispatchers.Main) {
        onStartFailed()
    }
}
