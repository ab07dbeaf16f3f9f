package com.poly.lite.data.api

import com.poly.lite.data.model.billing.ChannelCountryItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Null covers a flagged response, missing items and an empty items list, so callers never receive
 * an empty list.
 */
private suspend fun getCountryList(): List<ChannelCountryItem>? {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.getCountryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.run {
                        // This check is stricter than the one for the match list, which passes an
                        // empty list through.
                        if (!handleResponse(this) && data?.items != null && data.items.isNotEmpty()) {
                            continuation.resume(data.items)
                        } else {
                            continuation.resume(null)
                        }
                    }
                },{
                    continuation.resumeWithException(it)
                })
    }
}
