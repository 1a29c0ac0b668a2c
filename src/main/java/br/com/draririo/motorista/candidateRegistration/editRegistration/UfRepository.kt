package br.com.draririo.motorista.candidateRegistration.editRegistration

/**
 * The UF codes of Brazil's states, in the order of BrazilKt's states list. Spinners index this
 * list with the adapter position, so every call returns the same order.
 */
object UfRepository {
    fun provideListUf(): List<String> = listOf(
        "AC", "AL", "AM", "AP", "BA", "CE", "DF", "ES", "GO", "MA", "MG", "MS", "MT", "PA",
        "PB", "PE", "PI", "PR", "RJ", "RN", "RO", "RR", "RS", "SC", "SE", "SP", "TO"
    )
}
