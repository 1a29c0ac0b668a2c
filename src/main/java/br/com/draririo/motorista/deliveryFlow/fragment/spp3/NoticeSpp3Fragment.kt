package br.com.draririo.motorista.deliveryFlow.fragment.spp3

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * Notice screen whose target is receiverInfoSpp3Fragment.
 */
class NoticeSpp3Fragment : NoticeElectricFenceFragment(R.id.receiverInfoSpp3Fragment)
