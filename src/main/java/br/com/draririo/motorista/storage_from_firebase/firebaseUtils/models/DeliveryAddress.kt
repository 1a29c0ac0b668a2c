package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDeliveryAddress
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation

/**
 * Every field is nullable; the formatters below drop missing parts rather than printing them.
 */
class DeliveryAddress(
    override var id: String? = null,
    override var deliveryCount: Int? = 0,
    override var city: String? = null,
    override var state: String? = null,
    override var neighborhood: String? = null,
    override var street: String? = null,
    override var number: String? = null,
    override var complement: String? = null,
    override var reference: String? = null,
    override var postalCode: String? = null,
    override var geolocation: Geolocation? = null,
    override var classificationAddress: String? = null,
) : IDeliveryAddress {

    /**
     * A 0.0, 0.0 pair counts as no location, the same as a null coordinate.
     */
    fun locationIsEmpty(): Boolean {
        val gps = geolocation
        return (gps == null
                || gps.lat == null
                || gps.long == null
                || (gps.lat == 0.0 && gps.long == 0.0))
    }

    /**
     * Empty parts are dropped before joining, so street "Rua A", a null number and city "X" give
     * "RUA A, X".
     */
    override fun toString(): String {
        return mutableListOf<String?>(
            street,
            number,
            complement,
            neighborhood,
            city,
            state,
            postalCode,
            reference
        ).filter { !it.isNullOrEmpty() }.joinToString(", ").trim().uppercase()
    }

    fun toStringShortAddress(): String {
        return mutableListOf<String?>(street, number).filter { !it.isNullOrEmpty() }.joinToString(", ").trim().uppercase()
    }

    // The number is left out when the street text already contains it
    fun toStringTexWay(): String {
        return mutableListOf(
            street,
            if (number?.let { n -> street?.contains(Regex("(?<!\\w)${Regex.escape(n)}(?!\\w)")) } == true) null else number,
            neighborhood
        ).filter { !it.isNullOrEmpty() }.joinToString(", ").trim().uppercase()
    }

    /**
     * Keeps the original case, unlike toString; blank parts are skipped but still count in the
     * last-index check.
     */
    fun toStringWithoutComplement(): String {
        var formattedAddress = ""

        val addressParts = mutableListOf(street, number, neighborhood, city, state, postalCode).filterNotNull()

        addressParts.forEachIndexed { index, addressPart ->
            if (addressPart.isNotBlank()) {
                formattedAddress += addressPart
                if (index < addressParts.size - 1) {
                    formattedAddress += ", "
                }
            }
        }

        return formattedAddress
    }

    /**
     * Street and number only, case kept, e.g. "Rua A, 10".
     */
    fun strToSearch(): String {
        var formattedAddress = ""

        val addressParts = mutableListOf(street, number).filterNotNull()

        addressParts.forEachIndexed { index, addressPart ->
            if (addressPart.isNotBlank()) {
                formattedAddress += addressPart
                if (index < addressParts.size - 1) {
                    formattedAddress += ", "
                }
            }
        }

        return formattedAddress
    }
}
