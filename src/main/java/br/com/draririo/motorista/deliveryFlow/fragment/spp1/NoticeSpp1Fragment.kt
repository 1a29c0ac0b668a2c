package br.com.draririo.motorista.deliveryFlow.fragment.spp1

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * next targets the receiver info destination directly, not an action.
 */
class NoticeSpp1Fragment : NoticeElectricFenceFragment(
    next = R.id.receiverInfoSpp1Fragment
)
