package br.com.draririo.motorista.candidateRegistration.viewmodels

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.draririo.motorista.authentication.login.newlogin.NewLoginRepository
import br.com.draririo.motorista.candidateRegistration.data.FirebaseRegisterSteps
import br.com.draririo.motorista.candidateRegistration.data.RegistrationRepository
import br.com.draririo.motorista.candidateRegistration.editRegistration.VehicleCategories
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseAcceptStayAtDatabase
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.firebase.firebaseLivenessConfig
import br.com.draririo.motorista.firebase.firebaseOcrTimeout
import br.com.draririo.motorista.firebase.firebaseRefusedCount
import br.com.draririo.motorista.firebase.firebaseRegisterDisagreementText
import br.com.draririo.motorista.firebase.firebaseRegisterSteps
import br.com.draririo.motorista.firebase.firebaseRegistrationSupport
import br.com.draririo.motorista.firebase.firebaseVehicleCategory
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.VehicleDocument
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WorkArea
import br.com.draririo.motorista.utils.RegistrationSupport

import com.google.firebase.Timestamp
import com.google.firebase.auth.AuthCredential
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.messaging.FirebaseMessaging

class RegistrationViewModel : ViewModel() {

    //Dados da candidatura
    @get:JvmName("registerType") @set:JvmName("registerType")
    var  registerType: String? = null
    fun getRegisterType() = registerType
    fun setRegisterType(type: String?) { registerType = type }
    var editMode: Boolean? = null

    /**
     * Holds the typed answers per step. findCEP reads the postalCode entry from here.
     */
    val registrationInfo = mutableMapOf<RegistrationStep, String>()
    var selectedVehicleDocument = MutableLiveData<Int>()
    var selectedVehicleCategory = MutableLiveData<String>()


    @get:JvmName("icsDriverApproved")
    var icsDriverApproved = MutableLiveData<Boolean>(false)
    fun getIcsDriverApproved() = icsDriverApproved
    var registerData = MutableLiveData<Registration>()
    var regSupport : RegistrationSupport? = null
    @get:JvmName("vehicleCategory")
    var vehicleCategory = MutableLiveData<VehicleCategories>()
    fun getVehicleCategory() = vehicleCategory
    @get:JvmName("drivers")
    val drivers = MutableLiveData<Driver>()
    fun getDrivers() = drivers
    val registerDisagreementText = MutableLiveData<DocumentSnapshot>()
    val registerAcceptStayAtDatabase = MutableLiveData<DocumentSnapshot>()
    val registerLivenessConfig = MutableLiveData<DocumentSnapshot>()
    @get:JvmName("firebaseRegisterSteps")
    val firebaseRegisterSteps = MutableLiveData<FirebaseRegisterSteps>()
    fun getFirebaseRegisterSteps() = firebaseRegisterSteps

    var maxRefusedCount : String ?= null

    val loginRepository = NewLoginRepository()

    val vehiclesCount = MutableLiveData<Int>()
    val crlvIdToReplace = MutableLiveData<Int>()

    //Documentos dos veículos do cadastro do motorista.
    val vehicleDocuments = MutableLiveData<List<WithStatus<VehicleDocument>>>(listOf())

    val workAreas = MutableLiveData<WithStatus<List<WorkArea>>>()

    val bikeStatus = MutableLiveData<String>()

    /**
     * Keeps the scheduled runnable so a later ocrTimeout call can cancel it.
     */
    var threadTimeout: Runnable ? = null

    private val ocrHandler = Handler(Looper.getMainLooper())

    override fun onCleared() {
        threadTimeout?.let { ocrHandler.removeCallbacks(it) }
        threadTimeout = null
        super.onCleared()
    }

    fun getRegisterDisagreementText() {
        firebaseRegisterDisagreementText().addOnSuccessListener {
           registerDisagreementText.postValue(it)
        }
    }

    fun getRegisterAcceptStayAtDatabase() {
        firebaseAcceptStayAtDatabase().addOnSuccessListener {
            registerAcceptStayAtDatabase.postValue(it)
        }
    }

    fun getRegisterLivenessConfig() {
        firebaseLivenessConfig().addOnSuccessListener {
            registerLivenessConfig.postValue(it)
        }
    }

    fun getFirebaseRegisterSteps(type: String){
        firebaseRegisterSteps(type).addOnSuccessListener {
           // toObject yields null when the document does not exist, so observers can receive null.
           firebaseRegisterSteps.postValue(it.toObject(FirebaseRegisterSteps::class.java))
        }
    }

