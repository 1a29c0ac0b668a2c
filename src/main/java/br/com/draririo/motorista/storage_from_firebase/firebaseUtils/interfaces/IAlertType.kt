package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Color

/**
 * priorityLevel is nullable, so any ordering by it needs a rule for null values.
 */
interface IAlertType {
    var id: String?
    var name: String?
    var priorityLevel: Int?
    var color: Color?
}
