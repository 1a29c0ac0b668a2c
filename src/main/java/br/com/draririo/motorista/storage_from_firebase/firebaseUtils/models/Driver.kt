package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDriver
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Firestore's
 * object mapping needs to build an instance.
 */
class Driver(
    override var plate: String? = null,
    override var id: String? = null,
    override var cpf: String? = null,
    override var name: String? = null,
    override var activeRouteReference: DocumentReference? = null,
    override var forceUpload: Boolean = false,
    override var lastTimeOnline: Timestamp? = null,
    override var activeGroup: DocumentReference? = null,
    override var gamingData: GamingData? = null,
    override var logsEnabled: Boolean = false,
    override var icsApproved: Boolean = false,
    override var selfieSent: Boolean? = null,
    override var cnhSent: Boolean? = null,
    override val workingCity: String? = null,
    override val workingState: String? = null,
    override val crlvSent: Boolean? = null,
    override val postalCode: String? = null,
    override var city: String? = null,
    override val neighborhood: String? = null,
    override var street: String? = null,
    override var uf: String? = null,
    override var houseNumber: String? = null,
    override var complement: String? = null,
    override var base: List<String>? = null,
    override var failureRegistration: List<String>? = null,
    override var registration: Registration? = null,
    override var electricFenceChecked: Boolean = false,
    override var reverseTagIgnoreChecked: Boolean = false,
    override var goBackCollectedIgnore: Boolean = false,
    override var recoveringAccount: Boolean? = null,
    override var cafOwner: Boolean? = null,
    override var transferQuantity: Int? = null,
    override var insertAlternativePods: Boolean? = null,
    override var doNotShowInAppReviewMessage: Boolean? = null,
    override var enableTicketNotification: Boolean? = null,
    override var createCaf: Boolean? = null,
    override var available: String? = null,
    override var newConfrontations: Boolean? = null,
    override var acceptedPolicyTerms: Boolean? = null,
    override var acceptedStayAtDatabase: Boolean? = null,
    override var gamificationRatingType: String? = null,
    override var dateOfAceptedTermsOfUse: String? = null,
) : IDriver
