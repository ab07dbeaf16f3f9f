package com.poly.lite.data.api

import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.ListItemData
import com.poly.lite.data.model.billing.pre.PayChannelItem
import kotlin.coroutines.resume
import pc.ua58b_2
import api.ApiResponseHandler
import za.ua5c4_2

internal class ApiProvider3<T>(private val continuation: ua58b_2<List<PayChannelItem>?>) :
    ua5c4_2<ApiResponse<ListItemData<PayChannelItem>?>> {
    override fun accept(t: ApiResponse<ListItemData<PayChannelItem>?>) {
        // Resumes with the items only when the handler reports no failure and the list is
        // non-empty; failure, null or empty all give null.
        if (!ApiResponseHandler.handleResponse(t)) {
            if (t.data?.items.isNullOrEmpty().not()) {
                continuation.resume(t.data?.items)
                return
            }
        }
        continuation.resume(null)
    }
}
