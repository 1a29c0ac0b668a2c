package br.com.draririo.motorista.deliveryFlow.fragment.locker

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * Distance warning for lockers. Continuing from it leads to the locker completion screen.
 */
class WarningLocker : WarningDistanceFragment(
    next = R.id.concludedLocker
)
