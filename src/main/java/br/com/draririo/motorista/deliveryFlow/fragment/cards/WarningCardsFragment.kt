package br.com.draririo.motorista.deliveryFlow.fragment.cards

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * Hands concludedCardsFragment to the shared warning screen as the destination it uses.
 */
class WarningCardsFragment(
): WarningDistanceFragment(R.id.concludedCardsFragment){
}
