package br.com.draririo.motorista.home

import br.com.draririo.motorista.home.databinding.AwbListFragmentBinding

fun MainActivity.verifyFabIcon(operationalMode: OperationalMode) {
    val bind = AwbListFragmentBinding.inflate(layoutInflater)
    // Tour shows the map icon; Normal, NearBy and TexWayTour all get the filter icon.
    if(operationalMode == OperationalMode.Tour) {
        bind.filterFab.setImageResource(R.drawable.ic_map_tour_icon)
    } else {
        bind.filterFab.setImageResource(R.drawable.ic_filter)
    }
}
