package br.com.draririo.motorista.confrontationFlow

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationRepository
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationStep
import br.com.draririo.motorista.confrontationFlow.data.FirebaseConfrontationSteps
import br.com.draririo.motorista.firebase.firebaseConfrontationSteps
import br.com.draririo.motorista.home.confrontation.data.ConfrontationListRepository
import br.com.draririo.motorista.storage_from_firebase.DeliveryReceiverTypeRepository
import br.com.draririo.motorista.storage_from_firebase.PositionMessagesRepository
import br.com.draririo.motorista.storage_from_firebase.PositionParamRepository
import br.com.draririo.motorista.storage_from_firebase.RefusedTypeRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.DeliveryReceiverType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Confrontation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeliveryElectricFenceData
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeviceInfoInit
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RefusedType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.StyleItem
import br.com.draririo.motorista.utils.BaseElectricFenceActivity

class ConfrontationFlowViewModel : ViewModel() {

    val location = MutableLiveData<Geolocation>()
    val accuracy = MutableLiveData<Float>()
    val lastLocation = MutableLiveData<Geolocation>()

    val imageSignatureDirectoryPath = MutableLiveData<String>()
    val imageSignatureName = MutableLiveData<String>()

    val imagePhotoDirectoryPath = MutableLiveData<String>()
    val imagePhotoName = MutableLiveData<String>()

    val electricFenceNotice = MutableLiveData(false)
    val hasNotExpectedGeolocation = MutableLiveData(false)
    val electricFenceIgnoreChecked = MutableLiveData(false)

    val selectedReceiverType = MutableLiveData<DeliveryReceiverType>()
    val selectedRefusedType = MutableLiveData<RefusedType>()
    val description = MutableLiveData<String>()

    @get:JvmName("operationType")
    val operationType = MutableLiveData<BaseElectricFenceActivity.OperationType>()
    fun getOperationType() = operationType

    val confrontations = MutableLiveData<List<Confrontation>>()
    val confrontationsElectricFence = MutableLiveData<Map<String, DeliveryElectricFenceData>>()

    @get:JvmName("actualStepIndex")
    val actualStepIndex = MutableLiveData(0)
    fun getActualStepIndex() = actualStepIndex
    @get:JvmName("firebaseSteps")
    val firebaseSteps = MutableLiveData<FirebaseConfrontationSteps>()
    fun getFirebaseSteps() = firebaseSteps
    @get:JvmName("steps")
    val steps = MutableLiveData<List<ConfrontationStep>>()
    fun getSteps() = steps
    val signatureCollected = MutableLiveData(false)
    val photoCollected = MutableLiveData(false)
    val actualListStyle = MutableLiveData<Result<Map<String, StyleItem>>>()

    @get:JvmName("positionMessages")
    val positionMessages get() = getPositionMessages()
    fun getPositionMessages(): List<String> {
        // Cached messages are reversed before use. Without a cache, the six built-in labels are
        // returned in the order listed.
        return PositionMessagesRepository.positionMessagesCache.messages?.reversed() ?: listOf(
            "Excepcional",
            "Ótimo",
            "Excelente",
            "Bom",
            "Ruim",
            "Sem sinal"
        )
    }

    @get:JvmName("accuracyParams")
    val accuracyParams: ArrayList<Int> get() = getAccuracyParams() ?: arrayListOf()
    fun getAccuracyParams(): ArrayList<Int>? {
        return PositionParamRepository.positionParamCache.paramters
    }

    @get:JvmName("confrontationRefusedTypes")
    val confrontationRefusedTypes get() = getConfrontationRefusedTypes() ?: listOf()
    fun getConfrontationRefusedTypes(): List<RefusedType>? {
        return RefusedTypeRepository.confrontationRefusedTypeCache
    }

    @get:JvmName("confrontationResponsible")
    val confrontationResponsible get() = getConfrontationResponsible() ?: listOf()
    fun getConfrontationResponsible(): List<DeliveryReceiverType>? {
        return DeliveryReceiverTypeRepository.confrontationReceiverTypesCache
    }

    fun getConfrontationSteps(type: String) {
        // Only success updates firebaseSteps; a failed fetch keeps the previous value. postValue
        // allows the listener to run off the main thread.
        firebaseConfrontationSteps(type).addOnSuccessListener {
            firebaseSteps.postValue(it.toObject(FirebaseConfrontationSteps::class.java))
        }
    }

    fun getConfrontationListStyle(): MutableLiveData<Result<Map<String, StyleItem>>>? {
        return ConfrontationListRepository.getStyleListConfrontation()
    }

    /**
     * No bounds check: the index can go past the end of steps or below zero. A null index counts
     * as 0. Uses setValue, so call it on the main thread.
     */
    fun jumpNextStep() {
        actualStepIndex.value = (actualStepIndex.value ?: 0) + 1
    }

