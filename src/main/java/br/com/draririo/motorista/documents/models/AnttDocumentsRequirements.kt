package br.com.draririo.motorista.documents.models

import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum

/**
 * Both flags start as PENDING when built without arguments.
 */
class AnttDocumentsRequirements(
        override var send: DocumentStatusEnum = DocumentStatusEnum.PENDING,
        override var status: DocumentStatusEnum = DocumentStatusEnum.PENDING
) : DocumentsRequirements()
