package com.poly.lite.data.api

import com.poly.lite.data.ApiResponse
import kotlin.coroutines.resume
import pc.ua58b_2
import api.ApiResponseHandler
import za.ua5c4_2

internal class ApiProvider43<T>(private val continuation: ua58b_2<Boolean>) :
    ua5c4_2<ApiResponse<String>> {

    override fun accept(t: ApiResponse<String>) {
        // Resumes true when the handler finds no failure, false otherwise; the payload is unused.
        continuation.resume(ApiResponseHandler.handleResponse(t).not())
    }
}
