package br.com.draririo.motorista.deliveryFlow.fragment.goback

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * After the notice, this action leads to the go-back receiver-info screen.
 */
class NoticeGobackFragment(
) : NoticeElectricFenceFragment(R.id.action_noticeGobackFragment_to_receiverInfoGobackFragment) {

}
