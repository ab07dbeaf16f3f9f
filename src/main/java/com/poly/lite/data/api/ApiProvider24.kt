package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import com.poly.lite.data.model.call.EndVideoCallModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A response that passes the check can still resolve to null when data is absent. A flagged
 * response throws with its code, and stream errors throw with code 99.
 */
private suspend fun endVideoCall(rid: String): EndVideoCallModel? {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.endVideoCall(rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.run {
                        if (!handleResponse(this)){
                            continuation.resume(data)
                        }else
                            continuation.resumeWithException(CallApiException(code))
                    }
                },{
                    continuation.resumeWithException(CallApiException(it.message,99))
                })
    }
}
