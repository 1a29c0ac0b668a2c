package br.com.draririo.motorista.deliveryFlow.fragment.spp1

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Final screen of the spp1 flow; only the confirmation title is set.
 */
class ConcludedSpp1Fragment : ConcludedFragment(
    text = R.string.txt_deleviry_action_confirm
)
