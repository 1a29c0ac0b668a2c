package br.com.draririo.motorista.texWay.model

/**
 * Every field except backgroundColor may be null, so readers must handle missing values.
 */
data class MarkerInfo(
    val backgroundColor: Int,
    val order: Int?,
    val awb: String?,
    val street: String?,
    val streetDelivery: String?
)
