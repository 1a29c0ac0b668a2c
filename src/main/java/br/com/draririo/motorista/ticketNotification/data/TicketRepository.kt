package br.com.draririo.motorista.ticketNotification.data

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.TicketMessage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import kotlin.Unit

class TicketRepository {
    companion object {
        private val db = FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()
        private val storage = FirestoreUtilsNewArchitecture.getStorageConfiguredInstance()

        private const val TICKETS = "Tickets"
        private const val STORAGE_PATH = "ticketAttachments"
        private const val MESSAGE_SUBMIT = "TicketMessagesSubmitted"
        private const val MESSAGE_RECEIVED = "TicketMessagesReceived"

        fun uploadFields(
            map: Map<String, Any?>,
            ticketIdentifier: TicketIdentifier
        ): MutableLiveData<Result<Unit>> {
            val liveData = MutableLiveData<Result<Unit>>(Result.Loading)
            // With merge, only the keys in map are written; other fields stay, and the document is
            // created if absent.
            db.collection(TICKETS).document(ticketIdentifier.ticketId).set(map, SetOptions.merge())
                .addOnSuccessListener {
                    liveData.postValue(Result.Success(Unit))
                }
                .addOnFailureListener {
                    liveData.postValue(Result.Error(it))
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            return liveData
        }

          /**
           * The write is not awaited and its failure is not reported.
           */
          fun updateNotificationQuantity(deliveryId:String, cpf:String, value:Int){
              db.collection("Routes/${cpf}/deliveries").document(deliveryId).set(
                  mapOf("notificationQuantity" to value), SetOptions.merge()
              )
          }

        fun uploadFieldsMessagesReceived(
            map: Map<String, Any>,
            ticketIdentifier: TicketIdentifier,
            messageId: String
        ): MutableLiveData<Result<Unit>> {
            val liveData = MutableLiveData<Result<Unit>>(Result.Loading)
            db.collection("$TICKETS/${ticketIdentifier.ticketId}/$MESSAGE_RECEIVED").document(messageId).set(map, SetOptions.merge())
                .addOnSuccessListener {
                    liveData.postValue(Result.Success(Unit))
                }
                .addOnFailureListener {
                    liveData.postValue(Result.Error(it))
                    FirebaseCrashlytics.getInstance().recordException(it)
                }

            return liveData
        }


        fun uploadAttachment(
            picturePath: String, ticketIdentifier: TicketIdentifier,
            message: TicketMessage
        ): MutableLiveData<Result<Any?>> {

            val liveData = MutableLiveData<Result<Any?>>()
            // The document id is made on the client before the upload, so the stored file and the
            // message share one id, e.g.
            // "ticketAttachments/<ticketId>/TicketMessagesSubmitted/<docId>.jpg" for "photo.jpg".
            val docRef =
                db.collection("$TICKETS/${ticketIdentifier.ticketId}/$MESSAGE_SUBMIT").document()

            // A path without an extension gives "", so the object name then ends in a bare dot.
            val fileExtension = File(picturePath).extension
            val imagePathStorage = storage
                .reference
                .child(STORAGE_PATH)
                .child(ticketIdentifier.ticketId)
                .child(MESSAGE_SUBMIT)
                .child("${docRef.id}.${fileExtension}")

            // setValue must run on the main thread, so this method has to be called from it; the
            // callbacks below use postValue instead.
            liveData.value = Result.Loading
            imagePathStorage.putFile(Uri.fromFile(File(picturePath))).addOnCompleteListener {
                if (it.isSuccessful) {
                    // The caller's message is changed in place: its id and content are overwritten
                    // before it is written.
                    message.id = docRef.id
                    // content holds the storage path of the uploaded file, not a download URL.
                    message.content = imagePathStorage.path
                    // The Firestore write starts only after the upload succeeds, so a message
                    // never points at a missing file.
                    docRef.set(message)
                        .addOnSuccessListener {
                            liveData.postValue(Result.Success(null))
                        }
                        .addOnFailureListener {
                            liveData.postValue(Result.Error(it))
                            crashlythics().recordException(it)
                        }
                } else {
                    liveData.postValue(Result.Error(it.exception!!))
                    FirebaseCrashlytics.getInstance().recordException(it.exception!!)
                }

            }

            return liveData
        }


        fun submitMessages(
            message: TicketMessage,
            ticketIdentifier: TicketIdentifier
        ): MutableLiveData<Result<Unit>> {
            val liveData = MutableLiveData<Result<Unit>>(Result.Loading)
            // add() makes its own document id; message.id is not set from it.
            db.collection("$TICKETS/${ticketIdentifier.ticketId}/$MESSAGE_SUBMIT").add(
                message
            )
                .addOnSuccessListener {
                    liveData.postValue(Result.Success(Unit))
                }
                .addOnFailureListener {
                    liveData.postValue(Result.Error(it))
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            return liveData
        }

        // With a listener this returns its registration; without one, a one-shot read task.
        fun submittedMessages(
            ticketIdentifier: TicketIdentifier,
            listener: EventListener<QuerySnapshot>? = null
        ): Any {
            return listener?.let {
                db.collection("$TICKETS/${ticketIdentifier.ticketId}/$MESSAGE_SUBMIT")
                    .addSnapshotListener(listener)
            } ?: db.collection("$TICKETS/${ticketIdentifier.ticketId}/$MESSAGE_SUBMIT").get()
        }

        fun receiveMessages(
            ticketIdentifier: TicketIdentifier,
            listener: EventListener<QuerySnapshot>? = null
        ): Any {
            // let returns the registration, which is never null, so get() runs only when listener
            // is null. A registration keeps listening until it is removed.
            return listener?.let {
                db.collection("$TICKETS/${ticketIdentifier.ticketId}/${MESSAGE_RECEIVED}")
                    .addSnapshotListener(
                        listener
                    )
            } ?: db.collection("$TICKETS/${ticketIdentifier.ticketId}/${MESSAGE_RECEIVED}")
                .get()

        }


        fun getTicketHiPlatformById(
            ticketIdentifier: TicketIdentifier,
            listener: EventListener<DocumentSnapshot>? = null
        ): Any {

            return listener?.let {
                db.document("$TICKETS/${ticketIdentifier.ticketId}")
                    .addSnapshotListener(listener)
            } ?: db.document("$TICKETS/${ticketIdentifier.ticketId}").get()

        }
    }
}
