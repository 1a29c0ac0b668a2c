package br.com.draririo.motorista.deliveryFlow.fragment.balcaoPudo

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * Continues to the same concluded destination as a passed fence check.
 */
class WarningBalcaoPudo: WarningDistanceFragment(
    next = R.id.concludedBalcaoPudo
)
