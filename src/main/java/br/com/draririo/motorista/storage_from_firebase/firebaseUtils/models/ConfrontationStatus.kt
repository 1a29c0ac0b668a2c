package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * valueOf matches these names exactly and case-sensitively; any other text throws
 * IllegalArgumentException.
 */
enum class ConfrontationStatus {
    INSUCESSO,
    EXPIRADA,
    CONCLUIDA,
    PENDENTE
}
