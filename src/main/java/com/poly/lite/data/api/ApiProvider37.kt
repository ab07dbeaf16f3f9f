package com.poly.lite.data.api

import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.user.LoginUser
import kotlin.coroutines.resume
import pc.ua58b_2
import api.ApiResponseHandler
import za.ua5c4_2

internal class ApiProvider37<T>(private val continuation: ua58b_2<LoginUser?>) :
    ua5c4_2<ApiResponse<LoginUser?>> {

    override fun accept(t: ApiResponse<LoginUser?>) {
        // Failure and absent data both resume with null; exactly one resume happens because resume
        // returns Unit.
        if (ApiResponseHandler.handleResponse(t).not()) {
            t.data?.let { continuation.resume(it) } ?: continuation.resume(null)
        } else {
            continuation.resume(null)
        }

    }
}
