/*
 * Wraps a lambda as a LiveData Observer that forwards each value unchanged. Equality and hashing
 * go by the wrapped function, so two adapters around the same lambda count as the same observer
 * when added or removed.
 */
package com.allania.landenex.ui.liveweb

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(it: Any?) {
        function(it)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
