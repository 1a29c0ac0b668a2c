package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference

/**
 * Every property defaults to null, so Kotlin emits the no-argument constructor Firestore needs to
 * map a document; absent fields stay null.
 */
data class Routed(
    val id: String? = null,
    val status: String? = null,
    val base: String? = null,
    val routeReference: DocumentReference? = null,
    val startTime: Timestamp? = null,
    val endTime: Timestamp? = null,
    val distance: Double? = null,
    val time: Double? = null,
    val startlocation: Geolocation? = null,
    val endlocation: Geolocation? = null,
    val endShape: String? = null,
    val endDistance: Double? = null,
    val endTimeToDistance : Double? = null

){
    /**
     * Status is stored as a raw string, so these constants must match stored values character for
     * character.
     */
    object Status{
        const val INITIALIZED = "INITIALIZED"
        const val IN_PROGRESS = "IN_PROGRESS"
        const val FINISHED = "FINISHED"
        const val EDITING = "EDITING"
        const val WAITING_MANUALY_OTIMIZATION = "WAITING_MANUALY_OTIMIZATION"
        const val READY = "READY"
        const val WAITING_MANUALY_SEND = "WAITING_MANUALY_SEND"
        const val WAITING_SEND = "WAITING_SEND"
        const val WAITING_RESPONSE = "WAITING_RESPONSE"
    }
}
