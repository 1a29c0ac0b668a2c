/*
 * Holds a list of vehicle categories, each with an optional description and send string. The
 * defaults allow construction with no arguments.
 */
package br.com.draririo.motorista.candidateRegistration.editRegistration

class VehicleCategories (
    var categories: List<VehicleCategory> = arrayListOf()
){
    class VehicleCategory(
        var description: String? = null,
        var send: String? = null
    )
}
