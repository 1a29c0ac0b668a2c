package br.com.draririo.motorista.firebase

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import kotlinx.coroutines.tasks.await

/**
 * One slot shared by every firebaseRoutedItem call, so at most one routed-deliveries listener
 * stays attached through it.
 */
private var listernRoutedItemRegistration: ListenerRegistration? = null

private val driverRegistrations = mutableMapOf<Class<*>, ListenerRegistration>()
private var deliveryRegistration: ListenerRegistration? = null
private var deliveriesRegistration: ListenerRegistration? = null
private var confrontationsRegistration: ListenerRegistration? = null
private var routedRegistration: ListenerRegistration? = null

fun firebaseUid(): String? = FirebaseAuth.getInstance().uid
fun firestore(): FirebaseFirestore = FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()
fun crashlythics(): FirebaseCrashlytics = FirestoreUtilsNewArchitecture.getCrashlyticsConfiguredInstance()

fun firebaseDriver(
 listener: EventListener<DocumentSnapshot>? = null
): Task<DocumentSnapshot> {
   // With no signed-in user, firebaseUid() is null and Kotlin string concatenation yields the path
   // "Drivers/null".
   val document =  firestore().document("Drivers/" + firebaseUid())
   listener?.let {
       // Each calling site keeps only its latest listener: its earlier one is removed, while the
       // listeners of other screens stay attached.
       driverRegistrations.put(it.javaClass, document.addSnapshotListener(it))?.remove()
   }
   return document.get()
}

/**
 * await() throws if the driver fetch fails; the result is null when the driver has no
 * activeRouteReference.
 */
suspend fun firebaseRouteDriver(): Task<DocumentSnapshot>? = firebaseDriver().await().getDocumentReference(
    "activeRouteReference"
)?.get()

fun firebaseNotifications(
    listener: EventListener<DocumentSnapshot>? = null
): Task<QuerySnapshot> {
    return firestore().document("Drivers/" + firebaseUid())
        .collection("notifications")
        .get()
}

fun firebaseDriverById(
    driverId: String,
): Task<DocumentSnapshot> {
    return firestore().document("Drivers/" + driverId).get()
}

fun firebaseDriverCaf(
): Task<CollectionReference?> {
    // continueWith runs even when the driver fetch failed; reading result then throws, and the
    // returned task fails with that error. The task yields null when there is no active route.
    return firebaseDriver().continueWith { driverTask ->
        driverTask.result.getDocumentReference(
            "activeRouteReference"
        )?.path?.let { path ->
            firestore().collection("$path/cafs")
        }
    }
}

fun firebaseDriverPreCaf(): Task<CollectionReference?> {
    return firebaseDriver().continueWith { driverTask ->
        driverTask.result.getDocumentReference("activeRouteReference")
            ?.path?.let { path ->
                firestore().collection("$path/preCafs")
            }
    }
}

fun firebaseDriverNewCaf(): Task<CollectionReference?> {
    return firebaseDriver().continueWith { driverTask ->
        driverTask.result.getDocumentReference("activeRouteReference")
            ?.path?.let { path ->
                firestore().collection("$path/newCafs")
            }
    }
}

/**
 * The caller must wait on both the outer task and the inner one; the inner one is null when there
 * is no active route.
 */
fun firebaseDriverPreCafBy(preCafId: String): Task<Task<DocumentSnapshot>?> {
    return firebaseDriver().continueWith { driverTask ->
        driverTask.result.getDocumentReference("activeRouteReference")
            ?.path?.let { path ->
                firestore().collection("$path/preCafs")
                    .document(preCafId)
                    .get()
            }
    }
}

fun firebaseDelivery(
    deliveryId: String,
    listener: EventListener<DocumentSnapshot>? = null
): Task<DocumentSnapshot> {
    return firebaseDriver().continueWithTask {
       // A missing driver document or activeRouteReference puts the text "null" in place of the
       // route path.
       val document = firestore().document(
            "${it.result.toObject(Driver::class.java)?.activeRouteReference?.path}" +
                    "/deliveries/${deliveryId}"
        )
        if(listener != null){
            deliveryRegistration?.remove()
            deliveryRegistration = document.addSnapshotListener(listener)
        }

        document.get()
    }
}

fun firebaseDeliveries(
    deliveryIds: List<String>,
    listener: EventListener<QuerySnapshot>? = null
): Task<QuerySnapshot> {
    // Firestore rejects an empty list in whereIn, so deliveryIds must hold at least one id.
    return firebaseDriver().continueWithTask { driver ->
        val query = firestore()
            .collection(
                "${driver.result.toObject(Driver::class.java)?.activeRouteReference?.path}" +
                        "/deliveries"
            )
            .whereIn("id", deliveryIds)
        if(listener != null){
            deliveriesRegistration?.remove()
            deliveriesRegistration = query.addSnapshotListener(listener)
        }
        query.get()
    }
}

fun firebaseConfrontations(
    confronationIds: List<String>,
    listener: EventListener<QuerySnapshot>? = null
): Task<QuerySnapshot> {
    // confronationIds must not be empty, for the same whereIn rule.
    return firebaseDriver().continueWithTask { driver ->
        val query = firestore()
            .collection(
                "${driver.result.toObject(Driver::class.java)?.activeRouteReference?.path}" +
                        "/confrontations"
            )
            .whereIn("id", confronationIds)
        if(listener != null){
            confrontationsRegistration?.remove()
            confrontationsRegistration = query.addSnapshotListener(listener)
        }
        query.get()
    }
}

