package br.com.draririo.motorista.deliveryFlow.fragment.simpleNormal

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * next is the concluded destination itself, not an action id.
 */
class WarningSimpleNormal : WarningDistanceFragment(
    next = R.id.concludedSimpleNormal
)
