package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.GamingData
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference

/**
 * crlvSent and the address fields are val, so they are read-only through this interface, while
 * cnhSent and selfieSent can be set.
 */
interface IDriver {
    var id: String?
    var name: String?
    var plate: String?
    var doNotShowInAppReviewMessage: Boolean?
    var enableTicketNotification: Boolean?
    var cpf: String?
    var recoveringAccount: Boolean?
    var base: List<String>?
    var registration: Registration?
    var available: String?
    var gamingData: GamingData?
    var transferQuantity: Int?
    var failureRegistration: List<String>?
    var cnhSent: Boolean?
    val crlvSent: Boolean?
    var selfieSent: Boolean?
    var dateOfAceptedTermsOfUse: String?
    var acceptedPolicyTerms: Boolean?
    var acceptedStayAtDatabase: Boolean?
    var activeGroup: DocumentReference?
    val workingCity: String?
    val workingState: String?
    val street: String?
    val houseNumber: String?
    val complement: String?
    val neighborhood: String?
    val city: String?
    val uf: String?
    val postalCode: String?
    var insertAlternativePods: Boolean?
    var icsApproved: Boolean
    var cafOwner: Boolean?
    var forceUpload: Boolean
    /**
     * Like icsApproved and forceUpload, this flag and the next two are non-null, so
     * implementations must always supply a value.
     */
    var reverseTagIgnoreChecked: Boolean
    var goBackCollectedIgnore: Boolean
    var electricFenceChecked: Boolean
    var activeRouteReference: DocumentReference?
    var logsEnabled: Boolean
    /**
     * Unlike the non-null logsEnabled above, this flag is nullable.
     */
    var createCaf: Boolean?
    var newConfrontations: Boolean?
    var lastTimeOnline: Timestamp?
    var gamificationRatingType: String?

}
