/*
 * A LiveData that gives each set or posted value to observers at most once. Both setters raise an
 * atomic pending flag, and the first observer wrapper that delivers the value clears it.
 */
package com.poly.lite.app.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // deliver each newly set value only once
        super.observe(owner, Observer<T> {
            // Only the first wrapper to run sees the value, and a redelivery after resubscribing
            // finds the flag false and drops it.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun postValue(value: T) {
        pending.set(true)
        super.postValue(value)
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * 清空事件
     */
    fun clearValue() {
        // This bypasses the overridden setValue, so pending is not raised and null reaches
        // observers only if an earlier value is still undelivered.
        super.setValue(null)
    }
}