fun firebaseDriverByCpf(cpf: String): Task<QuerySnapshot> {
    // The driver result is never read, so this query runs even when the driver fetch fails.
    return firebaseDriver().continueWithTask { driver ->
        firestore().collection("Drivers").whereEqualTo("cpf", cpf).get()
    }
}

fun firebaseRankingAwardImages(): Task<DocumentSnapshot> {
    return firestore().document("Settings/rankingAwardImages").get()
}

fun firebaseCriteriaDescription(): Task<DocumentSnapshot> {
    return firestore().document("Settings/criteriaDescription").get()
}

fun firebaseChatURL(): Task<DocumentSnapshot> {
    return firestore().document("Settings/chatURL").get()
}

fun firebaseRecAccountWhatsAppNumber(): Task<DocumentSnapshot> {
    return firestore().document("Settings/recAccountWhatsAppNumber").get()
}

fun firebaseRecoveryGoogleAccount(): Task<DocumentSnapshot> {
    return firestore().document("Settings/recoveryGoogleAccount").get()
}

fun firebaseOcrTimeout(): Task<DocumentSnapshot> {
    return firestore().document("Settings/OcrTimeout").get()
}

fun firebaseCepApiURL(): Task<DocumentSnapshot> {
    return firestore().document("Settings/cepAPIUrl").get()
}

fun firebaseElectronicFenceStrings(): Task<DocumentSnapshot> {
    return firestore().document("Settings/electronicFenceStrings").get()
}

fun firebaseVehicleCategory(): Task<DocumentSnapshot> {
    return firestore().document("Settings/vehicleCategory").get()
}

fun firebaseRefusedCount(): Task<DocumentSnapshot> {
    return firestore().document("Settings/refusedCount").get()
}

fun firebaseRegistrationSupport(): Task<DocumentSnapshot> {
    return firestore().document("Settings/registrationSupport").get()
}

fun firebaseRegisterDisagreementText(): Task<DocumentSnapshot> {
    return firestore().document("Settings/registerDisagreementText").get()
}

fun firebaseAcceptStayAtDatabase(): Task<DocumentSnapshot> {
    return firestore().document("Settings/registerAcceptStayAtDatabase").get()
}

fun firebaseLivenessConfig(): Task<DocumentSnapshot> {
    return firestore().document("Settings/registerLivenessConfigs").get()
}

fun firebaseConfrontationSteps(type: String): Task<DocumentSnapshot> {
    return firestore().document("Settings/ConfrontationStatusFlow/steps/$type").get()
}

fun firebaseRegisterSteps(type: String): Task<DocumentSnapshot> {
    return firestore().document("Settings/RegisterTypeFlow/steps/$type").get()
}

fun firebaseOnboardingSteps(type: String): Task<DocumentSnapshot> {
    return firestore().document("Settings/OnboardingTypeFlow/steps/$type").get()
}

fun firebaseFillDestDocMask(): Task<DocumentSnapshot> {
    return firestore().document("Settings/docMasks").get()
}

/**
 * await() throws if the read fails; a missing document comes back as a snapshot whose exists() is
 * false.
 */
suspend fun firebaseDriverBaseByCode(base: String, cpf: String): DocumentSnapshot {
    return firestore().document("BasesByCode/$base/Drivers/$cpf").get().await()
}

suspend fun firebaseBaseByCode(id: String): DocumentSnapshot {
    return firestore().document("BasesByCode/$id").get().await()
}

suspend fun firebaseBasesByCode(id: String): QuerySnapshot {
    // Returns at most one driver: the waiting one with the highest queuePosition, or an empty
    // snapshot when none are waiting.
    return firestore().collection("BasesByCode/$id/Drivers")
        .whereEqualTo("checkin", "fila de espera")
        .orderBy("queuePosition", Query.Direction.DESCENDING)
        .limit(1)
        .get().await()
}

fun firebaseBanks(): Task<QuerySnapshot> {
    return firestore().collection("Banks").orderBy("id", Query.Direction.DESCENDING).get()
}

fun firebasAccountType(): Task<DocumentSnapshot> {
    return firestore().document("Settings/AccountType").get()
}

fun firebaseConfrontationStyles(): Task<QuerySnapshot> {
    return firestore()
        .collection("/Settings/ListStyles/confrontations")
        .get()
}

/**
 * Null when there is no active route or it has no routedReference. Only the latest listener
 * registration is kept.
 */
suspend fun firebaseRouted(listener: EventListener<DocumentSnapshot>? = null): Task<DocumentSnapshot>? {
    return firebaseRouteDriver()
        ?.await()
        ?.getDocumentReference(
            "routedReference"
        )?.also { doc ->
            listener?.let {
                routedRegistration?.remove()
                routedRegistration = doc.addSnapshotListener(it)
            }
        }
        ?.get()
}

suspend fun firebaseRoutedItem(listener: EventListener<QuerySnapshot>? = null): Task<QuerySnapshot>? {
    var route: Task<QuerySnapshot>? = null
    // firebaseRouted is called without a listener, so only the deliveries collection gets a
    // snapshot listener.
    firebaseRouted()?.let { it1 ->
        it1.await()?.let { snapshot ->
            snapshot.reference?.path?.let { path ->
                route = firestore().collection(
                    "$path/deliveries"
                ).also { collection ->
                    listernRoutedItemRegistration?.remove()
                    // The previous registration has already been removed, so a call without a
                    // listener leaves no listener attached.
                    listener?.let{
                        listernRoutedItemRegistration = collection.addSnapshotListener(it)
                    }
                }.get()
            }
        }
    }
    // Null whenever any step in the driver, route and routed chain is missing.
    return route
}
