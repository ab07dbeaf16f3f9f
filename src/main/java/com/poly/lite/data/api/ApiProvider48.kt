package com.poly.lite.data.api

import api.ApiResponseHandler
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.user.LoginUser
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class ApiProvider48 internal constructor(private val continuation: CancellableContinuation<LoginUser?>) :
    Consumer<ApiResponse<LoginUser>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<LoginUser>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<LoginUser>) {
        // Success needs a false result from handleResponse and non-null data. Every other case
        // resumes with null rather than throwing.
        if (!ApiResponseHandler.handleResponse(it) && it.data != null) {
            continuation.resume(it.data!!)
        } else {
            continuation.resume(null)
        }
    }
}
