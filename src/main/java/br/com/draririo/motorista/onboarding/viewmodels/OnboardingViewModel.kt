package br.com.draririo.motorista.onboarding.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.draririo.motorista.candidateRegistration.data.DriversCategory
import br.com.draririo.motorista.candidateRegistration.data.FirebaseRegisterSteps
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.candidateRegistration.data.RegistrationRepository
import br.com.draririo.motorista.candidateRegistration.utils.notifyObserver
import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.firebase.firebaseBanks
import br.com.draririo.motorista.firebase.firebasAccountType
import br.com.draririo.motorista.firebase.firebaseOnboardingSteps
import br.com.draririo.motorista.onboarding.data.OnboardingRepository
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.enums.OnboardingStepEnum
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.AccountType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.AccountTypeConfig
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Bank
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.VehicleDocument
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus

import com.google.firebase.messaging.FirebaseMessaging

class OnboardingViewModel : ViewModel() {
    val userData = MutableLiveData<Driver?>()
    val userVehicles = MutableLiveData<List<WithStatus<VehicleDocument>?>?>()
    val bankList = MutableLiveData<List<Bank>>()
    val accountTypeList = MutableLiveData<List<AccountType>?>()
    val vehiclePlate = MutableLiveData<String?>()
    /**
     * The getter is renamed because the default getDriverCategory() JVM name would clash with the
     * no-argument getDriverCategory() function below.
     */
    @get:JvmName("getDriverCategoryLiveData")
    val driverCategory = MutableLiveData<DriversCategory>()
    val firebaseSteps = MutableLiveData<FirebaseRegisterSteps?>()
    val requireDocumentChecked = MutableLiveData(false)
    val actualStep = MutableLiveData<OnboardingStepEnum>()

    /**
     * One shared uploader per requirement for the life of this ViewModel, so a filePath set on an
     * entry stays until overwritten. FINANCIAL_DATA and PIS have no uploader here.
     */
    val uploads = mapOf<DocumentRequirementEnum, DocumentUploader>(
        DocumentRequirementEnum.ANTT to AnttUploader(),
        DocumentRequirementEnum.TAC_COURSE_CERTIFICATE to CourseTacUploader(),
        DocumentRequirementEnum.MOTOFRETE_COURSE_CERTIFICATE to CourseMotofreteUploader(),
        DocumentRequirementEnum.THIRD_PARTY_VEHICLE_AUTHORIZATION to ThirdPartyVehicleAuthorizationUploader()
    )

    fun initDriverCategory(vehicles: WithStatus<List<WithStatus<VehicleDocument>>>?) {
        driverCategory.postValue(getDriverCategory(vehicles))
    }

    fun initDriverListener() {
        firebaseDriver { documentSnapshot, e ->
            if (e != null) {
                crashlythics().recordException(e)
                return@firebaseDriver
            }

            val driver = documentSnapshot?.toObject(Driver::class.java)
            // Listener errors are recorded and dropped, and snapshots without a registration are
            // ignored, so earlier values stay posted.
            if (driver?.registration != null) {
                userVehicles.postValue(driver.registration?.vehicles?.value)
                userData.postValue(driver)
                // postValue is asynchronous, so userData.value may still be stale here; the
                // category is computed from the snapshot's vehicles instead.
                initDriverCategory(driver.registration?.vehicles)
            }
        }
    }

