/*
 * Lists four vehicle kinds whose toString returns a Portuguese label, for example CAR prints
 * "Carro".
 */
package br.com.draririo.motorista.candidateRegistration.editRegistration

enum class VehicleCategoryEnum (private val description: String){
    MOTORCYCLE ("Moto"),
    CAR ("Carro"),
    UTILITY ("Utilitário"),
    VAN ("Furgão");

    override fun toString(): String {
        return description
    }
}
