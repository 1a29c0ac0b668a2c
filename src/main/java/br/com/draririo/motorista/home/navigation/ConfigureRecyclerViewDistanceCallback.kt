package br.com.draririo.motorista.home.navigation

import android.location.Location

import br.com.draririo.motorista.home.delivery.recyclerView.AwbAdapter

/**
 * With a null adapter each location is ignored; otherwise the list is reordered by distance.
 */
internal class ConfigureRecyclerViewDistanceCallback(private val awbAdapter: AwbAdapter?) : (Location) -> Unit {
    override fun invoke(it: Location) {
        awbAdapter?.orderByDistance(it)
    }
}
