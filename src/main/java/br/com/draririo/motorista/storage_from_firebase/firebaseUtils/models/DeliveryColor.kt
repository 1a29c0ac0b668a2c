package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDeliveryColor

/**
 * All fields default to null, so an instance can be built empty and filled in afterwards through
 * its var properties.
 */
class DeliveryColor(
    override var darkerRowColorHex: String? = null,
    override var lighterRowColorHex: String? = null,
    override var routeIconColorHex: String? = null,
    override var alertTypeColorHex: String? = null,
    override var alertTypeTextColortHex: String? = null,
    override var ticketColorHex: String? = null,
    override var deliveryTextColor: String? = null,
    override var checkedColorHex: String? = null,
    override var id: String? = null
) : IDeliveryColor
