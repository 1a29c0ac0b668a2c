package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDocumentType

class DocumentType(
    override var id: String? = null,
    override var type: String? = null,
    override var order: Int? = null
) :
    IDocumentType {
    /**
     * Equality compares ids, so only id matters.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is DocumentType) return false
        return id == other.id
    }

    /**
     * A null id yields 0, so documents without ids compare equal.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
