package br.com.draririo.motorista.home

internal object AppBarConfigurationDefault: () -> Boolean {
    /**
     * Always returns false, whatever the current state.
     */
    override fun invoke(): Boolean = false
}
