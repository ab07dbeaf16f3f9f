/*
 * Sends joinCall with a token and suspends until the Rx response arrives. The request runs on the
 * IO scheduler, results are observed on the Android main thread, and the continuation is resumed
 * from exactly one of the two callbacks.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private suspend fun joinCall(token: String): Boolean {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.joinCall(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.run {
                        if (!handleResponse(this))
                            // True is the only value returned; a response flagged by
                            // handleResponse throws CallApiException carrying the response code.
                            continuation.resume(true)
                        else
                            continuation.resumeWithException(CallApiException(code))
                    }
                },{
                    // Request failures wrap the throwable's message with code 99.
                    continuation.resumeWithException(CallApiException(it.message,99))
                })
    }
}
