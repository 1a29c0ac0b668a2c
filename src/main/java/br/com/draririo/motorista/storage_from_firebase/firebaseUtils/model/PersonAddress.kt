package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IPersonAddress

/**
 * proofAddressValid defaults to false rather than null.
 */
class PersonAddress(override var proofAddressValid: Boolean? = false,
                    override var postalCode: String? = null,
                    override var state: String? = null,
                    override var city: String? = null,
                    override var neighborhood: String? = null,
                    override var street: String? = null,
                    override var number: String? = null,
                    override var complement: String? = null): IPersonAddress {

    /**
     * Only complement becomes "" when null, e.g. "Rua A, 10 - Centro - Lima".
     */
    override fun toString(): String {
        return "$street, $number ${complement ?: ""}- $neighborhood - $city"
    }
}
