package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

/**
 * selected is mutable here, although the interface exposes it read-only.
 */
class NewCafItem(
    override val itemCode: String,
    override var selected:Boolean
) : INewCafItem
