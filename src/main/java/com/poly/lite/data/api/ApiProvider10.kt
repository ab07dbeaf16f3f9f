package com.poly.lite.data.api

import com.poly.lite.data.model.anchor.AnchorInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Maps results the same way as the CallApi variant, but runs on Schedulers.io(), delivers on the
 * Android main thread and rethrows stream errors unchanged.
 */
private suspend fun getAnchorInfo(rid: String): AnchorInfo? {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.getAnchorInfo(rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.run {
                        // A flagged response and missing data both resolve to null.
                        if (!handleResponse(this) && data != null){
                            continuation.resume(data)
                        }else{
                            continuation.resume(null)
                        }
                    }
                },{
                    continuation.resumeWithException(it)
                })
    }
}
