/*
 * Queries faceuMoneyResult for a txId and converts the Rx response into a suspending Boolean. The
 * request runs on the IO scheduler, the callbacks run on the Android main thread, and each request
 * resumes the coroutine once.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private suspend fun faceuMoneyResult(txId: String): Boolean {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.faceuMoneyResult(txId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.run {
                        if (!handleResponse(this)) {
                            // Only true is ever returned; callers learn of a flagged response
                            // through the exception below.
                            continuation.resume(true)
                        } else {
                            // Keeps the server's response code, so callers can tell these failures
                            // from request errors.
                            continuation.resumeWithException(CallApiException(code))
                        }
                    }
                }, {
                    // Request errors become CallApiException with the throwable's message and code
                    // 99.
                    continuation.resumeWithException(CallApiException(it.message, 99))
                })
    }
}
