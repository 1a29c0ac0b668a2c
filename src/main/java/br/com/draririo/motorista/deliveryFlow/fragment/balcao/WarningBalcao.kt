package br.com.draririo.motorista.deliveryFlow.fragment.balcao

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * Distance warning for Balcao, targeting the concluded screen id.
 */
class WarningBalcao : WarningDistanceFragment(R.id.concludedBalcao)