    /**
     * A failed token fetch is dropped silently. On success the token is saved under
     * registration.token.
     */
    fun getFirebaseNotificationToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val token = task.result
            val requestCurrentRegistration =
                HashMap<String, Any>().apply {
                    this["registration"] = HashMap<String, Any>().apply {
                        this["token"] = token
                    }
                }
            uploadField(requestCurrentRegistration)
        }
    }

    /**
     * On a listener error, the exception is recorded and previously posted values stay as they
     * were. A missing driver posts null to drivers and icsDriverApproved but leaves the
     * registration LiveData untouched.
     */
    fun initDriverListener() {
        firebaseDriver { value, e ->
            if (e != null) {
                crashlythics().recordException(e)
                return@firebaseDriver
            }

            val driver = value?.toObject(Driver::class.java)

            drivers.postValue(driver)
            icsDriverApproved.postValue(driver?.icsApproved)
            driver?.registration?.let {
                registerData.postValue(it)
                workAreas.postValue(it.workAreas)
                // Posts null when the registration has no vehicles.
                vehiclesCount.postValue(it.vehicles?.value?.size)
                vehicleDocuments.postValue(it.vehicles?.value)
            }

        }
    }

    fun getRegistrationSupport() {
        firebaseRegistrationSupport().addOnSuccessListener {
         regSupport = it?.toObject(RegistrationSupport::class.java)
        }
    }

    fun uploadField(map: Map<String, Any?>) = RegistrationRepository.uploadField(map)

    fun startVehicleCategories() {
        firebaseVehicleCategory().addOnSuccessListener {
            vehicleCategory.postValue(it.toObject(VehicleCategories::class.java))
        }
    }

    fun getMaxRefusedCount() {
        firebaseRefusedCount().addOnSuccessListener {
            // A missing "value" key is stored as the text "null", because string templates render
            // null that way.
            maxRefusedCount = "${it["value"]}"
        }
    }

    /**
     * A missing postal code becomes the text "null". Hyphens are stripped, so "01310-100" is sent
     * as "01310100".
     */
    fun findCEP() = RegistrationRepository.findCEP(registrationInfo[RegistrationStep.postalCode].toString().replace("-",""))

    /**
     * Only one check loop runs at a time: the runnable from an earlier call is removed from the
     * main looper before a new one replaces it. Once started, the loop reposts itself every 10
     * seconds until its callback is removed.
     */
    fun ocrTimeout() {

        val mainHandler = ocrHandler

        threadTimeout?.let { mainHandler.removeCallbacks(it) }
        threadTimeout = null

        threadTimeout = object : Runnable {
            override fun run() {
                //Recusa a CNH em "verificando" quando o tempo máximo de OCR foi excedido.

                registerData.value?.cnh?.let {
                    if (it.status == "verificando"
                        && !it.sendedAt.isNullOrEmpty()) {
                        // sendedAt holds epoch seconds as text. For example, now = 1000 and
                        // sendedAt = 880 gives an interval of 120 seconds.
                        val intervalo : Long = Timestamp.now().seconds - it.sendedAt?.toLong()!!
                        firebaseOcrTimeout().addOnSuccessListener { maxOcrTimeoutValue ->
                            val afterOcrTimeout = "${maxOcrTimeoutValue["value"]}".toInt() < intervalo
                            if (afterOcrTimeout) {
                                // The uploaded cnh object sets only status to "recusado". No other
                                // CNH field is set here.
                                WithStatus<WorkArea>().apply {
                                    this.status = "recusado"
                                }.removeNullValues().let { refusedCnh ->
                                    uploadField(
                                        mapOf(
                                            Pair
                                                (
                                                "registration",
                                                mapOf(Pair("cnh", refusedCnh))
                                                )
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                //Com o CRLV em "verificando", checamos se o tempo total de validação foi excedido.
                if (registerData.value?.vehicles?.status == "verificando") {

                    // This is the same list the loop walks. Marking the matched vehicle in place
                    // means the upload below sends the whole list with that vehicle refused.
                    val vehicles = registerData.value?.vehicles?.value

                    registerData.value?.vehicles?.value?.forEach { vehicle ->
                            if (vehicle.status == "verificando" && !vehicle.sendedAt.isNullOrEmpty()) {
                                val intervalo : Long? = vehicle.sendedAt?.let { Timestamp.now().seconds - it.toLong() }
                                // Each vehicle still in "verificando" starts its own timeout
                                // lookup and upload. Several late vehicles can therefore produce
                                // several uploads in one pass.
                                firebaseOcrTimeout().addOnSuccessListener { maxOcrTimeoutValue ->
                                    val maxOcrTimeout = "${maxOcrTimeoutValue["value"]}".toInt()
                                    // The limit is compared in seconds. With a limit of 90 and an
                                    // interval of 120, the vehicle is refused.
                                    val afterOcrTimeout = intervalo != null && maxOcrTimeout < intervalo
                                    if (afterOcrTimeout) {
                                        // get(0) always finds a match, because the vehicle came
                                        // from this same list.
                                        vehicles?.filter { it.id == vehicle.id }?.get(0)?.apply {
                                            status = "recusado"
                                            error = "OCR Timeout"
                                        }
                                        // Besides the single vehicle, the whole vehicles group is
                                        // set to "recusado" with error "OCR Timeout".
                                        uploadField(
                                                mapOf(Pair
                                                    ("registration",
                                                    mapOf(
                                                        Pair
                                                         ("vehicles",
                                                        mapOf(
                                                            Pair("status", "recusado"),
                                                            Pair("error", "OCR Timeout"),
                                                            Pair("value", vehicles)
                                                        ))
                                                    ))
                                        ))
                                    }
                                }
                            }
                        }
                    }
                //Repete a verificação a cada 10 segundos
                mainHandler.postDelayed(this, 10000)
            }
        }
        // The first check runs on the next main loop pass rather than after 10 seconds.
        threadTimeout?.let { mainHandler.post(it) }
    }

    fun getDriver() = RegistrationRepository.getDriver()

    fun linkPhoneAuthToCurrentUser(authCredential: AuthCredential) = loginRepository.linkPhoneAuthToCurrentUser(authCredential)

    fun verificationCodeFirebaseDriverById() = loginRepository.verificationCodeFirebaseDriverById()

    interface DocumentUploader {
        fun upload(): MutableLiveData<out Result<Any?>>
        fun isUploaded() : MutableLiveData<Result<Boolean>>
        var filePath : String?
        var isFileUpload : Boolean?
    }

    class LicenceUploader(
        override var filePath: String?,
        override var isFileUpload: Boolean? = false
    ) :  RegistrationRepository(), DocumentUploader {
        /**
         * A null filePath is passed on as the text "null".
         */
        override fun upload() = uploadCNH(filePath.toString(), isFileUpload)
        override fun isUploaded() =  checkCNH()
    }

    class SelfieUploader(
        override var filePath: String? = null,
        override var isFileUpload: Boolean? = false
    ) :  RegistrationRepository(), DocumentUploader {
        override fun upload() = uploadSelfie(filePath.toString())
        override fun isUploaded() = checkSelfie()
    }

    /**
     * This uploader is an inner class so it can read selectedVehicleDocument. The CRLV id is set
     * before uploading, so the chosen vehicle must be selected first.
     */
    inner class CRLVUploader(
        override var filePath: String? = null,
        override var isFileUpload: Boolean? = false
    ) :  RegistrationRepository(), DocumentUploader {
        override fun upload() : MutableLiveData<Result<Any>> {
            selectedVehicleDocument.value?.let { setCrlvId(it) }
            return uploadCRLV(filePath.toString(), isFileUpload)
        }
        override fun isUploaded() = checkCRLV()
    }

    class RgFrontUploader(
        override var filePath: String? = null,
        override var isFileUpload: Boolean? = false
    ) :  RegistrationRepository(), DocumentUploader {
        override fun upload() = uploadRgFront(filePath.toString())
        override fun isUploaded() = checkRgFront()
    }

    class RgBackUploader(
        override var filePath: String? = null,
        override var isFileUpload: Boolean? = false
    ) :  RegistrationRepository(), DocumentUploader {
        override fun upload() = uploadRgBack(filePath.toString())
        override fun isUploaded() = checkRgBack()
    }

    class ProofAddressUploader(
        override var filePath: String? = null,
        override var isFileUpload: Boolean? = false
    ) :  RegistrationRepository(), DocumentUploader {
        override fun upload() = uploadProofAddress(filePath.toString(), isFileUpload)
        override fun isUploaded() = checkProofAddress()
    }

    /**
     * One uploader per document is created with the view model and reused. Document.RG has no
     * entry, so looking it up returns null.
     */
    val uploads: Map<Document, DocumentUploader> = mapOf(
        Pair(Document.LICENCE, LicenceUploader(null)),
        Pair(Document.SELFIE, SelfieUploader()),
        Pair(Document.CRLV, CRLVUploader()),
        Pair(Document.RG_FRONT, RgFrontUploader()),
        Pair(Document.RG_BACK, RgBackUploader()),
        Pair(Document.ADDRESS, ProofAddressUploader())
    )

    enum class RegistrationStep {
        email, candidateName, postalCode, state, city, neighborhood, street, number, complement
    }

    enum class RegistrationStepSupport {
        EMAIL, CELLPHONE, NAME, CHOOSE_WORK_AREAS, CONFIRM_WORK_AREAS, SEND_CNH, SEND_RG,
        REGISTER_VEHICLE, ADDRESS_REGISTRATION,
        CONFIRM_ADDRESS, SEND_SELFIE, MAIN_HUB,
        CONFIRM_REGISTRATION, PIS, FINANCIAL_DATA,
        DOCUMENTS_LIST, MOTOFRETE,
        THIRD_PARTY_AUTHORIZATION, ANTT, TAC, RNTRC
    }

    enum class Document {
        RG, LICENCE, SELFIE, CRLV, RG_FRONT, RG_BACK, ADDRESS
    }

}
