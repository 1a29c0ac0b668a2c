package br.com.draririo.motorista.confrontationFlow.fragment

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Reuses the generic concluded screen with the confirm-collect text.
 */
class ConfrontationConcludedFragment : ConcludedFragment(R.string.txt_confrontation_action_confirm_collect)
