package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor Firestore needs.
 * name alone is non-null and starts empty, because the refused spinners collect it into a list of
 * String. id is a String (compared with "0" and "9"), unlike IRefusedItem's Long id. action is
 * null when the reason opens no module, and reportType holds a ConfrontationReportType name.
 */
class RefusedType(
    var id: String? = null,
    var name: String = "",
    var description: String? = null,
    var action: Action? = null,
    var whatsappSupport: WhatsappSupport? = null,
    var partialRefused: Boolean? = null,
    var postalAuthorization: Boolean? = null,
    var neighborAuthorization: Boolean? = null,
    var reportType: String? = null
)
