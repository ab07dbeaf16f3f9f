/*
 * Fetches a LoginUser through getMembership for a userId, suspending until the Rx request answers.
 * The request runs on the IO scheduler and the result is observed on the main thread.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.user.LoginUser
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun getMembership(userId: String):LoginUser?{
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.getMembership(userId)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe({
                    it.run {
                        // Flagged responses and missing data both give null, so null does not
                        // distinguish the two.
                        if (!handleResponse(this) && data!=null){
                            continuation.resume(data)
                        }else
                            continuation.resume(null)
                    }
                },{
                    // Request errors propagate as the original throwable.
                    continuation.resumeWithException(it)
                })
    }
}
