package br.com.draririo.motorista.deliveryFlow.fragment.balcaoCollect

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Hands ConcludedFragment the confirm-collect string resource; the class adds no behaviour of its
 * own.
 */
class ConcludedBalcaoCollect : ConcludedFragment(R.string.txt_delivery_action_confirm_collect)
