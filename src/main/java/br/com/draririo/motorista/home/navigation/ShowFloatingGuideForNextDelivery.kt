package br.com.draririo.motorista.home.navigation

import android.os.Build

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.floatingGuide.showFloatingGuide
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.navigation.utils.getDeliveryLocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys

/**
 * The tracking event fires first, so it is counted even when a later check stops the guide.
 */
suspend fun JournalFragment.showFloatingGuideForNextDelivery() {

    (activity as BaseActivity?)?.trackEvent("button_filter_tour_mode_journal_frag", "origin_list")

    if (!remoteConfig.getBoolean(RemoteConfigKeys.useFloatingRouteGuide)) return

    // Showing Floating Guide is enabled only on SDK 23 or higher
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

    // Attempt to get the next delivery.
    val nextDelivery = getNextDeliveryFromRecyclerView() ?: return

    // Checked before the activity cast below, which would fail once the fragment is detached.
    if (context == null) return

    val address = nextDelivery.address ?: return

    // Any missing step, like no address or no resolvable location, ends silently without a
    // message.
    val deliveryLocation =
        (activity as MainActivity).getDeliveryLocation(address) ?: return

    // Show the floating guide.
    showFloatingGuide(deliveryLocation, nextDelivery.barcode.toString())
}
