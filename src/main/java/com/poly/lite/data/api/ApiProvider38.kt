package com.poly.lite.data.api

import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.config.MainInfoModel
import kotlin.coroutines.resume
import pc.ua58b_2
import api.ApiResponseHandler
import za.ua5c4_2

internal class ApiProvider38<T>(private val continuation: ua58b_2<MainInfoModel?>) :
    ua5c4_2<ApiResponse<MainInfoModel?>> {

    override fun accept(t: ApiResponse<MainInfoModel?>) {
        // A null result means either a handled failure or an empty payload, and callers cannot
        // tell which.
        if (ApiResponseHandler.handleResponse(t).not()) {
            t.data?.let { continuation.resume(it) } ?: continuation.resume(null)
        } else {
            continuation.resume(null)
        }
    }

}
