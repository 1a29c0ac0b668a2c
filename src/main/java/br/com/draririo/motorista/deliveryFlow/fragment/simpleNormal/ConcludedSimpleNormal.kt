package br.com.draririo.motorista.deliveryFlow.fragment.simpleNormal

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Final screen of the simple normal flow; only the confirmation title is set.
 */
class ConcludedSimpleNormal : ConcludedFragment(
    text = R.string.txt_deleviry_action_confirm
)
