package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

data class RoutedItem(
    val barcode: String? = null,
    val caf: String? = null,
    val encoid: String? = null,
    val enddelivery: RoutedEndInfo? = null,
    val expecteddelivery: RoutedItemAddress? = null,
    val id: String? = null,
    var order: Int? = null,
    val status: String? = null,
    val shape: String? = null,
    val distance: Double? = null,
    val time: Double? = null

)
