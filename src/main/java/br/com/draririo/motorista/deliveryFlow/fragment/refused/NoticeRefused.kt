package br.com.draririo.motorista.deliveryFlow.fragment.refused

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * After the fence notice, the refused flow continues to the refused fragment.
 */
class NoticeRefused : NoticeElectricFenceFragment(R.id.action_noticeRefused_to_refusedFragment)
