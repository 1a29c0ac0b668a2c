package br.com.draririo.motorista.home

/**
 * Ignores the boolean; used where a listener is required.
 */
internal object NoOpBooleanListenerOne: (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
