package com.poly.lite.data.api

import io.reactivex.disposables.Disposable

/**
 * Disposes the subscription on every call. The Throwable is ignored, null or not.
 */
private class ConsumeOnCamLambda(private val disposable: Disposable) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    disposable.dispose()
  }
}
