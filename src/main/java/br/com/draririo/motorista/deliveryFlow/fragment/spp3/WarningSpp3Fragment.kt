package br.com.draririo.motorista.deliveryFlow.fragment.spp3

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * Passes the SPP3 concluded destination id to the shared distance-warning screen.
 */
class WarningSpp3Fragment : WarningDistanceFragment(
    R.id.concludedSpp3Fragment
)