    fun getFirebaseNotificationToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    // A failed token request is ignored and nothing is uploaded.
                    uploadField(mapOf("registration" to mapOf("token" to token)))
                }
            }
    }

    fun updateStatus(registration: Registration) {
        when {
            // Branches are checked in order, so a valid onboarding sets FINISHED even when the
            // second condition also holds.
            registration.isOnboardingAgregadoValid() || registration.isOnboardingMotofreteValid() -> {
                uploadField(mapOf("icsApproved" to true, "registration" to mapOf("status" to RegisterStatus.FINISHED)))
            }
            // Skipping an existing PARTIAL_FINISHED avoids rewriting the same status on every
            // call.
            registration.isOnboardingInitialized() && registration.status != RegisterStatus.PARTIAL_FINISHED.toString() -> {
                uploadField(mapOf("icsApproved" to true, "registration" to mapOf("status" to RegisterStatus.PARTIAL_FINISHED)))
            }
        }
    }

    /**
     * With no current step, the step counts as required.
     */
    fun checkActualStepIsRequired(): Boolean = actualStep.value?.required ?: true

    fun getFirebaseRegisterSteps(type: String) {
        firebaseOnboardingSteps(type)
            .addOnSuccessListener {
                firebaseSteps.postValue(it.toObject(FirebaseRegisterSteps::class.java))
                userData.notifyObserver()
            }
    }

    fun getBanks() {
        firebaseBanks()
            .addOnSuccessListener {
                // Task success listeners run on the main thread, so value is set directly. An
                // empty result keeps the previous list.
                if (!it.isEmpty && it.documents.isNotEmpty())
                    bankList.value = it.toObjects(Bank::class.java)
            }
    }

    fun getAccountType() {
        firebasAccountType()
            .addOnSuccessListener {
                // A missing document keeps the previous list.
                if(it.exists())
                    accountTypeList.value = it.toObject(AccountTypeConfig::class.java)?.type
            }
    }

    fun getDriverCategory() = getDriverCategory(userData.value?.registration?.vehicles)

    // Any vehicle that is not a motorcycle makes the driver an AGREGADO
    fun getDriverCategory(vehicles: WithStatus<List<WithStatus<VehicleDocument>>>?): DriversCategory {
        // A null vehicle entry or a null category also returns AGREGADO. A null or empty list
        // returns MOTOFRETE.
        vehicles?.value?.forEach { vehicle ->
            when (vehicle?.value?.vehicleCategory) {
                "Motorcycle" -> {}
                else -> return DriversCategory.AGREGADO
            }
        }

        return DriversCategory.MOTOFRETE
    }

    fun uploadField(map: Map<String, Any>) = RegistrationRepository.uploadField(map)

    fun abstainFieldStatus(field: String) =
        uploadField(mapOf("registration" to mapOf(field to mapOf("status" to DocumentStatusEnum.ABSTAINED.value))))

    /**
     * A null entry or a missing cpfCnpj counts as third party unless the driver's cpf is also
     * null. With no loaded driver this is false.
     */
    fun userHasThirdPartyVehicle() = userData.value?.registration?.vehicles?.value?.any {
        it?.value?.cpfCnpj != userData.value?.cpf
    } ?: false

    fun getListDocumentsRequirementsByDriverCategory(): ArrayList<String> {
        val list = when (getDriverCategory()) {
            DriversCategory.AGREGADO -> arrayListOf(
                DocumentRequirementEnum.FINANCIAL_DATA.value,
                DocumentRequirementEnum.PIS.value,
                DocumentRequirementEnum.ANTT.value,
                DocumentRequirementEnum.TAC_COURSE_CERTIFICATE.value
            )
            DriversCategory.MOTOFRETE -> arrayListOf(
                DocumentRequirementEnum.FINANCIAL_DATA.value,
                DocumentRequirementEnum.PIS.value,
                DocumentRequirementEnum.MOTOFRETE_COURSE_CERTIFICATE.value
            )
        }

        // The authorization is appended after the category documents, so a third-party AGREGADO
        // gets five entries.
        if (userHasThirdPartyVehicle()) list.add(DocumentRequirementEnum.THIRD_PARTY_VEHICLE_AUTHORIZATION.value)

        return list
    }

    interface DocumentUploader {
        var filePath: String?
        var isFileUpload: Boolean?

        fun upload(): MutableLiveData<Result<Any?>>
    }

    class AnttUploader(
        override var filePath: String? = null,
        override var isFileUpload: Boolean? = false
    ) : OnboardingRepository(), DocumentUploader {
        override fun upload() = uploadAntt(filePath.toString(), isFileUpload)
    }

    class CourseTacUploader(
        override var filePath: String? = null,
        override var isFileUpload: Boolean? = false
    ) : OnboardingRepository(), DocumentUploader  {
        override fun upload() = uploadTacCourse(filePath.toString(), isFileUpload)
    }

    class CourseMotofreteUploader(
        override var filePath: String? = null,
        override var isFileUpload: Boolean? = false
    ): OnboardingRepository(), DocumentUploader {
        override fun upload() = uploadMotofreteCourse(filePath.toString(), isFileUpload)
    }

    class ThirdPartyVehicleAuthorizationUploader(
        var licensePlate: String? = null,
        override var filePath: String? = null,
        override var isFileUpload: Boolean? = false
    ): OnboardingRepository(), DocumentUploader {
        override fun upload() = uploadThirdPartyVehicleAuthorization(licensePlate.toString(), filePath.toString(), isFileUpload)
    }
}
