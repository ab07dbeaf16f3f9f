package com.poly.lite.data.api

import api.ApiResponseHandler
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.call.CallApiException
import com.poly.lite.data.model.call.SyncVideoCallModel
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private class ApiProvider53 internal constructor(private val continuation: CancellableContinuation<SyncVideoCallModel?>) :
    Consumer<ApiResponse<SyncVideoCallModel>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<SyncVideoCallModel>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<SyncVideoCallModel>) {
        // A false result from handleResponse counts as success. Data is passed through as is and
        // may be null, because the continuation type allows it.
        if (!ApiResponseHandler.handleResponse(it)) {
            continuation.resume(it.data)
        } else {
            // Failure throws CallApiException carrying the response code, instead of resuming with
            // null.
            continuation.resumeWithException(CallApiException(it.code))
        }
    }
}
