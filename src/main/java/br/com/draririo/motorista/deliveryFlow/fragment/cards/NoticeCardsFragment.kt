package br.com.draririo.motorista.deliveryFlow.fragment.cards

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * The only customisation is the action that leads to the receiver info cards screen.
 */
class NoticeCardsFragment : NoticeElectricFenceFragment(
    R.id.action_noticeCardsFragment_to_receiverInfoCardsFragment
)
