package com.poly.lite.data.api

import api.ApiResponseHandler
import com.poly.lite.data.ApiResponse
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class ApiProvider51 internal constructor(private val continuation: CancellableContinuation<Boolean>) :
    Consumer<ApiResponse<String>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<String>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<String>) {
        // This never throws. It returns true only when handleResponse returns false and data is
        // non-null, so a success without data still reports false.
        continuation.resume(if (!ApiResponseHandler.handleResponse(it) && it.data != null) {
            true
        } else {
            false
        })
    }
}
