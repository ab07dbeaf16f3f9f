/*
 * Calls finishFree with no arguments and suspends until the Rx response is delivered, with the
 * request on the IO scheduler and the callbacks on the Android main thread.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private suspend fun finishFree(): Boolean {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.finishFree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.run {
                        if (!handleResponse(this)){
                            // A normal return is always true; a flagged response throws
                            // CallApiException with the response code.
                            continuation.resume(true)
                        }else
                            continuation.resumeWithException(CallApiException(code))
                    }
                },{
                    // Request errors are wrapped with their message and code 99.
                    continuation.resumeWithException(CallApiException(it.message,99))
                })
    }
}
