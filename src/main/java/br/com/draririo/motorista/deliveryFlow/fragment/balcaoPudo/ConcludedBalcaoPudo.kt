package br.com.draririo.motorista.deliveryFlow.fragment.balcaoPudo

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Same screen as the collect variant, but with the plain confirm string resource.
 */
class ConcludedBalcaoPudo: ConcludedFragment(R.string.txt_deleviry_action_confirm)
