package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ISummaryItem

/**
 * Not a data class, so equality compares references, not field values.
 */
class SummaryItem(
        override var quantity: Int? = null,
        override var name: String? = null,
        override var edition: String? = null
) : ISummaryItem
