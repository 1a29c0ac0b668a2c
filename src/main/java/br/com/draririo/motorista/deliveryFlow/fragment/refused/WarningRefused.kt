package br.com.draririo.motorista.deliveryFlow.fragment.refused

import br.com.draririo.motorista.deliveryFlow.hub.WarningDistanceFragment
import br.com.draririo.motorista.home.R

/**
 * Takes the concluded destination id itself, where the notice screens take action ids.
 */
class WarningRefused : WarningDistanceFragment(R.id.concludedRefused)
