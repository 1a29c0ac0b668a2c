package br.com.draririo.motorista.home.delivery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.draririo.motorista.availability.data.DriverBasesByCodeRepository
import br.com.draririo.motorista.candidateRegistration.data.RegistrationRepository
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.firebase.firebaseDriverCaf
import br.com.draririo.motorista.gamification.GamificationRepository
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.OperationalMode
import br.com.draririo.motorista.home.confrontation.data.ConfrontationListRepository
import br.com.draririo.motorista.home.navigation.newDelivered.Caf
import br.com.draririo.motorista.preferences.data.UserPreferencesRepository
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Geolocation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.BasesByCodeDriver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Confrontation
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.StyleItem
import br.com.draririo.motorista.texWay.repository.TexWayRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeliveryViewModel(
    gamificationRepository: GamificationRepository = GamificationRepository()
) : ViewModel() {

    var inAppReviewDoNotShowMessageChecked = false
    var supportNumber: String? = null
    @set:JvmName("mode")
    var mode: OperationalMode = OperationalMode.Normal
    fun setMode(mode: OperationalMode) { this.mode = mode }

    val toolbarColor = MutableLiveData<Int>()
    val toolbarTitle = MutableLiveData<String>()
    val allocationFilter = MutableLiveData<Boolean>()
    val preAwbCount = MutableLiveData<Int>()
    val newCafError: MutableLiveData<String> = MutableLiveData()
    val newCafQuantity = MutableLiveData<Int>()
    val isPendingConfrontations = MutableLiveData(false)

    @get:JvmName("awbCount")
    val awbCount = MutableLiveData<Int>()
    fun getAwbCount() = awbCount
    val hasAwb = MutableLiveData<Boolean>()
    val checkIn = MutableLiveData<BasesByCodeDriver?>()
    val driver = MutableLiveData<Driver?>()
    val gamificationData = gamificationRepository.gamingData

    @get:JvmName("selectedCount")
    val selectedCount = MutableLiveData(0)
    fun getSelectedCount() = selectedCount
    @get:JvmName("selectedAwbs")
    val selectedAwbs = mutableListOf<Delivery>()
    fun getSelectedAwbs() = selectedAwbs
    @get:JvmName("selectedConfrontations")
    val selectedConfrontations = mutableListOf<Confrontation>()
    fun getSelectedConfrontations() = selectedConfrontations
    @get:JvmName("actualFilter")
    val actualFilter = MutableLiveData(ConfrontationListRepository.ConfrontationFilter.Pending)
    fun getActualFilter() = actualFilter

    @get:JvmName("lastLocation")
    val lastLocation = MutableLiveData<Geolocation?>()
    fun getLastLocation() = lastLocation
    val cafList = MutableLiveData<ArrayList<Caf>>()
    private var cafRegistration: ListenerRegistration? = null
    val driverAvailability = MutableLiveData<String>()
    val driverActiveRouteReference = MutableLiveData<DocumentReference>()
    val userPreferences by lazy {
        UserPreferencesRepository.getPreferenceV2()
    }
    @get:JvmName("actualListStyle")
    var actualListStyle: MutableLiveData<Result<Map<String, StyleItem>>> = MutableLiveData()
    fun getActualListStyle() = actualListStyle
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.getRemote() }
    val texWayRoutedStatus = TexWayRepository.getRoutedStatus()

    fun getTexWayRoutedStatusEnable() {
        if (remoteConfig.getBoolean(RemoteConfigKeys.enableTexWay)) {
            // Parallelism of 1 makes repeated calls run one after another on IO instead of at the
            // same time.
            viewModelScope.launch(Dispatchers.IO.limitedParallelism(1)) {
                TexWayRepository.getRoutedData()
            }
        }
    }

    fun selectAwb(delivery: Delivery) {
        selectedAwbs.add(delivery)
        // Counts AWBs and confrontations together. The counter starts at 0 and is only reset by
        // unSelectAllAwb.
        selectedCount.postValue(selectedCount.value!! + 1)
    }

    private fun selectConfrontation(confrontation: Confrontation) {
        selectedConfrontations.add(confrontation)
        selectedCount.postValue(selectedCount.value!! + 1)
    }

    fun checkConfrontation(confrontation: Confrontation) {
        // Toggles the selection and treats null as not selected: null or false becomes true, and
        // true becomes false.
        confrontation.selected = confrontation.selected == null || !confrontation.selected!!

        if (confrontation.selected == true) {
            selectConfrontation(confrontation)
        } else {
            unselectConfrontration(confrontation)
        }
    }

    fun unselectAwb(delivery: Delivery) {
        try {
            if (selectedAwbs.remove(delivery)) {
                // The count is only decremented when the item was actually in the list, and it
                // never goes below zero.
                selectedCount.postValue((selectedCount.value!! - 1).coerceAtLeast(0))

                // postValue has not applied yet, so value still holds the count from before this
                // removal. A value of 1 here means the last selection was just removed.
                if (selectedCount.value == 1) {
                    MainActivity.previousCategorySelected = null
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().setCustomKey("UnselectAwb exception, cause", "${e.cause?.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun clearConfrontationNotification() {
        RegistrationRepository.uploadField(mapOf("newConfrontations" to false))
    }

    fun unselectConfrontration(confrontation: Confrontation) {
        try {
            if (selectedConfrontations.remove(confrontation)) {
                selectedCount.postValue((selectedCount.value!! - 1).coerceAtLeast(0))
            }
        } catch (e: Exception) {
            crashlythics().recordException(e)
        }
    }

    fun unSelectAllAwb() {
        selectedAwbs.clear()
        selectedConfrontations.clear()
        selectedCount.postValue(0)
        MainActivity.previousCategorySelected = null
    }

    fun hasOnlySimplifiedDeliveries(): Boolean {
        var onlySimplified = true

        selectedAwbs.forEach {
            // && binds tighter than ||, so the condition means a null type, or a type that is
            // neither simplified kind. An empty selection returns true.
            if (it.type == null || it.type != Delivery.Types.BAIXA_SIMPLIFICADA && it.type != Delivery.Types.BAIXA_AGRUPADA_SIMPLIFICADA) {
                onlySimplified = false
            }
        }
        return onlySimplified
    }

    fun getConfrontationListStyle() {
        // This swaps the LiveData instance itself, so observers must subscribe to actualListStyle
        // again after each call.
        actualListStyle = ConfrontationListRepository.getStyleListConfrontation()
    }

    /**
     * actualFilter starts as Pending, so the !! holds unless something posts null to it.
     */
    fun getQueryConfrontation(): Query? = ConfrontationListRepository.getQuery(actualFilter.value!!)
    fun observerDriverCaf() {

        firebaseDriverCaf().addOnSuccessListener {
            it?.let { collectionReference ->
                cafRegistration?.remove()
                cafRegistration = collectionReference.addSnapshotListener { value, error ->
                    if (error != null) {
                        // An error is recorded but does not stop the update. With a null snapshot,
                        // an empty list is still posted below.
                        crashlythics().recordException(error)
                    }
                    val cafList = arrayListOf<Caf>()
                    value?.let {
                        value.documents?.let {
                            it.forEach {
                                // A missing id becomes the text "null" rather than null.
                                val id = it.get("id").toString()
                                // Throws if total is absent or not stored as an integer.
                                val total = it.get("total") as Long
                                cafList.add(Caf(id, total.toInt()))
                            }
                        }
                    }

                    // The whole list is replaced on every snapshot, never merged.
                    this.cafList.postValue(cafList)
                }
            }
        }

    }

    override fun onCleared() {
        cafRegistration?.remove()
        cafRegistration = null
        super.onCleared()
    }

    fun initCheckReferente(): MutableLiveData<Result<DocumentReference>> {
        val cpf = DriverRepository.getDriverCache().cpf
        val base = DriverRepository.getDriverCache().base

        // cpf is checked before base. Either failure returns LiveData already holding the error,
        // so the repository is never called.
        if (cpf.isNullOrEmpty()) {
            return MutableLiveData(
                Result.Error(
                    Exception("Ocorreu um erro ao tentar realizar o check-in.")
                )
            )
        } else if (base.isNullOrEmpty()) {
            return MutableLiveData(
                Result.Error(
                    Exception("Nenhuma base selecionada.")
                )
            )
        }
        return DriverBasesByCodeRepository.getActualCheckIn(cpf, base)
    }

    fun initCheckInStatusObserver(reference: DocumentReference) {
        DriverBasesByCodeRepository.firebaseBaseCheckIn(reference) { snapshot, error ->
            if (error != null) {
                crashlythics().recordException(error)
                // On error, checkIn keeps its last value. A null snapshot posts null.
                return@firebaseBaseCheckIn
            }
            val driver = snapshot?.toObject(BasesByCodeDriver::class.java)
            checkIn.postValue(driver)
        }
    }

    fun observeDriver() {
        firebaseDriver { snapshot, error ->
            if (error != null) {
                crashlythics().recordException(error)
                return@firebaseDriver
            }
            val driver = snapshot?.toObject(Driver::class.java)

            this.driver.postValue(driver)

            val availability = driver?.available
            // Posts only when the value changes and is non-null, so repeated snapshots don't
            // refire observers. A null availability never clears the last value.
            if (availability != driverAvailability.value && availability != null) {
                driverAvailability.postValue(availability)
            }

            val activeRouteReference = driver?.activeRouteReference
            // Unlike availability, a change to null is posted, so a cleared active route reaches
            // observers.
            if (activeRouteReference != driverActiveRouteReference.value) {
                driverActiveRouteReference.postValue(activeRouteReference)
            }
        }
    }

    fun updateDriverAvailability(availability: String) {
        // Does nothing until a location has been recorded.
        lastLocation.value?.let { DriverBasesByCodeRepository.updateAvailable(availability, it) }
    }

    enum class Filter {
        Barred,
        Collection,
        Collected,
        Delivered,
        DeliveredPartial,
        Delivery,
        Failed,
        Journal,
        Notification,
        Closest,
        Confrontations,
        Blocked,
    }
}
