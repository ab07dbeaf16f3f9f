package com.poly.lite.data.api

import com.poly.lite.data.ApiResponse
import kotlin.coroutines.resume
import pc.ua58b_2
import api.ApiResponseHandler
import za.ua5c4_2

internal class ApiProvider34<T>(private val continuation: ua58b_2<Boolean>) :
    ua5c4_2<ApiResponse<String>> {
    override fun accept(t: ApiResponse<String>) {
        // True exactly when the handler reports no failure; the string payload is ignored.
        continuation.resume(ApiResponseHandler.handleResponse(t).not())
    }
}
