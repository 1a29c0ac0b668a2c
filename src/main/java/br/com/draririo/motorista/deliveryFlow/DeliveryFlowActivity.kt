package br.com.draririo.motorista.deliveryFlow

/**
 * The two scan kinds use distinct values so they can be told apart.
 */
const val SCAN_SIMPLE_DELIVERY = 1212
const val SCAN_MULTIPLE_DELIVERY = 1213

const val DELIVERY_BARCODE = "deliveryBarcode"
const val DELIVERY_LIST_BARCODE = "deliveryListBarcode"
const val DELIVERY_TYPE = "deliveryType"
const val FOR_SIMPLE_DELIVERY = "forSimpleDelivery"

private const val STRING_NOT_EVIDENCE_TYPE = "notEvidence"
