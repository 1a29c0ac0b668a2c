package br.com.draririo.motorista.deliveryFlow.fragment.reverseCollect

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Closing screen of reverse collection, which only supplies the confirmation text.
 */
class ConcludedReverseCollect : ConcludedFragment(R.string.txt_delivery_action_confirm_collect)