    fun jumpPreviewStep() {
        actualStepIndex.value = (actualStepIndex.value ?: 0) - 1
    }

    fun saveConfrontationSuccess(
        preferences: SharedPreferences,
        offline: Boolean,
        databaseDevice: DeviceInfoInit?
    ): MutableLiveData<Result<Unit>> {
        // Each failed check returns a new LiveData that already holds the error, so callers
        // observe a rejection the same way as a repository result.
        if (confrontations.value.isNullOrEmpty()) {
            return MutableLiveData(Result.Error(Exception("Nenhuma acareação selecionada.")))
        } else {
            if (selectedReceiverType.value == null)
                return MutableLiveData(Result.Error(Exception("Nenhum tipo de cliente foi selecionado.")))
            // Runs only after both checks pass and before the save, so the driver's choice is
            // stored whatever the save returns.
            electricFenceIgnoreChecked.value?.let {
                ConfrontationRepository.saveDriverPreferences(
                    it
                )
            }
            return ConfrontationRepository.saveConfrontationsSuccess(
                preferences = preferences,
                confrontations = confrontations.value!!,
                electricFenceData = confrontationsElectricFence.value ?: emptyMap(),
                imageSignatureDirectoryPath = imageSignatureDirectoryPath.value ?: "",
                imageSignatureName = imageSignatureName.value ?: "",
                imagePhotoDirectoryPath = imagePhotoDirectoryPath.value ?: "",
                imagePhotoName = imagePhotoName.value ?: "",
                reportText = description.value ?: "",
                receiverType = selectedReceiverType.value!!,
                offline = offline,
                location = Geolocation(
                    location.value?.long ?: lastLocation.value?.long,
                    location.value?.lat ?: lastLocation.value?.lat
                ),
                accuracy = accuracy.value?.toDouble(),
                databaseDevice = databaseDevice
            )
        }
    }

    fun saveConfrontationFailure(
        preferences: SharedPreferences,
        offline: Boolean,
        databaseDevice: DeviceInfoInit?
    ): MutableLiveData<Result<Unit>> {
        if (confrontations.value.isNullOrEmpty()) {
            return MutableLiveData(Result.Error(Exception("Nenhuma acareação selecionada.")))
        } else {
            // Here a refused type is required, while the receiver type is passed on even when
            // null.
            if (selectedRefusedType.value == null)
                return MutableLiveData(Result.Error(Exception("Nenhum insucesso foi selecionado.")))
            electricFenceIgnoreChecked.value?.let {
                ConfrontationRepository.saveDriverPreferences(
                    it
                )
            }
            return ConfrontationRepository.saveConfrontationsInsuccess(
                preferences = preferences,
                confrontations = confrontations.value!!,
                electricFenceData = confrontationsElectricFence.value ?: emptyMap(),
                imageSignatureDirectoryPath = imageSignatureDirectoryPath.value ?: "",
                imageSignatureName = imageSignatureName.value ?: "",
                imagePhotoDirectoryPath = imagePhotoDirectoryPath.value ?: "",
                imagePhotoName = imagePhotoName.value ?: "",
                reportText = description.value ?: "",
                receiverType = selectedReceiverType.value,
                failureType = selectedRefusedType.value!!,
                offline = offline,
                location = Geolocation(
                    location.value?.long ?: lastLocation.value?.long,
                    location.value?.lat ?: lastLocation.value?.lat
                ),
                accuracy = accuracy.value?.toDouble(),
                databaseDevice = databaseDevice
            )
        }
    }

    fun getConfrontation(confrotationIds: List<String>): MutableLiveData<Result<List<Confrontation>>> {
        return ConfrontationRepository.getConfrontations(confrotationIds)
    }

    // Returns true when at least one confrontation is not on its delivery point.
    fun verifyElectronicFence(confrontations: List<Confrontation>): Boolean {
        val deliveriesElectricFenceData = HashMap<String, DeliveryElectricFenceData>()
        confrontations.forEach { confrontation ->
            confrontation.id?.let {
                deliveriesElectricFenceData.put(
                    it,
                    ConfrontationRepository.getDeliveryElectricFenceData(
                        location = location.value,
                        accuracy = accuracy.value,
                        value = confrontation,
                        operation = operationType.value!!
                    )
                )
            }
        }
        // Replaces the whole map, so entries from an earlier check do not carry over into the save
        // calls.
        confrontationsElectricFence.value = deliveriesElectricFenceData
        // A null deliveryOnPoint counts as off the point.
        return deliveriesElectricFenceData.values.any { it.deliveryOnPoint != true }
    }
}
