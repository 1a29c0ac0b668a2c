package br.com.draririo.motorista.deliveryFlow.fragment.blocked

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Reuses the shared concluded screen, labelled with the blocked-delivery action text.
 */
class ConcludedBlocked : ConcludedFragment(R.string.txt_delivery_action_blocked)
