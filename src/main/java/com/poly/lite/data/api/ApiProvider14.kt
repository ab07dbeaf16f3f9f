/*
 * Suspends on the same getUserInfo request as getUserInfo, with identical threading and result
 * rules: IO scheduler for the request, Android main thread for the callbacks.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.user.LoginUser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun getUserInfoNet(): LoginUser? {
        return suspendCancellableCoroutine { continuation ->
            RetrofitClient.instance.getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it.run {
                            // A LoginUser comes back only when handleResponse returns false and
                            // data is present; otherwise the result is null.
                            if (!handleResponse(this) && data != null){
                                continuation.resume(data)
                            }else
                                continuation.resume(null)
                        }
                    }, {
                        // Request errors reach the caller unchanged as the thrown exception.
                        continuation.resumeWithException(it)
                    })
        }
    }
