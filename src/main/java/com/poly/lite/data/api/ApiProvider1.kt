/*
 * Asks the server for a canStart flag for the given rid, gaps and userId, as a suspending call.
 * The Rx request runs on CallApi's sch scheduler, its result is observed on ucs, and exactly one
 * of the two callbacks resumes the suspended coroutine.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private suspend fun CallApi.chackUserState(rid: String, gaps: Int, userId: String) : Boolean{
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.chackUserState(rid, gaps, userId)
                .subscribeOn(sch)
                .observeOn(ucs)
                .subscribe({
                    it.run {
                        if (!handleResponse(this)){
                            // When handleResponse returns false, the flag is returned; missing
                            // data or a null canStart gives false rather than an error.
                            continuation.resume(data?.canStart ?: false)
                        }else
                            continuation.resumeWithException(CallApiException(code))
                    }
                },{
                    // Request errors carry the throwable's message and code 99, apart from the
                    // server's own code used in the branch above.
                    continuation.resumeWithException(CallApiException(it.message,99))
                })
    }
}
