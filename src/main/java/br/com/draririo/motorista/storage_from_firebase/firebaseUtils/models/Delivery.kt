package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

import br.com.draririo.motorista.secondaryTransfer.adapter.DriverAwbOwner
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IAPPDelivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.interfaces.IDelivery

import com.google.firebase.firestore.DocumentReference

/**
 * Every property is open and nullable with a default, so an instance can be built with no
 * arguments. Note the differing defaults: itens and summary start empty, items starts null, and
 * warningBlock starts false while other flags start null.
 */
open class Delivery(
    open override var id: String? = null,
    open override var volumeInfo: VolumeInfo? = null,
    open override var deliveryEndInfo: DeliveryEndInfo? = null,
    open override var companyName: String? = null,
    open override var category: String? = null,
    open override var barcode: String? = null,
    open override var alertTypeReference: DocumentReference? = null,
    open override var addressReference: DocumentReference? = null,
    open override var ticket: String? = null,
    open override var tickets: List<Ticket>? = emptyList(),
    open override var notificationQuantity: Int? = null,
    open override var notificationType: String? = null,
    open override var ticketHiPlatformReference: DocumentReference? = null,
    open override var client: Person? = null,
    open override var type: String? = null,
    open override var serverTime: Any? = null,
    open override var status: String? = null,
    open override var imageURI: String? = null,
    open override var alertType: AlertType? = null,
    open override var address: DeliveryAddress? = null,
    open override var pudoInformation: String? = null,
    open override var deliveryFlowType: DeliveryFlowType? = null,
    open override var order: Int? = null,
    open override var product: String? = null,
    open override var warningCheckList: List<WarningCheck>? = null,
    open override var estimatedOrder: Boolean? = null,
    open override var specialLabel: String? = null,
    open override var itens: List<Delivery>? = emptyList(),
    open override var sacZapAvailable: Boolean? = null,
    open override var ncContatoTelefone: String? = null,
    open override var ncContatoTexto: String? = null,
    open override var ncContatoFornecedor: String? = null,
    open override var routeName: String? = null,
    open override var edition: String? = null,
    open override var ncContatoObrigatorio: Boolean? = null,
    open override var summary: List<SummaryItem>? = emptyList(),
    open override var items: List<Delivery>? = null,
    open override var token: String? = null,
    open override var pudoReceived: Boolean? = null,
    open override var checklist: String? = null,
    open override var driverAwbOwner: DriverAwbOwner? = null,
    open override var distributorCpf: String? = null,
    open override var allocation: String? = null,
    open override var serviceType: String? = null,
    open override var postalAuthorization: Boolean? = null,
    open override var warningBlock: Boolean? = false,
    open override var caf: String? = null,
    open override var reid: String? = null,
) : IDelivery, IAPPDelivery {

    object Types {
        val BAIXA_SIMPLIFICADA = "baixa_simplificada"
        val BAIXA_AGRUPADA_SIMPLIFICADA = "delivery_grouped_simple"
        val COLETA_LOCKER = "coleta_locker"
        val ENTREGA_LOCKER = "entrega_locker"
        val NORMAL = "Normal"
        val ENTREGAS = "entregas"
        val ENTREGA_BALCAO = "entrega_balcao"
        val COLETA_REVERSA = "coleta_reversa"
        val ENTREGA_BALCAO_REDEPROPRIA = "entrega_balcao_redepropria"
        val CARDS = "cards"
        val B2B = "delivery_grouped_b2b"
        val GO_BACK = "goBack"
        val RMA = "RMA"
        val SPP1 = "SPP1"
        val SPP2 = "SPP2"
        val SPP3 = "SPP3"
        val GERAL_NATURA = "GeralNatura"
    }

    object Status {
        val ENTREGAR = "entregar"
        val BARRADA = "barrada"
        val CONCLUIDA = "concluida"
        val CONCLUIDA_PARCIAL = "concluida_parcial"
        val INSUCESSO = "insucesso"
        val BLOQUEADA = "bloqueada"
        val BLOQUEADA_BAIXADA = "bloqueada_baixada"
    }

    object Categories {
        val COLETA = "coleta"
        val ENTREGA = "entrega"
        val ACAREACAO = "acareacao"
    }

    object NotificationTypes {
        val TICKET = "TICKET"
        val CHAT = "CHAT"
    }

    override var selected = false

    fun distance(): String {
        return "20"
    }

    /**
     * hash gerado com base no ID de cada objeto
     */
    override fun equals(other: Any?): Boolean {
        // Compares by id alone, so two deliveries with the same id are equal whatever
        // their other fields hold.
        return other is Delivery && id == other.id
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, so every delivery without an id shares that hash.
        return id.hashCode()
    }

    override fun toString(): String {
        // A null label, barcode or company name becomes empty text, but a null address, client or
        // alert type prints as "null". With only barcode "AB12" set, the result is "null  ab12
        // null  null", and it is always lowercased.
        return (address.toString() + " " + (specialLabel ?: "") + " " + (barcode ?: "") + " " + client + " " + (companyName
            ?: "") + " " + alertType)
            .lowercase()
    }
}
