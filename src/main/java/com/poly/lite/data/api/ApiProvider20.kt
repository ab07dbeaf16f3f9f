package com.poly.lite.data.api

import com.poly.lite.data.model.match.MatchAnchorItem
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io
import kotlinx.coroutines.suspendCancellableCoroutine
import util.handleResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resolves to the items list, and an empty list is returned as it is. A flagged response, missing
 * data or missing items gives null.
 */
suspend fun provider(): List<MatchAnchorItem>? {
    return suspendCancellableCoroutine { continuation ->
        RetrofitClient.instance.getMatchAnchorList()
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe({
                    it.run {
                        // The safe call on data covers both null data and null items in one check.
                        if (!handleResponse(this) && data?.items != null) {
                            continuation.resume(data.items)
                        } else {
                            continuation.resume(null)
                        }
                    }
                }, {
                    continuation.resumeWithException(it)
                })
    }
}
