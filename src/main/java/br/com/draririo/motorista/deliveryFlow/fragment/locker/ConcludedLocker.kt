package br.com.draririo.motorista.deliveryFlow.fragment.locker

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Locker completion screen, with the delivery-confirm text on its button.
 */
class ConcludedLocker : ConcludedFragment(
    text = R.string.txt_deleviry_action_confirm
)
