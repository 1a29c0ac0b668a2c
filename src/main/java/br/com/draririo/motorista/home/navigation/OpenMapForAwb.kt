package br.com.draririo.motorista.home.navigation

import android.content.Intent

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.delivery.recyclerView.AwbItem
import br.com.draririo.motorista.home.navigation.utils.getDeliveryLocation

suspend fun JournalFragment.openMapForAwb(item: AwbItem) {

    (activity as BaseActivity?)?.trackEvent("button_open_map_journal_frag", "origin_list")

    // If the activity is not available, the intent is started with no data or package.
    val intent = Intent(Intent.ACTION_VIEW)
    (activity as MainActivity?)?.run {

        // Track click to open Google Maps
        trackEvent("ButtonClick", "AwbItemMapButton", "1")

        val deliveryLocation = item.awb.address?.let { getDeliveryLocation(it) }
        intent.data = deliveryLocation
        // Restricting to one package means startActivity throws when that app is not installed.
        intent.setPackage("com.google.android.apps.maps")
    }

    try {

        startActivity(intent)

    } catch (exception: Exception) {

        // A failed launch is only recorded, so the user sees nothing happen.
        crashlythics().recordException(exception)
    }
}
