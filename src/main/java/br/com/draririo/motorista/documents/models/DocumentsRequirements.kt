package br.com.draririo.motorista.documents.models

import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum

/**
 * Common shape: every subclass must provide mutable send and status.
 */
abstract class DocumentsRequirements {
    abstract var send: DocumentStatusEnum
    abstract var status: DocumentStatusEnum
}
