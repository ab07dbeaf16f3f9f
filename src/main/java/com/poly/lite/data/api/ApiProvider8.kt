/*
 * Sends exitCall with a version string as a suspending CallApi extension, running the request on
 * sch and observing it on ucs.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private suspend fun CallApi.exitCall(version: String): Boolean {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.exitCall(version)
                .subscribeOn(sch)
                .observeOn(ucs)
                .subscribe({
                    // False from handleResponse resolves to true and true to false; request errors
                    // throw with code 99.
                    it.run { continuation.resume(!handleResponse(this)) }
                },{
                    continuation.resumeWithException(CallApiException(it.message,99))
                })
    }
}
