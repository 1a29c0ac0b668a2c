package br.com.draririo.motorista.documents.enum_

/**
 * value is the stored status text that fields such as address.status are compared against.
 */
enum class DocumentStatusEnum (val value: String) {
    VALID("válido"),
    PENDING("pendente"),
    VERIFYING("verificando"),
    ABSTAINED("absteve"),
    REJECTED("recusado")
}
