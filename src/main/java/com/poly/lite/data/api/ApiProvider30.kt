package com.poly.lite.data.api

import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.user.LoginUser
import kotlin.coroutines.resume
import pc.ua58b_2
import api.ApiResponseHandler
import za.ua5c4_2

internal class ApiProvider30<T>(private val continuation: ua58b_2<LoginUser?>) :
    ua5c4_2<ApiResponse<LoginUser?>> {
    override fun accept(t: ApiResponse<LoginUser?>) {
        if (ApiResponseHandler.handleResponse(t).not()) {
            // resume returns Unit, so the elvis branch runs only for null data and the
            // continuation resumes exactly once.
            t.data?.let { continuation.resume(it) } ?: continuation.resume(null)
        } else {
            continuation.resume(null)
        }
    }
}
