package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

/**
 * Code shown for a CAF item and whether it is selected.
 */
interface INewCafItem {
    val itemCode: String
    val selected: Boolean
}
