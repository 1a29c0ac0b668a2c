package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IReceiverEvidence

/**
 * Names must match IReceiverEvidence, and values are fixed once constructed.
 */
class ReceiverEvidence(
    override val nome: String? = null,
    override val documento: String? = null,
    override val grau_parentesco: String? = null
) : IReceiverEvidence
