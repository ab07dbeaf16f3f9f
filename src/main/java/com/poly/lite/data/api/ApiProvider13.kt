/*
 * Fetches the current LoginUser by suspending until the Rx request, run on the IO scheduler and
 * observed on the main thread, delivers a response or an error.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.user.LoginUser
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun getUserInfo(): LoginUser? {
        return suspendCancellableCoroutine { continuation ->
            RetrofitClient.instance.getUserInfo()
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe({
                        it.run {
                            // A flagged response and an accepted one without data both resolve to
                            // null, so callers must null-check rather than catch.
                            if (!handleResponse(this) && data != null){
                                continuation.resume(data)
                            }else
                                continuation.resume(null)
                        }
                    }, {
                        // The throwable is rethrown as it is, not wrapped in CallApiException.
                        continuation.resumeWithException(it)
                    })
        }
    }
