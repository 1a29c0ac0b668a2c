package br.com.draririo.motorista.deliveryFlow.fragment.b2b

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * Uses the same concluded destination that the list passes after a fence check.
 */
internal class WarningSimpleGroupedB2B : WarningDistanceFragment(
    R.id.concludedSimpleGroupedB2B
)
