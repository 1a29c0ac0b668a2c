package br.com.draririo.motorista.home

/**
 * Forwards each boolean result unchanged to the wrapped callback.
 */
internal class HandlerLocationListener(private val hasPermission: (Boolean) -> Unit): Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = hasPermission.invoke(value)
}
