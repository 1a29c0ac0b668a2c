package br.com.draririo.motorista.deliveryFlow.fragment.goback

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Reuses the shared concluded screen with the go-back confirmation text.
 */
class ConcludedGobackFragment(
): ConcludedFragment(R.string.txt_deleviry_action_confirm) {
}
