package br.com.draririo.motorista.deliveryFlow.fragment.locker

import br.com.draririo.motorista.deliveryFlow.hub.NoticeElectricFenceFragment
import br.com.draririo.motorista.home.R

/**
 * Fence notice for lockers. Continuing from it returns to the locker PUDO details.
 */
class NoticeLocker : NoticeElectricFenceFragment(
    next = R.id.action_noticeLocker_to_pudoDetailsLocker
)
