package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Either field may be null, so readers must handle a signal without location or route.
 */
class GpsSignal(var location: Location? = null,
                var routeId: String? = null)
