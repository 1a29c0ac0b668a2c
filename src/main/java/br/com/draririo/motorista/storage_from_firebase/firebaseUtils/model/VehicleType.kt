package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

/**
 * BOTH is its own value, not a combination of the others.
 */
enum class VehicleType {
    BIKE,
    CAR,
    BOTH
}
