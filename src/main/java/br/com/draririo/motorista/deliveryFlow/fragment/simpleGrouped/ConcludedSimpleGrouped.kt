package br.com.draririo.motorista.deliveryFlow.fragment.simpleGrouped

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Final screen of the simple grouped flow; only the confirmation title is configured here.
 */
class ConcludedSimpleGrouped : ConcludedFragment(
    text = R.string.txt_deleviry_action_confirm
)
