package br.com.draririo.motorista.confrontationFlow.data

import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.BaseElectricFenceActivity.OperationType

@Suppress("EnumEntryName")
enum class ConfrontationStep(val actionRedirect: Int) {
    NOTICE_ELECTRIC_FENCE(R.id.confrontationNoticeElectricFence),
    WARNING_ELECTRIC_FENCE(R.id.confrontationWarningDistance),
    CONCLUDED(R.id.confrontationConcludedFragment),
    /**
     * SIGNATURE and CAMERA share the stepper manager destination.
     */
    SIGNATURE(R.id.confrontationStepperManagerFragment),
    CAMERA(R.id.confrontationStepperManagerFragment),
    REFUSED(R.id.confrontationRefusedFragment),
    REPORT_INFO(R.id.confrontationReportInfoFragment);

    companion object {
        private fun getStepsDefaultByType(type: OperationType): List<ConfrontationStep> {
            return when (type) {
                OperationType.SUCCESS -> listOf(
                    REPORT_INFO,
                    CAMERA,
                    SIGNATURE,
                    CONCLUDED
                )
                OperationType.FAILURE -> listOf(
                    REFUSED,
                    CONCLUDED
                )
                else -> listOf()
            }
        }

        fun getStepsByFirebase(
            type: OperationType,
            firebaseSteps: FirebaseConfrontationSteps?
        ): List<ConfrontationStep> {
            val list = arrayListOf<ConfrontationStep>()

            firebaseSteps?.steps?.forEach {
                try {
                    // A null id becomes the string "null" and unknown names make valueOf throw;
                    // each bad entry is recorded and skipped, and the valid steps keep their
                    // remote order.
                    list.add(ConfrontationStep.valueOf(it?.id.toString()))
                } catch (e: Exception) {
                    crashlythics().recordException(e)
                }
            }

            // Defaults are used only when no remote id matched; any type other than SUCCESS or
            // FAILURE then yields an empty list.
            if (list.isEmpty()) return getStepsDefaultByType(type)

            return list
        }
    }
}
