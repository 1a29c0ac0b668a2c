package br.com.draririo.motorista.deliveryFlow.fragment.spp2

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Reuses the shared concluded screen and supplies only the confirm button label.
 */
class ConcludedSpp2Fragment :
    ConcludedFragment(
        text = R.string.txt_deleviry_action_confirm,
    )
