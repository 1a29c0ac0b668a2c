package br.com.draririo.motorista.documents.models

import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum

/**
 * Data class, so equality and copy cover all six fields; refusedCount is text and starts null.
 */
data class CnhDocumentsRequirements(
        var userHasEar: DocumentStatusEnum = DocumentStatusEnum.PENDING,
        var userHas21Years: DocumentStatusEnum = DocumentStatusEnum.PENDING,
        var userHasCNH2Years: DocumentStatusEnum = DocumentStatusEnum.PENDING,
        var refusedCount: String? = null,
        override var send: DocumentStatusEnum = DocumentStatusEnum.PENDING,
        override var status: DocumentStatusEnum = DocumentStatusEnum.PENDING
) : DocumentsRequirements()
