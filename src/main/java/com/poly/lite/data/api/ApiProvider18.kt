/*
 * Reads a Balance through getFaceuBalance as a suspending call, with the request on the IO
 * scheduler and the result observed on the Android main thread.
 */
package com.poly.lite.data.api

import com.poly.lite.data.model.faceu.Balance
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private suspend fun getFaceuBalance():Balance?{
    return suspendCancellableCoroutine {  continuation ->
        RetrofitClient.instance.getFaceuBalance()
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe({
                    // No handleResponse check is made: whatever balance the response holds,
                    // including null, is returned.
                    return@subscribe continuation.resume(it.balance)
                },{
                    // Errors are rethrown unchanged.
                    continuation.resumeWithException(it)
                })
    }

}
