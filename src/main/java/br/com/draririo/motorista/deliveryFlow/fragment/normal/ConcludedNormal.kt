package br.com.draririo.motorista.deliveryFlow.fragment.normal

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Shared concluded screen, given the normal-delivery confirm string resource.
 */
class ConcludedNormal : ConcludedFragment(R.string.txt_deleviry_action_confirm)
