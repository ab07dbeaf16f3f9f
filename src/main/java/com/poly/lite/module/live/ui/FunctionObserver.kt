/*
 * Adapts a one-argument Kotlin function into a LiveData Observer and forwards each emitted value
 * to that function.
 */
package com.poly.lite.module.live.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equality and hash follow the wrapped function.
internal class FunctionObserver(
    private val function: Function1<Any?, Any?>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function(it)
    }

    /**
     * Two observers are equal when both expose the same function delegate, so a lookup or removal
     * using another wrapper of that function matches this one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
