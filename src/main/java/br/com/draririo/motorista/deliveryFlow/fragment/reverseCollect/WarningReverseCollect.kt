package br.com.draririo.motorista.deliveryFlow.fragment.reverseCollect

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * Hands the concluded reverse-collect destination to the shared distance warning.
 */
class WarningReverseCollect : WarningDistanceFragment(R.id.concludedReverseCollect)
