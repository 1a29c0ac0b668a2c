package br.com.draririo.motorista.home.navigation

import br.com.draririo.motorista.home.delivery.DeliveryViewModel
import br.com.draririo.motorista.home.delivery.recyclerView.AwbListStyle

/**
 * Every list behaviour comes from AwbListFragment; only the style and filter differ.
 */
class DeliveredPartialFragment :
    AwbListFragment(AwbListStyle.deliveredPartial, DeliveryViewModel.Filter.DeliveredPartial)
