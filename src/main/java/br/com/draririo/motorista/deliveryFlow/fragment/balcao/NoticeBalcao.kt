package br.com.draririo.motorista.deliveryFlow.fragment.balcao

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * Electric fence notice for Balcao, continuing to the PUDO details screen.
 */
class NoticeBalcao : NoticeElectricFenceFragment(R.id.action_noticeBalcao_to_pudoDetailsBalcao)
