package br.com.draririo.motorista.deliveryFlow.fragment.balcao

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Balcao variant of the concluded screen, passing its confirm-action label.
 */
class ConcludedBalcao : ConcludedFragment(
    R.string.txt_deleviry_action_confirm
)
