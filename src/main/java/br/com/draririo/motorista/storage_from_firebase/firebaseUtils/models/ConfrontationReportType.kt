package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

/**
 * Renaming or reordering constants alters the name or ordinal that stored data may use.
 */
enum class ConfrontationReportType {
    TEXT, IMAGE, VOID
}
