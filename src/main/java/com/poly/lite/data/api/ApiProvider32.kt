package com.poly.lite.data.api

import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.faceu.Balance
import kotlin.coroutines.resume
import pc.ua58b_2
import api.ApiResponseHandler
import za.ua5c4_2

internal class ApiProvider32<T>(private val continuation: ua58b_2<Balance?>) :
    ua5c4_2<ApiResponse<Balance?>> {
    override fun accept(t: ApiResponse<Balance?>) {
        // Handler-reported failures and missing data both resume with null, so callers see no
        // error detail.
        if (ApiResponseHandler.handleResponse(t).not()) {
            t.data?.let { continuation.resume(it) } ?: continuation.resume(null)
        } else {
            continuation.resume(null)
        }
    }
}
