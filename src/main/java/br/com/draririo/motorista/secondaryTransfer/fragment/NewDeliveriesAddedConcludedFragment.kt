package br.com.draririo.motorista.secondaryTransfer.fragment

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment

/**
 * Reuses the concluded screen as is, passing null to its constructor.
 */
class NewDeliveriesAddedConcludedFragment: ConcludedFragment(null){
}
