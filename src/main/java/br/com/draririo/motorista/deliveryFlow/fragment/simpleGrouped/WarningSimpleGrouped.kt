package br.com.draririo.motorista.deliveryFlow.fragment.simpleGrouped

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * next is the concluded destination itself, not an action id.
 */
class WarningSimpleGrouped : WarningDistanceFragment(
    next = R.id.concludedSimpleGrouped
)
