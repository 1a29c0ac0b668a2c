package br.com.draririo.motorista.deliveryFlow.fragment.b2b

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Only supplies the confirm text resource to ConcludedFragment.
 */
internal class ConcludedSimpleGroupedB2B : ConcludedFragment(
    R.string.txt_deleviry_action_confirm
)
