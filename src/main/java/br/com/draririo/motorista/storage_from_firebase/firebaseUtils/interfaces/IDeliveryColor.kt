package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * Colours are hex Strings; parsing them, and handling null, is left to the caller.
 */
interface IDeliveryColor {
    var lighterRowColorHex: String?
    var darkerRowColorHex: String?
    var deliveryTextColor: String?
    var routeIconColorHex: String?
    var checkedColorHex: String?
    var alertTypeColorHex: String?
    var alertTypeTextColortHex: String?
    var ticketColorHex: String?
    var id: String?
}
