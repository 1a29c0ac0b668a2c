package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.ICriteria

/**
 * A plain class rather than a data class, so equals and hashCode compare identity, not field
 * values.
 */
class Criteria(
    override var name: String? = null,
    override var description: String? = null,
    override var longDescription: String? = null,
    override var score: Double? = null,
    override var detractor: Boolean? = null
) : ICriteria
