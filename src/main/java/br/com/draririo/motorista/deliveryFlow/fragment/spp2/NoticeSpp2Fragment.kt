package br.com.draririo.motorista.deliveryFlow.fragment.spp2

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * Gives the shared notice screen the spp2 receiver-info destination.
 */
class NoticeSpp2Fragment : NoticeElectricFenceFragment(R.id.receiverInfoSpp2Fragment)
