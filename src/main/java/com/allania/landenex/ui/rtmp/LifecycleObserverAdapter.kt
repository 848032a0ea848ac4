/*
 * Wraps a one-argument function as a lifecycle Observer, so each changed value it is notified of
 * is passed straight to that function.
 */
package com.allania.landenex.ui.rtmp

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LifecycleObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, so separate adapter instances over
     * one function compare equal, and hashCode follows the function to keep the equals and
     * hashCode contract.
     */
    override operator fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}
