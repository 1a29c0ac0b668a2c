package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * The nested object maps to a nested map within the stored document.
 */
data class RoutedItemAddress(
    val address: DeliveryAddress? = null
)
