package br.com.draririo.motorista.deliveryFlow.fragment.qualifiesAdress

import br.com.draririo.motorista.deliveryFlow.hub.ConcludedFragment
import br.com.draririo.motorista.home.R

/**
 * Target of the success branch in ClassifiesAddressFragment.sendData.
 */
class ConcludedClassfiedAddressSuccessFragment: ConcludedFragment(R.string.txt_deleviry_action_confirm)
