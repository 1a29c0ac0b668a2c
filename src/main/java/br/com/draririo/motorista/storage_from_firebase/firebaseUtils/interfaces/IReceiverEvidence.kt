package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

/**
 * documento is a plain String, unlike the Document model used by IReceiver.
 */
interface IReceiverEvidence {
    val documento : String?
    val grau_parentesco : String?
    val nome : String?
}
