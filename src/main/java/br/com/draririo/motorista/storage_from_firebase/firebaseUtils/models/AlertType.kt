package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IAlertType

/**
 * Fields default to null, and nothing here checks priorityLevel's range or order.
 */
class AlertType(
        override var id: String? = null,
        override var priorityLevel: Int? = null,
        override var name: String? = null,
        override var color: Color? = null
) : IAlertType
