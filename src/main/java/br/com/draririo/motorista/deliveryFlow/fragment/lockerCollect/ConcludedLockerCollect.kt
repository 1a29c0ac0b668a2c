package br.com.draririo.motorista.deliveryFlow.fragment.lockerCollect

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Passes the confirm-collect string resource to the shared concluded screen.
 */
class ConcludedLockerCollect :
    ConcludedFragment(R.string.txt_delivery_action_confirm_collect)
