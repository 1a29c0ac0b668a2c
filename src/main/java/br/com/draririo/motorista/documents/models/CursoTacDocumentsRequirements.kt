package br.com.draririo.motorista.documents.models

import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum

/**
 * Same shape as the other single-document models: both flags default to PENDING.
 */
class CursoTacDocumentsRequirements(
        override var send: DocumentStatusEnum = DocumentStatusEnum.PENDING,
        override var status: DocumentStatusEnum = DocumentStatusEnum.PENDING
) : DocumentsRequirements()
