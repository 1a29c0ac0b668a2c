package br.com.draririo.motorista.deliveryFlow.fragment.normal

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * The distance warning screen gets the normal concluded destination id.
 */
class WarningNormal : WarningDistanceFragment(R.id.concludedNormal)
