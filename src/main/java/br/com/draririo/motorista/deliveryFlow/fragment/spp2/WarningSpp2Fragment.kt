package br.com.draririo.motorista.deliveryFlow.fragment.spp2

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * Gives the shared distance warning the spp2 concluded screen as its destination.
 */
class WarningSpp2Fragment : WarningDistanceFragment(R.id.concludedSpp2Fragment)
