/*
 * Holds two bridges from Rx to coroutines. One is a CallApi extension that sends cancelCreateCall
 * for a rid as a suspending Boolean; the other is a Consumer that resumes a
 * CancellableContinuation with an RtmTokenModel or null.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.model.call.RtmTokenModel
import kotlinx.coroutines.CancellableContinuation
import api.ApiResponseHandler
import io.reactivex.rxjava3.functions.Consumer

private suspend fun CallApi.cancelCreateCall(rid: String): Boolean {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.cancelCreateCall(rid)
                .subscribeOn(sch)
                .observeOn(ucs)
                .subscribe({
                    // A flagged response gives false; only request errors throw.
                    it.run { continuation.resume(!handleResponse(this)) }
                },{
                    continuation.resumeWithException(CallApiException(it.message,99))
                })
    }
}

/**
 * Every accept call resumes the given continuation, so one instance can serve only a single
 * response.
 */
internal class ApiProvider4<T>(private val continuation: CancellableContinuation<RtmTokenModel?>) :
    Consumer<ApiResponse<RtmTokenModel?>> {

    override fun accept(t: ApiResponse<RtmTokenModel?>) {
        // Uses ApiResponseHandler.handleResponse, not the util.handleResponse used by the suspend
        // functions; a false result means the data is used.
        if (ApiResponseHandler.handleResponse(t).not()) {
            // Resume returns Unit, so let yields a non-null value and the elvis branch runs only
            // when data is null. For example, with null data let is skipped and resume(null) runs
            // once, never twice.
            t.data?.let { continuation.resume(it) } ?: continuation.resume(null)
        } else {
            // A flagged response gives null rather than an exception.
            continuation.resume(null)
        }
    }
}
