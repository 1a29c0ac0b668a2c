package br.com.draririo.motorista.deliveryFlow

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (value: Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers of the same function are equal, so an observer can be found and removed by its
     * function.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * The hash comes from the same delegate as equals, keeping the two consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
