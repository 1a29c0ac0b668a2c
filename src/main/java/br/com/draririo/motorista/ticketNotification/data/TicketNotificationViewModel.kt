package br.com.draririo.motorista.ticketNotification.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDelivery
import br.com.draririo.motorista.firebase.firebaseUid
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.TicketHiPlatform
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.TicketMessage

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.toObject

class TicketNotificationViewModel : ViewModel() {

    var deliveryId: String? = null

    private val firebaseUtils = FirebaseUtils.getWithBase()

    var deliveryData: MutableLiveData<Delivery?>? = MutableLiveData<Delivery?>()
    var ticketData: MutableLiveData<TicketHiPlatform?> = MutableLiveData<TicketHiPlatform?>()

    var ticketMessages = MutableLiveData(mutableListOf<TicketMessage?>())

    /**
     * Starts with null path and id. Both must be assigned before upload, which uses !! on each.
     */
    val attachment = AttachmentUploader(null, null)

    /**
     * Order is ticket, submitted messages, received messages. getListeners returns them in this
     * order.
     */
    private var listeners: Triple<ListenerRegistration?, ListenerRegistration?, ListenerRegistration?> =
        Triple(null, null, null)

    fun createTicket(refused: String? = null): MutableLiveData<Result<Unit>> {
        return when (ticketData.value) {
            null -> {
                // With no argument, Kotlin picks the private no-parameter createTicket over this
                // one with its defaulted parameter, so this is not a recursive call.
                createTicket()
            }

            else -> {
                // Only a finalized ticket is reopened, by setting its status back to "created".
                // Any other existing status returns an error without writing anything.
                return if (ticketData.value!!.status == "finalized") {
                    updateTicket()
                } else
                    MutableLiveData(Result.Error(Exception("ticket already exists")))
            }
        }

    }

    private fun updateTicket(): MutableLiveData<Result<Unit>> {
        return uploadFields(
            mapOf(
                "status" to "created",
            )
        )
    }

    private fun createTicket(): MutableLiveData<Result<Unit>> {
        deliveryData?.let { data ->
            data.value?.let { viewDetailsData ->
                val ticket = getTicketHiPlatform(viewDetailsData, getDesciption(viewDetailsData))
                return uploadFields(
                    mapOf(
                        "id" to ticket.id,
                        "caf" to ticket.caf,
                        "idAwb" to ticket.idAwb,
                        "idDriver" to ticket.idDriver,
                        "createdAt" to FieldValue.serverTimestamp(),
                        "cpfDriver" to ticket.cpfDriver,
                        "description" to ticket.description,
                        "status" to ticket.status
                    )
                )
            }
        }

        // Reached when deliveryData or its current value is null.
        return MutableLiveData(Result.Error(Exception("delivery null")))
    }

    private fun getTicketHiPlatform(delivery: Delivery, description: String): TicketHiPlatform {
        // Throws if the delivery has no id. The ticket id and caf are both derived from it.
        val ids = TicketIdentifier(delivery.id!!)
        return TicketHiPlatform(
            ids.ticketId,
            delivery.barcode,
            firebaseUid(),
            ids.caf,
            Timestamp.now(),
            cpfDriver = DriverRepository.driverCache.cpf,
            description = description,
            status = "created",
        )
    }

    private fun getDesciption(viewDetailsData: Delivery): String {
        return  "Remetente: ${viewDetailsData.companyName}\n" +
            "AWB: ${viewDetailsData.barcode}\n" +
            "Status: ${viewDetailsData.status}\n" +
            "Rota: ${viewDetailsData.routeName}\n" +
            "Destinatário: ${viewDetailsData.client?.fullName}\n" +
            "CPF: ${viewDetailsData.client?.document?.number}\n" +
            "Endereço: ${viewDetailsData.address}\n" +
            (DriverRepository.driverCache.name?.let { "Motorista: $it" } ?: "")
    }

    private fun uploadFields(map: Map<String, Any?>): MutableLiveData<Result<Unit>> {
        // The deliveryId property must be set before this runs, or the !! throws.
        // initObserverTicket takes its own parameter and does not set the property, yet its ticket
        // handler calls this.
        return TicketRepository.uploadFields(map, TicketIdentifier(deliveryId!!))
    }

    fun sentMessage(message: TicketMessage): MutableLiveData<Result<Unit>> {
        return TicketRepository.submitMessages(message, TicketIdentifier(deliveryId!!))
    }

    /**
     * Needs both a cached cpf and deliveryId. If either is null, the count is left unchanged.
     */
    fun cleanNotifications() {
        DriverRepository.driverCache.cpf?.let { cpf ->
            deliveryId?.let { id ->
                TicketRepository.updateNotificationQuantity(id, cpf, 0)
            }
        }
    }

