package br.com.draririo.motorista.deliveryFlow.fragment.simpleNormal

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * next returns to the new position screen after the notice.
 */
class NoticeSimpleNormal : NoticeElectricFenceFragment(
    next = R.id.action_noticeSimplesNormal_to_newPositionSimpleNormal
)
