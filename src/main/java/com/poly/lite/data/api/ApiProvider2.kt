/*
 * Loads AnchorInfo for a rid as a suspending CallApi extension, running the request on sch and
 * observing it on ucs.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.anchor.AnchorInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume

private suspend fun CallApi.getAnchorInfo(rid: String): AnchorInfo? {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.getAnchorInfo(rid)
                .subscribeOn(sch)
                .observeOn(ucs)
                .subscribe({
                    it.run {
                        // Data is returned only when handleResponse returns false and data is
                        // non-null.
                        if (!handleResponse(this) && data != null){
                            continuation.resume(data)
                        }else{
                            continuation.resume(null)
                        }
                    }
                },{ continuation.resume(null) })
    }
}
