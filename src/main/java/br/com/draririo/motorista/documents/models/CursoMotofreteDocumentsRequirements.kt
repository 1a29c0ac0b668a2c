package br.com.draririo.motorista.documents.models

import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum

/**
 * Starts with send and status PENDING; equality is by identity.
 */
class CursoMotofreteDocumentsRequirements(
        override var send: DocumentStatusEnum = DocumentStatusEnum.PENDING,
        override var status: DocumentStatusEnum = DocumentStatusEnum.PENDING
) : DocumentsRequirements()
