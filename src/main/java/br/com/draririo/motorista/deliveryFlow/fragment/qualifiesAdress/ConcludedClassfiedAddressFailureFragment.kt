package br.com.draririo.motorista.deliveryFlow.fragment.qualifiesAdress

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Target of the failure branch in ClassifiesAddressFragment.sendData.
 */
class ConcludedClassfiedAddressFailureFragment: ConcludedFragment(R.string.txt_deleviry_action_confirm_insuccess)
