/*
 * Sends earnDiamond for a callId and amount as a suspending call, running the request on the IO
 * scheduler and resuming on the Android main thread.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private suspend fun earnDiamond(callId: String, diamond: Int): Boolean {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.earnDiamond(callId,diamond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The handleResponse result maps straight to the Boolean, with no exception:
                    // false from it becomes true here, and true becomes false.
                    it.run { continuation.resume(!handleResponse(this)) }
                },{
                    // Only request errors throw.
                    continuation.resumeWithException(CallApiException(it.message,99))
                })
    }
}
