package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * All dates are kept as plain Strings, not parsed. Every field is nullable with a default, so
 * partial records construct without error.
 */
class CNHFields(
    var type: DocumentType? = null,
    var number: String? = null,
    var imageLink: ArrayList<String>? = null,
    var name: String? = null,
    var fatherName: String? = null,
    var motherName: String? = null,
    var birthDate: String? = null,
    var expirationDate: String? = null,
    var registrationNumber: String? = null,
    var securityNumber: String? = null,
    var category: String? = null,
    var firstLicenseDate: String? = null,
    var issuedState: String? = null,
    var issuedDate: String? = null,
    var expirationDateOcr: Boolean? = null,
    var observation: String? = null,
    var ear: Boolean? = null,
    var earOcr: Boolean? = null,
    var cityBorn: String? = null,
    var ufBorn: String? = null
)
