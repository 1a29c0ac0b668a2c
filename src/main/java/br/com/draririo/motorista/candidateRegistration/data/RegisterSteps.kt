package br.com.draririo.motorista.candidateRegistration.data

import androidx.annotation.IdRes
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R

/**
 * Each step holds the navigation destination it opens. Preview and edition destinations are
 * optional, and only CNH sets an edition one.
 */
enum class RegisterSteps(
    val actionRedirect: Int,
    @IdRes val actionPreviewRedirect: Int? = null,
    @IdRes val actionRedirectEdition: Int? = null,
) {
    ALIAS(R.id.nameHubFragment2),
    TYPE(R.id.selectTypeCandidateFragment2),
    EMAIL(R.id.emailRegistrationFragment3),
    SECONDARY_EMAIL(R.id.emailRegistrationFragment3),
    WORK_AREAS(R.id.workAreaRegion2),
    PHONE(R.id.phoneFragment),
    CNH(R.id.driversLicenceHubFragment2, null, R.id.editCNHFragment2),
    CNH_RG(R.id.rgHubFragment),
    ADDRESS(R.id.cepHubFragment2),
    SELFIE(R.id.selfieWithDocumentHubFragment2),
    SELFIE_WITHOUT_DOCUMENT(R.id.selfieWithoutDocumentHubFragment2),
    FINISH_HUB(R.id.registrationHubFinishFragment2),
    FAILURE_HUB(R.id.failureFragment2),
    CHECKOUT(R.id.registerConfirmationFragment2),
    PROOF_ADDRESS(R.id.proofAddressHubFragment2),
    REGISTER_STATUS(R.id.registerStatusFragment2),
    VEHICLE(R.id.registerVehiclesLoadingFragment),
    ;

    companion object {
        fun getStepsDefaultByType(type: RegisterTypeEnum): List<RegisterSteps> =
            when (type) {
                // Only SELF_EMPLOYED has a default flow. Every other type gets an empty list.
                RegisterTypeEnum.WORK_ON_THE_BOOKS -> emptyList()
                RegisterTypeEnum.SELF_EMPLOYED ->
                    listOf(
                        ALIAS,
                        SELFIE_WITHOUT_DOCUMENT,
                        CNH,
                        ADDRESS,
                        PROOF_ADDRESS,
                        WORK_AREAS,
                        VEHICLE,
                        CHECKOUT,
                        FAILURE_HUB,
                        FINISH_HUB
                    )
                RegisterTypeEnum.OUTSOURCED -> emptyList()
                RegisterTypeEnum.MEI -> emptyList()
            }

        fun getStepsByFirebase(fbSteps: FirebaseRegisterSteps?): List<RegisterSteps> {
            val steps = mutableListOf<RegisterSteps>()
            fbSteps
                ?.steps
                ?.forEach { s ->
                    try {
                        // The id must match a constant name exactly, because valueOf is
                        // case-sensitive. A null id becomes "null" and throws. A failing entry is
                        // recorded and skipped, so the other entries are kept.
                        steps.add(valueOf(s?.id.toString()))
                    } catch (e: Exception) {
                        crashlythics().recordException(e)
                    }
                }

            // Defaults are used when nothing parsed, including when fbSteps is null. An unknown
            // type resolves to SELF_EMPLOYED, so its list is returned.
            return if (steps.isEmpty()) {
                getStepsDefaultByType(RegisterTypeEnum.get(fbSteps?.id.toString()))
            } else steps
        }
    }
}
