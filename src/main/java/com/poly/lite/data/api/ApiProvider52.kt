package com.poly.lite.data.api

import api.ApiResponseHandler
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.faceu.Balance
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class ApiProvider52 internal constructor(private val continuation: CancellableContinuation<Balance?>) :
    Consumer<ApiResponse<Balance>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<Balance>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<Balance>) {
        // Same rule as the LoginUser handler. Balance is returned only when handleResponse returns
        // false and data exists; otherwise null, not an exception.
        if (!ApiResponseHandler.handleResponse(it) && it.data != null) {
            continuation.resume(it.data!!)
        } else {
            continuation.resume(null)
        }
    }
}
