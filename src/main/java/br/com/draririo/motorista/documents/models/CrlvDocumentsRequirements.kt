package br.com.draririo.motorista.documents.models

import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum

/**
 * Plate defaults to an empty string, not null; idVehicle and refusedCount stay null until set, and
 * vehicleIsOwn starts false.
 */
class CrlvDocumentsRequirements(
        var vehicleLicensePlate: String? = "",
        var vehicleValidated: DocumentStatusEnum = DocumentStatusEnum.PENDING,
        var vehicleCategory: DocumentStatusEnum = DocumentStatusEnum.PENDING,
        var thirdPartyAuthorization: DocumentStatusEnum = DocumentStatusEnum.PENDING,
        var vehicleIsOwn: Boolean = false,
        var idVehicle: Int? = null,
        var refusedCount: String? = null,
        override var send: DocumentStatusEnum = DocumentStatusEnum.PENDING,
        override var status: DocumentStatusEnum = DocumentStatusEnum.PENDING
) : DocumentsRequirements()
