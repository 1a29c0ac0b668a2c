package br.com.draririo.motorista.deliveryFlow.fragment.goback

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * Distance warning for go-back. Continuing from it leads to the concluded go-back screen.
 */
class WarningGobackFragment : WarningDistanceFragment(
    next = R.id.concludedGobackFragment
)
