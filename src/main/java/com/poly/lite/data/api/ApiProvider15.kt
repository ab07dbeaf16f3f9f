/*
 * Sends a diamond amount for a userId through earnDiamondInChatting, bridging the Rx request into
 * a suspending Boolean. The request runs on the IO scheduler and the callbacks run on the Android
 * main thread.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.call.CallApiException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private suspend fun earnDiamondInChatting(userId:String,diamond: Int): Boolean {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.earnDiamondInChatting(userId, diamond)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.run {
                        // False here only reflects handleResponse returning true; that case
                        // resumes normally instead of throwing.
                        continuation.resume(!handleResponse(this))
                    }
                },{
                    // Only request errors throw, wrapped with their message and code 99.
                    continuation.resumeWithException(CallApiException(it.message,99))
                })
    }
}
