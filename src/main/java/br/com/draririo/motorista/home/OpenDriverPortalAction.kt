package br.com.draririo.motorista.home

/**
 * Runs the wrapped callback each time it is invoked.
 */
internal class OpenDriverPortalAction(private val openDriverPortal: () -> Unit): () -> Unit{
    override fun invoke() = openDriverPortal.invoke()
}
