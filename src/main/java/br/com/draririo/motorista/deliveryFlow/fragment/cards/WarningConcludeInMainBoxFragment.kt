package br.com.draririo.motorista.deliveryFlow.fragment.cards

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * Like WarningCardsFragment, but with concludedCardsFragment2 as the destination.
 */
class WarningConcludeInMainBoxFragment(

): WarningDistanceFragment(
    next = R.id.concludedCardsFragment2,
){
}
