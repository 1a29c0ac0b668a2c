package br.com.draririo.motorista.candidateRegistration.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/* Wraps a function as a LiveData observer */
internal class RegistrationHubObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers of the same function compare equal, and hashCode follows the function, so
     * equality-based observer lookups match them.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
