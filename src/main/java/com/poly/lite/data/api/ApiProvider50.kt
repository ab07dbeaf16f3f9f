package com.poly.lite.data.api

import api.ApiResponseHandler
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.call.CallApiException
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private class ApiProvider50 internal constructor(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<ApiResponse<String>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<String>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<String>) {
        // Success resumes true whatever the String data holds, because data is never read.
        if (!ApiResponseHandler.handleResponse(it)) {
            continuation.resume(true)
        } else {
            // Failure throws CallApiException with the response code, so this continuation never
            // resumes false.
            continuation.resumeWithException(CallApiException(it.code))
        }
    }
}
