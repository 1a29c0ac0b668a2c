package br.com.draririo.motorista.deliveryFlow.fragment.b2b

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * The action id leads back to the list screen.
 */
internal class NoticeSimpleGroupedB2B : NoticeElectricFenceFragment(
    R.id.action_noticeSimpleGroupedB2B_to_listSimpleGroupedB2B
)
