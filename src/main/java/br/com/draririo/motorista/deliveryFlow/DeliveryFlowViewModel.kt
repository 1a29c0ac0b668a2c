package br.com.draririo.motorista.deliveryFlow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.storage_from_firebase.ConcatImageConfigsRepository
import br.com.draririo.motorista.storage_from_firebase.DeliveryRepository
import br.com.draririo.motorista.storage_from_firebase.GroupedListRepository
import br.com.draririo.motorista.storage_from_firebase.PositionMessagesRepository
import br.com.draririo.motorista.storage_from_firebase.PositionParamRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Receiver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryConferenceType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryNeighborType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.SummaryItem
import br.com.draririo.motorista.texWay.repository.TexWayRepository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.io.File

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeliveryFlowViewModel: ViewModel() {
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    /**
     * Cached messages are used in reverse order. The fixed list applies only when the cache has
     * none.
     */
    val messages = PositionMessagesRepository.positionMessagesCache.messages?.reversed() ?: listOf<String>("Excepcional", "Ótimo", "Excelente","Bom", "Ruim", "Sem sinal")
    val paramsAccuracy: List<Int> = PositionParamRepository.positionParamCache.paramters
    var location: MutableLiveData<Geolocation> = MutableLiveData()
    @get:JvmName("accuracy")
    var accuracy:MutableLiveData<Float> = MutableLiveData()
    fun getAccuracy() = accuracy
    var lastLocation: MutableLiveData<Geolocation> = MutableLiveData()
    @get:JvmName("deliveriesCheckedId")
    var deliveriesCheckedId:ArrayList<String>? = arrayListOf()
    fun getDeliveriesCheckedId() = deliveriesCheckedId
    var deliveriesCheckedHashMap = hashMapOf<String, Delivery>()

    var type: String? = null
    var refusedId: String? = null
    var refusedType: RefusedType? = null
    var neighborType: DeliveryNeighborType? = null
    var neighborAuthorization: Boolean = false
    var postalAuthorization: Boolean = false
    @set:JvmName("receiverInfo")
    var receiverInfo: Receiver? = null
    fun setReceiverInfo(value: Receiver?) { receiverInfo = value }
    var processCompleted: Boolean = false
    var addressClassification: String? = null
    @get:JvmName("deliveryType")
    var deliveryType:String? = null
    fun getDeliveryType() = deliveryType
    @set:JvmName("signatureFileExtension")
    var signatureFileExtension:String? = null
    fun setSignatureFileExtension(value: String?) { signatureFileExtension = value }
    var concatFileExtension:String? = null
    var concatImageName:String? = null
    @set:JvmName("imageName")
    var imageName:String? = null
    fun setImageName(value: String?) { imageName = value }
    var concatImageDirectoryPath:String? = null
    @set:JvmName("imageDirectoryPath")
    var imageDirectoryPath:String? = null
    fun setImageDirectoryPath(value: String?) { imageDirectoryPath = value }
    var reverseBarcode: String? = null
    @set:JvmName("reverseCollectTagIgnoreChecked")
    var reverseCollectTagIgnoreChecked = false
    fun setReverseCollectTagIgnoreChecked(value: Boolean) { reverseCollectTagIgnoreChecked = value }
    var conferenceQuantity: Int? = null
    var imageFileNames: List<String>? = null
    var concatImageFileNames: List<String?>? = null
    @get:JvmName("evidenceType") @set:JvmName("evidenceType")
    var evidenceType: String? = null
    fun getEvidenceType() = evidenceType
    fun setEvidenceType(value: String?) { evidenceType = value }
    var lptScanned: Boolean? = null
    @set:JvmName("maskedField")
    var maskedField: String = ""
    fun setMaskedField(value: String) { maskedField = value }
    @set:JvmName("goBackCollectedIgnore")
    var goBackCollectedIgnore = false
    fun setGoBackCollectedIgnore(value: Boolean) { goBackCollectedIgnore = value }
    var conferenceType: DeliveryConferenceType?  = null
    var electricFenceRequestPhoto: Boolean = false
    @get:JvmName("electricFenceNotice") @set:JvmName("electricFenceNotice")
    var electricFenceNotice: Boolean = false
    fun getElectricFenceNotice() = electricFenceNotice
    fun setElectricFenceNotice(value: Boolean) { electricFenceNotice = value }
    @get:JvmName("electricFenceIgnoreChecked") @set:JvmName("electricFenceIgnoreChecked")
    var electricFenceIgnoreChecked: Boolean = false
    fun getElectricFenceIgnoreChecked() = electricFenceIgnoreChecked
    fun setElectricFenceIgnoreChecked(value: Boolean) { electricFenceIgnoreChecked = value }
    var isConcatImages = false
    @set:JvmName("operationType")
    var operationType: String? = null
    fun setOperationType(value: String?) { operationType = value }
    var hasNotExpectedGeolocation: Boolean = false
    @get:JvmName("routeId")
    var routeId: String? = null
    fun getRouteId() = routeId
    var partialRefusedList: ArrayList<String>? = null
    var partialRefused: Boolean = false

    //LISTA AGRUPADA
    var groupedList: MutableLiveData<List<Delivery>>? = null
    var groupedListSummary: MutableLiveData<List<SummaryItem>>? = null
    var summaryAdress: MutableLiveData<String>? = null
    var groupRepo: GroupedListRepository? = null

    private fun setDeliveriesCheckedFromID(){
        // Cached deliveries with a null id are skipped, so the map can hold fewer entries than
        // deliveriesCheckedId.
        DeliveryRepository.deliveriesUnifiedCache.filter { deliveriesCheckedId?.contains(it.id) == true}.forEach{ delivery ->
            deliveriesCheckedHashMap[delivery.id ?: return@forEach] = delivery
        }
    }

    /**
     * An empty selection counts as postally authorized.
     */
    fun updatePostalAuthorization(){
        if(deliveriesCheckedHashMap.values.isNotEmpty()){
            postalAuthorization = deliveriesCheckedHashMap.values.all{delivery -> delivery.postalAuthorization == true }
        }
        else{
            postalAuthorization =  true
        }
    }

    /**
     * Returns false when nothing is selected or the types match no branch.
     * hasNotExpectedGeolocation and postalAuthorization are still updated before a false return
     * caused by the types, so callers may see them change anyway.
     */
    fun identifyDeliveryType():Boolean{
        if(deliveriesCheckedId.isNullOrEmpty()){
            crashlythics().recordException(Exception("Nenhuma entrega selecionada!"))
            return false
        }

        // The map is rebuilt from the IDs only while it is empty. If the checked IDs change later,
        // the old map entries stay in use.
        if(deliveriesCheckedHashMap.isEmpty()) setDeliveriesCheckedFromID()
        if(deliveriesCheckedHashMap.isEmpty()){
            crashlythics().recordException(Exception("Nenhuma entrega selecionada!"))
            return false
        }

        val list = deliveriesCheckedHashMap.values

        val totalDelivery = list.filter { it.type.toString() == Delivery.Types.ENTREGAS }.size
        val totalEnvelope = list.filter { it.type.toString() == Delivery.Types.CARDS }.size

        //Verifica se a geolocalizacao do endereco veio null
        hasNotExpectedGeolocation = list.any{it.address?.geolocation == null}
        //Verifica se todos os itens possuem autorizacao postal
        updatePostalAuthorization()

        // The first matching branch wins. Every branch after the CARDS ones needs the whole
        // selection to share one type; SPP2 also accepts GERAL_NATURA items.
        when {
            totalDelivery == list.size -> {
                type = Delivery.Types.ENTREGAS
            }
            totalEnvelope == list.size -> {
                type = Delivery.Types.CARDS
            }
            // Mixed ENTREGAS and CARDS selections are handled as CARDS. This must stay below the
            // two "all of one type" checks, or a pure ENTREGAS selection would also land here.
            totalEnvelope+totalDelivery == list.size -> {
                type = Delivery.Types.CARDS
            }
            list.filter { it.type.toString() == Delivery.Types.SPP1 }.size == list.size -> {
                type = Delivery.Types.SPP1
                neighborAuthorization =  true
            }
            list.filter { it.type.toString() == Delivery.Types.SPP3 }.size == list.size -> {
                type = Delivery.Types.SPP3
                neighborAuthorization = false
            }
            list.filter { listOf(Delivery.Types.SPP2,Delivery.Types.GERAL_NATURA).contains(it.type.toString()) }.size == list.size -> {
                type = Delivery.Types.SPP2
                neighborAuthorization = false
            }
            list.filter { it.type.toString() == Delivery.Types.GO_BACK }.size == list.size -> {
                type = Delivery.Types.GO_BACK
            }
            list.filter { it.type.toString() == Delivery.Types.RMA }.size == list.size -> {
                type = Delivery.Types.RMA
            }
            //BAIXA SIMPLIFICADA
            list.filter { it.type.toString() == Delivery.Types.BAIXA_SIMPLIFICADA }.size == list.size -> {
                type = Delivery.Types.BAIXA_SIMPLIFICADA
            }
            //BAIXA AGRUPADA SIMPLIFICADA
            list.filter { it.type.toString() == Delivery.Types.BAIXA_AGRUPADA_SIMPLIFICADA }.size == list.size -> {
                type = Delivery.Types.BAIXA_AGRUPADA_SIMPLIFICADA
            }
            //COLETA REVERSA
            list.filter { it.type.toString() == Delivery.Types.COLETA_REVERSA }.size == list.size -> {
                type = Delivery.Types.COLETA_REVERSA
            }
            list.filter { it.type.toString() == Delivery.Types.B2B }.size == list.size -> {
                type = Delivery.Types.B2B
            }
            list.filter { it.type.toString() == Delivery.Types.ENTREGA_BALCAO_REDEPROPRIA }.size == list.size -> {
                type = Delivery.Types.ENTREGA_BALCAO_REDEPROPRIA
            }
            list.filter { it.type.toString() == Delivery.Types.ENTREGA_LOCKER }.size == list.size -> {
                type = Delivery.Types.ENTREGA_LOCKER
            }
            list.filter { it.type.toString() == Delivery.Types.ENTREGA_BALCAO }.size == list.size -> {
                type = Delivery.Types.ENTREGA_BALCAO
            }
            else -> return false
        }
        return true
    }

    fun canQualifiesAddress(canQualifie: Boolean,percentage: Long): Boolean{
        if(!canQualifie) return false
        // The draw covers the whole unified cache, not just the checked deliveries, and is random
        // on every call. Two calls with the same input can therefore disagree.
        val rouletteList = selectRandomPercentage(
            DeliveryRepository.deliveriesUnifiedCache,
            percentage
        )

        if(deliveriesCheckedHashMap.values.isEmpty()) return false

        for(deliveryChecked in deliveriesCheckedHashMap.values){
            if(rouletteList.contains(deliveryChecked) && deliveryChecked.address?.classificationAddress.isNullOrEmpty()){
                return true
            }
        }

        return false
    }

    private fun selectRandomPercentage(
        list: List<Delivery>,
        porcentagem: Long
    ): List<Delivery> {
        val listaEmbaralhada = list.shuffled(Random)
        // The count is rounded down. For example, 7 deliveries at 30 gives 2.1, so 2 are taken. A
        // percentage above 100 takes the whole list.
        val count = (list.size * porcentagem / 100.0).toInt()
        return listaEmbaralhada.take(count)
    }

    fun initGroupedSimpleDelivery(){
        groupRepo = GroupedListRepository()
        // Only the first checked id drives the grouped list. A null id list returns before any
        // LiveData is assigned, but groupRepo has already been replaced.
        groupRepo?.getGroupedListWithSummary(deliveriesCheckedId?.get(0)?:return)?.let {
            it->     groupedList = it.first
                groupedListSummary = it.second
                summaryAdress = it.third
        }
    }
    fun getListSize(): Int{
        if(groupedList?.value != null){
            return groupedList?.value?.size ?: 0
        }
        return 0
    }

    fun copyAllEvidences(filepath: String?, filename: String?, routeId: String?, isConcat: Boolean = false): ArrayList<String>{
        val newFilesNames: ArrayList<String> = arrayListOf()

        // With a null path or name, nothing is copied or deleted and an empty list is returned.
        if(filepath != null && filename != null) {
            val imageFile: File = File(filepath,filename)
            var list: MutableCollection<Delivery> = deliveriesCheckedHashMap.values
            val concatImageConfigs = ConcatImageConfigsRepository.concatImageConfigsCache

            // On a partial refusal, the copies go to grouped-list items whose barcode is in
            // partialRefusedList, not to the checked deliveries. A null barcode is compared as "".
            if(partialRefused && !partialRefusedList.isNullOrEmpty()){
                groupedList?.value?.let { baseLista ->
                    list = baseLista.filter { entrega ->
                        partialRefusedList?.contains(entrega.barcode ?: "") == true
                    }.toMutableList()
                }
            }

            list.forEachIndexed { index, delivery ->
                val concatSuffix = if (isConcat && (concatImageConfigs.disabledReids?.contains(delivery.reid ?: "") != true))  "_ConcatImages" else ""
                // Failure, blocked and partial-refusal evidence all go under "insucesso". Other
                // evidence uses the delivery's own end path.
                val finalPath = if(operationType == "insucesso" ||
                    operationType == "bloqueada" || partialRefused) "insucesso" else delivery.deliveryFlowType?.endPath
                // Adding index + 1 to the timestamp keeps names distinct within one call. Example:
                // routeId "R1", id "A-7", insucesso, time 5000, index 1, jpg gives
                // "R1_A_insucesso_A-7_5002.jpg". A null id throws here.
                val cacheCorrectFileName = "${routeId}_${delivery.id!!.split("-")[0]}_${finalPath}_${delivery.id}_${System.currentTimeMillis()+index+1}${concatSuffix}.${imageFile.extension}"
                val cacheFile = File(filepath, cacheCorrectFileName)
                // An existing file with the same name is overwritten.
                imageFile.copyTo(cacheFile, true)
                newFilesNames.add(cacheCorrectFileName)
            }
            // The source is removed only after every copy is made. A failed delete is only
            // reported, and the names are still returned.
            val isTdeleted = imageFile.delete()
            if (!isTdeleted) {
                FirebaseCrashlytics.getInstance().setCustomKey("image file path", imageFile.absolutePath)
                FirebaseCrashlytics.getInstance().recordException(Exception("Nao deletou o arquivo em FailureManagerActivity copyAllEvidences"))
            }

        }
  return newFilesNames
    }

    private val routedStatusDispatcher = Dispatchers.IO.limitedParallelism(1)

    fun updateRoutedStatus(status: String,  deliveryId: String) {
        // When TexWay is disabled by remote config or not yet initialized, the status update is
        // silently skipped.
        if (remoteConfig.getBoolean(RemoteConfigKeys.enableTexWay) && TexWayRepository.initialized()) {
            viewModelScope.launch(routedStatusDispatcher) {
                TexWayRepository.updateRouteItem(deliveryId, mapOf("status" to status))
            }
        }
    }
}
