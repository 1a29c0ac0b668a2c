package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 *
 * Status de ticket
 *
 */
object StatusTicketHiPlatform {

    /**
     * Ticket aberto
     */
    const val OPEN = "opened"

    /**
     * Ticket sendo criado
     */
    const val CREATING = "creating"

    /**
     * Ticket foi criado
     */
    const val CREATED = "created"

    /**
     * Em andamento
     */
    const val PROGRESS = "inProgress"

    /**
     * Aguardando resposta
     */
    const val AWAITING_RESPONSE = "awaitingResponse"

    /**
     * Reaberto
     */
    const val REOPEN = "reopened"

    /**
     * Finalizado
     */
    const val FINALIZED = "finalized"

    /**
     * Ticket enviado
     */
    const val SENT = "sent"

    /**
     * Ticket não enviado -- Erro
     */
    const val ERROR = "error"
}
