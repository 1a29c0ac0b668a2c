package br.com.draririo.motorista.deliveryFlow.fragment.refused

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Closing screen of the refused flow, which only supplies the confirmation text.
 */
class ConcludedRefused : ConcludedFragment(R.string.txt_deleviry_action_confirm_insuccess)
