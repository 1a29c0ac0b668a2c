package br.com.draririo.motorista.onboarding.enums

import br.com.draririo.motorista.candidateRegistration.data.DriversCategory
import br.com.draririo.motorista.candidateRegistration.data.FirebaseRegisterSteps
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R

/**
 * keyField is the string "null" for steps with no field. required is a var on shared enum
 * constants, so a value set here stays for every later reader.
 */
enum class OnboardingStepEnum(
    val value: String,
    val keyField: String,
    val actionRedirect: Int,
    var required:Boolean?
) {
    DOCUMENTS_LIST(
        "DOCUMENTS_LIST",
        "null",
        R.id.require_user_documents_fragment,
        null
    ),
    FINANCIAL_DATA("FINANCIAL_DATA","financialData", R.id.financial_data_fragment, null),
    PIS("PIS", "pis", R.id.pis_fragment, null),
    ANTT("ANTT", "antt", R.id.anttRequestHubFragment, null),
    RNTRC("RNTRC", "rntrc", R.id.rntrcHubFragment, null),
    THIRD_PARTY_AUTHORIZATION(
        "THIRD_PARTY_AUTHORIZATION",
        "thirdPartyVehicleAuthorizations",
        R.id.third_party_vehicle_authorization,
        null
    ),
    MOTOFRETE("MOTOFRETE", "motofreteCourse", R.id.motofrete_course_fragment, null),
    TAC("TAC", "tacCourse", R.id.courseTacRequestHubFragment, null),
    REGISTER_STATUS("REGISTER_STATUS", "null", R.id.registerStatusFragment3, null);

    companion object {

        /**
         * Both lists open with DOCUMENTS_LIST and close with REGISTER_STATUS. They differ only in
         * TAC versus MOTOFRETE.
         */
        fun getStepsDefaultByType(type:DriversCategory):List<OnboardingStepEnum>{
            return when (type) {
                DriversCategory.AGREGADO -> listOf(
                    DOCUMENTS_LIST,
                    FINANCIAL_DATA,
                    PIS,
                    ANTT,
                    RNTRC,
                    THIRD_PARTY_AUTHORIZATION,
                    TAC,
                    REGISTER_STATUS
                )

                DriversCategory.MOTOFRETE -> listOf(
                    DOCUMENTS_LIST,
                    FINANCIAL_DATA,
                    PIS,
                    ANTT,
                    RNTRC,
                    THIRD_PARTY_AUTHORIZATION,
                    MOTOFRETE,
                    REGISTER_STATUS
                )
            }
        }

        fun getStepsByFirebase(fbSteps: FirebaseRegisterSteps?): List<OnboardingStepEnum> {

            val steps = ArrayList<OnboardingStepEnum>()
            fbSteps?.steps?.let {
                it.forEach { step ->
                    try {
                       // The id must match a constant name exactly. An unknown or null id makes
                       // valueOf throw, and that step is logged and skipped.
                       val stp =  valueOf("${step?.id}")
                       // This mutates the shared constant, so the latest Firebase value overrides
                       // earlier ones.
                       stp.required = step?.required
                       steps.add(stp)
                    } catch (e: Exception) {
                        crashlythics().recordException(e)
                    }
                }
            }

            // Null fbSteps, null steps or no matching ids fall back to the default list for the
            // category in fbSteps.id.
            if(steps.isEmpty()){
                return getStepsDefaultByType(DriversCategory.get("${fbSteps?.id}"))
            }

            return steps
        }
    }
}
