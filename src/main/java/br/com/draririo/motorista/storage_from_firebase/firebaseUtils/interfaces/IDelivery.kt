package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.secondaryTransfer.adapter.DriverAwbOwner
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.AlertType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryAddress
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryEndInfo
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryFlowType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Person
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.SummaryItem
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Ticket
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.VolumeInfo
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WarningCheck

import com.google.firebase.firestore.DocumentReference

/**
 * itens and items are declared as separate properties of the same type. Implementations must
 * provide both, and nothing here keeps them in step. Resolved objects (address, alertType) sit
 * beside their DocumentReference fields, so either side can be null or point elsewhere.
 */
interface IDelivery {
    /**
     * Any? for the same reason as in IAPPDelivery; check its type before reading it as a time.
     */
    var serverTime: Any?
    var id: String?
    var barcode: String?
    var product: String?
    var edition: String?
    var category: String?
    var companyName: String?
    var specialLabel: String?
    var type: String?
    var status: String?
    var order: Int?
    var ticket: String?
    var routeName: String?
    var client: Person?
    var address: DeliveryAddress?
    var itens: List<Delivery>?
    var items: List<Delivery>?
    var deliveryEndInfo: DeliveryEndInfo?
    var alertType: AlertType?
    var imageURI: String?
    var deliveryFlowType: DeliveryFlowType?
    var ncContatoTexto: String?
    var ncContatoObrigatorio: Boolean?
    var ncContatoFornecedor: String?
    var ncContatoTelefone: String?
    var volumeInfo: VolumeInfo?
    var warningCheckList: List<WarningCheck>?
    var sacZapAvailable: Boolean?
    var pudoInformation: String?
    var summary: List<SummaryItem>?
    var estimatedOrder: Boolean?
    var addressReference: DocumentReference?
    var alertTypeReference: DocumentReference?
    var tickets: List<Ticket>?
    var warningBlock: Boolean?
    var ticketHiPlatformReference: DocumentReference?
    var checklist: String?
    var pudoReceived: Boolean?
    var driverAwbOwner: DriverAwbOwner?
    var distributorCpf: String?
    var allocation: String?
    var reid: String?
    var caf: String?
    var notificationType: String?
    var notificationQuantity: Int?
    var token: String?
}
