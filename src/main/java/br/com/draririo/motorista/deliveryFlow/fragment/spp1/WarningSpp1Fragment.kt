package br.com.draririo.motorista.deliveryFlow.fragment.spp1

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * SPP1 warning screen that is given concludedSpp1Fragment as its destination id.
 */
class WarningSpp1Fragment : WarningDistanceFragment(R.id.concludedSpp1Fragment)
