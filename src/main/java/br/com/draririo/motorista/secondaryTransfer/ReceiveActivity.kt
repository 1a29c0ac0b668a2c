package br.com.draririo.motorista.secondaryTransfer

/**
 * Keys kept as package-level constants so every caller uses the same spelling.
 */
const val BARCODE_READED = "barcodeReaded"
const val SCAN_BARCODE_FOR = "scanBarcodeFor"
