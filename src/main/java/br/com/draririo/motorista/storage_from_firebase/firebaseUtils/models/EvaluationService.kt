package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import androidx.annotation.Keep

/**
 * itens defaults to an empty list, so it can be iterated without a null check.
 */
@Keep
class EvaluationService(
    var itens: List<String> = emptyList(),
    var message: String? = null,
    var name: String? = null
)
