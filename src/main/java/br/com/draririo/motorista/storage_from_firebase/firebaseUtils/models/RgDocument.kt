package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * type, number and imageLink come from PersonalDocument. Dates are kept as plain Strings, and
 * issuedState holds the issuing UF, e.g. "SP". Every field defaults to null, so screens fill in
 * only what they edit.
 */
class RgDocument(
    var name: String? = null,
    var birthday: String? = null,
    var nameMother: String? = null,
    var nameFather: String? = null,
    var nationality: String? = null,
    var dispatcher: String? = null,
    var issuedState: String? = null
) : PersonalDocument()
