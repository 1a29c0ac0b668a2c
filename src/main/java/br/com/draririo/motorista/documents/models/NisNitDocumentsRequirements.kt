package br.com.draririo.motorista.documents.models

import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum

/**
 * A default instance reports both send and status as PENDING.
 */
class NisNitDocumentsRequirements(
        override var send: DocumentStatusEnum = DocumentStatusEnum.PENDING,
        override var status: DocumentStatusEnum = DocumentStatusEnum.PENDING
) : DocumentsRequirements()