    fun initObserverTicket(deliveryId: String) {
        firebaseDelivery(deliveryId).addOnCompleteListener { task ->
            if (task.exception != null) {
                // The exception's cause is recorded, or the exception itself when it has no
                // cause.
                (task.exception?.cause ?: task.exception)?.let {
                    crashlythics().recordException(it)
                }
                return@addOnCompleteListener
            }

            // Opening the ticket resets its notification count to 0, but only when a driver cpf is
            // cached.
            DriverRepository.driverCache.cpf?.let { cpf ->
                TicketRepository.updateNotificationQuantity(deliveryId, cpf, 0)

            }
            // Posts null when the delivery document does not exist.
            deliveryData?.postValue(task.result.toObject<Delivery>())
        }

        val ids = TicketIdentifier(deliveryId)

        val ticketHandler = { snapshot: DocumentSnapshot?, exception: FirebaseFirestoreException? ->
            if (exception != null) {
                crashlythics().recordException(exception)
            } else {
                if (snapshot != null && snapshot.exists()) {
                    snapshot.toObject<TicketHiPlatform>()?.let { ticket ->
                        this.ticketData.postValue(ticket)

                        DriverRepository.driverCache.cpf?.let { cpf ->
                            TicketRepository.updateNotificationQuantity(deliveryId, cpf, 0)
                            // Each ticket snapshot rewrites the driver uid, cpf and caf, so the
                            // ticket reflects the driver currently viewing it.
                            this.uploadFields(
                                mapOf(
                                    "idDriver" to firebaseUid(),
                                    "cpfDriver" to cpf,
                                    "caf" to ids.caf,
                                )
                            )
                        }
                    }
                }
            }
        }


        val ticketRegistration = TicketRepository.getTicketHiPlatformById(ids, ticketHandler)


        val messageHandler =
            { snapshot: QuerySnapshot?, exception: FirebaseFirestoreException? ->
                if (exception != null) {
                    exception.let { crashlythics().recordException(it) }
                } else if (snapshot != null && !snapshot.isEmpty) {
                    for (dc in snapshot.documentChanges) {
                        when (dc.type) {
                            DocumentChange.Type.ADDED -> {
                                val message = dc.document.toObject<TicketMessage>()

                                // The current list is mutated in place and the same instance is
                                // posted, so several ADDED changes in one snapshot all accumulate
                                // even before an earlier postValue is delivered.
                                val list = ticketMessages.value
                                // Messages the driver sent are shown as "received" locally,
                                // whatever status is stored.
                                message.status = "received"
                                list?.add(message)

                                ticketMessages.postValue(list)
                            }

                            DocumentChange.Type.MODIFIED -> {
                                val message = dc.document.toObject<TicketMessage>()
                                val list = ticketMessages.value
                                // Replaces by id only. A modified message not already in the list
                                // is not added, and nothing is posted for an empty list.
                                list?.map { m: TicketMessage? ->
                                    if (m?.id == message.id) message else m
                                }?.let {
                                    if (it.isNotEmpty()) ticketMessages.postValue(it.toMutableList())
                                }
                            }

                            else -> {

                            }
                        }
                    }
                }
            }
        val submittedMessages =
            TicketRepository.submittedMessages(TicketIdentifier(deliveryId), messageHandler)


        val recieveMessageHandler =
            { snapshot: QuerySnapshot?, exception: FirebaseFirestoreException? ->
                if (exception != null) {
                    crashlythics().recordException(exception)
                } else if (snapshot != null && !snapshot.isEmpty) {
                    changes@ for (dc in snapshot.documentChanges) {
                        when (dc.type) {
                            DocumentChange.Type.ADDED -> {
                                val message = dc.document.toObject<TicketMessage>()
                                val list = ticketMessages.value
                                val messageId = message.id
                                if (messageId != null) {
                                    // Acknowledges each incoming message by writing "received"
                                    // back. Messages without an id are still listed but not
                                    // acknowledged.
                                    TicketRepository.uploadFieldsMessagesReceived(
                                        mapOf("status" to "received"),
                                        TicketIdentifier(deliveryId), messageId
                                    )
                                }

                                list?.add(message)
                                ticketMessages.postValue(list)
                            }

                            DocumentChange.Type.MODIFIED -> {

                                val message = dc.document.toObject<TicketMessage>()
                                // A "received" message skips only this change; later changes in
                                // the same snapshot are still processed.
                                if (message.status == "received") {
                                    continue@changes
                                }
                                val list = ticketMessages.value
                                // Adds only if no message with the same id is listed. With a null
                                // list the comparison is false and nothing happens.
                                if (list?.any { it?.id == message.id } == false) {
                                    list?.let {
                                        it.add(message)
                                        ticketMessages.postValue(it)
                                    }
                                }
                            }

                            else -> {

                            }
                        }
                    }
                }
            }
        val receiveMessages =
            TicketRepository.receiveMessages(TicketIdentifier(deliveryId), recieveMessageHandler)

        // Stored so the caller can later remove these registrations through getListeners.
        listeners = Triple(ticketRegistration as ListenerRegistration, submittedMessages as ListenerRegistration, receiveMessages as ListenerRegistration)
    }


    fun getListeners(): Triple<ListenerRegistration?, ListenerRegistration?, ListenerRegistration?> {
        return listeners
    }

    fun setListeners(listeners: Triple<ListenerRegistration?, ListenerRegistration?, ListenerRegistration?>) {
        this.listeners = listeners
    }

    class AttachmentUploader(
        override var filePath: String?,
        override var deliveryId: String?,
    ) : Uploader {
        override fun upload(): MutableLiveData<Result<Any?>> {

            val type = "attachment"
            val status = "created"
            val sender = "driver"
            val timestamp = Timestamp.now()
            val cpfDriver = DriverRepository.driverCache.cpf

            // An attachment message carries no text and no id. The repository is given the file
            // path alongside it.
            val ticketMessage = TicketMessage(
                content = null,
                id = null,
                type = type,
                status = status,
                creator = sender,
                createdAt = timestamp,
                cpfCreator = cpfDriver
            )

            return TicketRepository.uploadAttachment(
                filePath!!,
                TicketIdentifier(deliveryId!!),
                ticketMessage
            )
        }
    }

    interface Uploader {
        var filePath: String?
        var deliveryId: String?
        fun upload(): MutableLiveData<Result<Any?>>

    }
}
