package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment

/**
 * Reuses the concluded screen without an argument, flagged as new CAF.
 */
class NewCafCreatedFragment : ConcludedFragment(null, newCaf = true) {

}
