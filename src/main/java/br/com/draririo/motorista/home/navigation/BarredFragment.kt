package br.com.draririo.motorista.home.navigation

import br.com.draririo.motorista.home.delivery.DeliveryViewModel
import br.com.draririo.motorista.home.delivery.recyclerView.AwbListStyle

/**
 * Reuses AwbListFragment, passing the barred style and the Barred filter.
 */
class BarredFragment : AwbListFragment(
    AwbListStyle.barred,
    DeliveryViewModel.Filter.Barred
)
