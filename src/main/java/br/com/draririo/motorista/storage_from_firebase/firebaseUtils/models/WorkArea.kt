package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import com.google.firebase.firestore.GeoPoint

/**
 * Defaults on every property give the no-argument constructor Firestore mapping needs.
 */
class WorkArea(
    var locality: String? = null,
    var centralGeolocation: GeoPoint? = null,
    var radius: Int? = null,
    var id: Int? = null,
    var value: BaseInfo? = null,
)
