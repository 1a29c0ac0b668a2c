package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import androidx.annotation.Keep

/**
 * type defaults to empty, and with all defaults a no-argument constructor exists.
 */
@Keep
class EvaluationServiceType(
    val id: String? = null,
    val type: List<EvaluationService> = emptyList()
)
