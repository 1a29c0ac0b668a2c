package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

interface IPersonAddress {
    var city : String?
    var complement : String?
    var neighborhood : String?
    var number : String?
    var postalCode : String?
    var proofAddressValid : Boolean?
    var state : String?
    var street : String?

    fun isValidAddress() : Boolean {
        // Requires postalCode, state, city, neighborhood, street and number to be non-null and
        // non-empty; complement and proofAddressValid are not checked.
        return !this.postalCode.isNullOrEmpty() && !this.state.isNullOrEmpty() && !this.city.isNullOrEmpty() && !this.neighborhood.isNullOrEmpty() && !this.street.isNullOrEmpty() && !this.number.isNullOrEmpty()
    }
}
