package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Nothing here checks radius's sign or unit, or ties closestBase to lat and long.
 */
class BaseInfo(
        var lat: Double? = null,
        var long: Double? = null,
        var radius: Int? = null,
        var closestBase: Base? = null
)
