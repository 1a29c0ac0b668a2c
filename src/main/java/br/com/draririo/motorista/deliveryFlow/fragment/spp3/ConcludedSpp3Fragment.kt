package br.com.draririo.motorista.deliveryFlow.fragment.spp3

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Closing screen of this flow; ConcludedFragment receives the confirmation string resource.
 */
class ConcludedSpp3Fragment : ConcludedFragment(R.string.txt_deleviry_action_confirm)
