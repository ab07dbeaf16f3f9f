/*
 * Sends a rid and channelId to updateChannelId and suspends until the Rx response arrives. The
 * request runs on the IO scheduler and the callbacks run on the Android main thread.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private suspend fun updateChannelId(rid: String, channelId: String): Boolean {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.updateChannelId(rid, channelId)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe({
                    it.run {
                        if (!handleResponse(this)) {
                            // A normal return is always true; a response flagged by handleResponse
                            // throws CallApiException with the response code instead.
                            continuation.resume(true)
                        } else
                            continuation.resumeWithException(CallApiException(code))
                    }
                },{
                    // Request errors are wrapped with their message and code 99.
                    continuation.resumeWithException(CallApiException(it.message,99))
                })
    }
}
