package br.com.draririo.motorista.ticketNotification.data

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys

/**
 * With a dash in idDelivery and the remote flag on, "A-B" gives caf "A" and ticketId "B";
 * otherwise both equal idDelivery.
 */
data class TicketIdentifier(
    private val idDelivery: String,
    internal val ticketId: String = if (idDelivery.contains("-") &&
        FirebaseRemoteConfigSingleton.remote
            .getBoolean(RemoteConfigKeys.enableTicketEncoidKey))
        idDelivery.split("-")[1] else idDelivery,
    internal val caf: String = if (idDelivery.contains("-") &&
        FirebaseRemoteConfigSingleton.remote
            .getBoolean(RemoteConfigKeys.enableTicketEncoidKey))
        idDelivery.split("-")[0] else idDelivery) {
}
