package br.com.draririo.motorista.candidateRegistration.editRegistration

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class EditCrlvFragmentOldLifecycleObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same lambda count
     * as one observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = this.functionDelegate.hashCode()

    override val functionDelegate: Function<*> = function
}
