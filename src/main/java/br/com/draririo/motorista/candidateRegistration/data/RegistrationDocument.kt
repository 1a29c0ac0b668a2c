package br.com.draririo.motorista.candidateRegistration.data

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import br.com.draririo.motorista.candidateRegistration.dialog.RetryHint
import br.com.draririo.motorista.home.R

/**
 * The items of a registration, in the order the registration hub lists them: the name shown, the
 * picture of a refused item, the step that sends it and, for the licence, its edit screen.
 */
enum class RegistrationDocument(
    val documentName: String,
    @DrawableRes val imageRefusedIdRes: Int,
    @IdRes val fragmentIdRes: Int,
    @IdRes val fragmentEditIdRes: Int? = null
) {
    RegisterType("Tipo de cadastro", R.drawable.ic_hold_document, R.id.selectTypeCandidateFragment2),
    Phone("Telefone", R.drawable.ic_hub_phone_registration_list_item, R.id.phoneFragment),
    Email("Conta Google", R.drawable.ic_hub_email_registration_list_item, R.id.emailRegistrationFragment3),
    EmailContact("Email de contato", R.drawable.ic_hub_email_registration_list_item, R.id.emailRegistrationFragment3),
    WorkAreas("Áreas de trabalho", R.drawable.ic_hub_workingarea_registration_list_item, R.id.workAreaRegion2),
    Address("Endereço", R.drawable.ic_house, R.id.cepHubFragment2),
    CNH("CNH", R.drawable.ic_cnh_open, R.id.driversLicenceHubFragment2, R.id.editCNHFragment2),
    CNH_RG("CNH/RG", R.drawable.ic_cnh_open, R.id.rgHubFragment, R.id.editRgFragment2),
    Selfie("Selfie", R.drawable.ic_selfie_with_document, R.id.selfieWithDocumentHubFragment2),
    SelfieWithoutDocument("Selfie", R.drawable.ic_selfie, R.id.selfieWithoutDocumentHubFragment2),
    Vehicle("Veículos", R.drawable.ic_crlv, R.id.registerVehiclesLoadingFragment),
    Bike("Bicicleta", R.drawable.ic_crlv, R.id.registerVehiclesLoadingFragment);

    /** Whether the hub shows the item's value (typed steps) beside its name. */
    fun displayValue(): Boolean = this in listOf(Phone, Email, EmailContact, WorkAreas)

    /** Hints shown before a refused photo is sent again. */
    fun hintsList(): List<RetryHint> = when (this) {
        Selfie, SelfieWithoutDocument -> listOf(
            RetryHint(R.string.well_lit_place, R.drawable.ic_well_lit_place_icon, R.string.accessories_forbidden,
                R.string.understand_button, lastHint = true)
        )
        Address -> listOf(
            RetryHint(R.string.shaky_photo, R.drawable.ic_shaky_photo, R.string.proof_address_hub_description,
                R.string.understand_button, lastHint = true)
        )
        else -> emptyList()
    }
}
