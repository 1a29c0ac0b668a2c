package br.com.draririo.motorista.secondaryTransfer

/**
 * Says which CAF flow a barcode read belongs to.
 */
enum class SecTransferReadBarcode {
    FOR_RECEIVE_CAF,
    FOR_CREATE_CAF,
}
