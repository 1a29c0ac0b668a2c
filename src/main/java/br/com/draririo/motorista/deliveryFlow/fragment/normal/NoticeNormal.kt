package br.com.draririo.motorista.deliveryFlow.fragment.normal

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * After the fence notice, this flow continues to the receiver info screen.
 */
class NoticeNormal : NoticeElectricFenceFragment(R.id.action_noticeNormal_to_receiverInfoNormal)
