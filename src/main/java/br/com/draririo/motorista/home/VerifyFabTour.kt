package br.com.draririo.motorista.home

import androidx.navigation.fragment.NavHostFragment
import br.com.draririo.motorista.home.databinding.AwbListFragmentBinding

fun MainActivity.verifyFabIcon(operationalMode: OperationalMode) {
    val bind = AwbListFragmentBinding.bind(binding.home.awbListFragment.getFragment<NavHostFragment>().childFragmentManager.fragments[0].requireView())
    // Tour shows the map icon; Normal, NearBy and TexWayTour all get the filter icon.
    if(operationalMode == OperationalMode.Tour) {
        bind.filterFab.setImageResource(R.drawable.ic_map_tour_icon)
    } else {
        bind.filterFab.setImageResource(R.drawable.ic_filter)
    }
}
