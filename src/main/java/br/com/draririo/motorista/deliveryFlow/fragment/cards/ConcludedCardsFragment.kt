package br.com.draririo.motorista.deliveryFlow.fragment.cards

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Reuses the shared concluded screen, labelled with the delivery confirmation action text.
 */
class ConcludedCardsFragment : ConcludedFragment(R.string.txt_deleviry_action_confirm)
