package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces

import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.AlertType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryAddress
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryEndInfo
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryFlowType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Person
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.SummaryItem
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.VolumeInfo
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WarningCheck

import com.google.firebase.firestore.DocumentReference

/**
 * Every property is nullable except selected. An interface gives it no default, so each
 * implementation must supply a non-null value. The shape is close to IDelivery but adds
 * postalAuthorization and serviceType, so the two are not interchangeable.
 */
interface IAPPDelivery {
    /**
     * Typed Any? so the implementer chooses how the time is stored; readers must check its type
     * before using it as a date.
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
    var postalAuthorization: Boolean?
    var summary: List<SummaryItem>?
    var estimatedOrder: Boolean?
    var serviceType: String?
    var addressReference: DocumentReference?
    var alertTypeReference: DocumentReference?
    var selected: Boolean

}
