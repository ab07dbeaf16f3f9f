package com.poly.lite.data.api

import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.call.RtmTokenModel
import kotlin.coroutines.resume
import pc.ua58b_2
import api.ApiResponseHandler
import za.ua5c4_2

internal class ApiProvider4<T>(private val continuation: ua58b_2<RtmTokenModel?>) :
    ua5c4_2<ApiResponse<RtmTokenModel?>> {

    override fun accept(t: ApiResponse<RtmTokenModel?>) {
        // Resumes with the token only when the handler reports no failure and data exists;
        // otherwise resumes with null.
        if (ApiResponseHandler.handleResponse(t).not()) {
            t.data?.let { continuation.resume(it) } ?: continuation.resume(null)
        } else {
            continuation.resume(null)
        }
    }
}
