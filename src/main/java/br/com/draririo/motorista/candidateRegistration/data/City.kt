package br.com.draririo.motorista.candidateRegistration.data

class City(
    val id: String? = null,
    val hasBase: Boolean? = null,
    val baseCount: Int = 0
) {
    /**
     * Falls back to the default object string when id is null.
     */
    override fun toString(): String {
        return this.id ?: super.toString()
    }
}
