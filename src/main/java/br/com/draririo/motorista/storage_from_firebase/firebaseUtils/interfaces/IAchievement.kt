package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import java.util.Date

/**
 * All fields are nullable, so comparing progress with requirement must handle either being null.
 */
interface IAchievement {
    var title: String?
    var description: String?
    var descriptionSmall: String?
    var icon: String?
    var iconBloqued: String?
    var points: Int?
    var achieved: Date?
    var requirement: Int?
    var progress: Int?
}
