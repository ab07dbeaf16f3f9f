package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import com.poly.lite.data.model.call.CreateVideoCallModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A response that passes the check can still yield null when it carries no data. A flagged
 * response throws with its code, and stream errors throw with code 99.
 */
private suspend fun createVideoCall(rid: String): CreateVideoCallModel? {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.createVideoCall(rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.run {
                        if (!handleResponse(this)) {
                            // data is passed on without a null check, so the nullable return type
                            // carries that case.
                            continuation.resume(data)
                        } else
                            continuation.resumeWithException(CallApiException(code))
                    }
                }, {
                    continuation.resumeWithException(CallApiException(it.message, 99))
                })
    }
}
