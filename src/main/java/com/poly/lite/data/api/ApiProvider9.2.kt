package com.poly.lite.data.api

import api.ApiResponseHandler
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.ListItemData
import com.poly.lite.data.model.anchor.MediaInfo
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class ApiProvider9 internal constructor(private val continuation: CancellableContinuation<List<MediaInfo>?>) :
    Consumer<ApiResponse<ListItemData<MediaInfo>>> {
    @Throws(Exception::class)
    override fun accept(it: ApiResponse<ListItemData<MediaInfo>>) {
        onResponse(it)
    }

    fun onResponse(it: ApiResponse<ListItemData<MediaInfo>>) {
        // Both a false result from handleResponse and a non-null items list are required, which
        // covers the !! below. If data or items is null, this resumes null instead of throwing.
        if (!ApiResponseHandler.handleResponse(it) && it.data?.items != null) {
            continuation.resume(it.data!!.items)
        } else {
            continuation.resume(null)
        }
    }
}
