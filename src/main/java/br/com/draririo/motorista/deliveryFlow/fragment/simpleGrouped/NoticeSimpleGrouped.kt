package br.com.draririo.motorista.deliveryFlow.fragment.simpleGrouped

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * next leads back to this flow's list screen once the notice is done.
 */
class NoticeSimpleGrouped : NoticeElectricFenceFragment(
    next = R.id.action_noticeSimpleGrouped_to_listSimpleGrouped
)
