package br.com.draririo.motorista.candidateRegistration.fragment

import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.candidateRegistration.data.RegisterSteps
import br.com.draririo.motorista.candidateRegistration.data.RegisterTypeEnum
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.dialogs.DefaultInfoDialog
import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.SteperFragmentBinding
import br.com.draririo.motorista.onboarding.OnboardingActivity
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.DeviceInfoInit
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class SteperFragment : Fragment() {
    private var binding: SteperFragmentBinding? = null
    val registration: RegistrationViewModel by activityViewModels()
    /**
     * Remote config is fetched on first use, inside the driver observer.
     */
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.getRemote() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SteperFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not held while the fragment lives on.
        binding = null
    }

    private fun getDeviceInfo() {
        // The token is fetched asynchronously. A failed fetch writes nothing, and errors inside
        // the listener are only recorded to Crashlytics.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            try {
                val token = task.result // Get new FCM registration token
                // If the fragment is detached when the token arrives, context is null. All device
                // fields are then null, and api holds the string "null".
                val deviceInfo = context?.let { DeviceCheck(it) }

                val setData = DeviceInfoInit(
                    appVersion = deviceInfo?.appVersion,
                    androidAPI = deviceInfo?.androidAPI.toString(),
                    device = deviceInfo?.model,
                    brand = deviceInfo?.brand,
                    localTimestamp = Timestamp.now(),
                    serverTimestamp = FieldValue.serverTimestamp(),
                    fingerprint = deviceInfo?.fingerprint,
                    token = token
                )

                // The document is keyed by user id and device fingerprint, and set replaces it
                // whole. Both the client time and the server timestamp are stored.
                FirestoreUtilsNewArchitecture.getFirestoreConfiguredInstance()
                    .document("Drivers/${FirebaseAuth.getInstance().uid}/device_info/${deviceInfo?.fingerprint}")
                    .set(setData)
            } catch (e: Exception) {
                val mensagem = "Não foi possivel gravar os dados do dispositivo: ${e.message}"
                crashlythics().recordException(Exception(mensagem))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any failure while setting up the flow is recorded, and the hosting activity is closed
        // instead of leaving the loading screen running.
        try {
            // Iniciar a animacao de loading
            (binding?.imgLoadRegisterFlow?.drawable as Animatable).start()

            // Usuario nao autenticado e sem tipo de cadastro definido
            if (FirebaseAuth.getInstance().currentUser == null &&
                registration.getRegisterType().isNullOrEmpty()
            )
                // Signed-out users are routed before any Firestore listener starts. Without a
                // chosen type they go to type selection.
                return navigateSafe(
                    this,
                    R.id.selectTypeCandidateFragment2
                )

            // Usuario nao autenticado e com tipo de cadastro ja definido
            if (FirebaseAuth.getInstance().currentUser == null &&
                !registration.getRegisterType().isNullOrEmpty()
            )
                // A signed-out user who already picked a type goes straight to email registration.
                return navigateSafe(
                    this,
                    R.id.emailRegistrationFragment3
                )

            // The view model is activity-scoped, so the driver listener is started only once even
            // when this view is recreated.
            if (registration.getDrivers().value == null) {
                registration.initDriverListener()
            }

            // Carrega as categorias de veiculo caso ainda nao tenham sido carregadas
            if (registration.getVehicleCategory().value?.categories.isNullOrEmpty()) {
                registration.startVehicleCategories()
            }

            // Consultar a quantidade de tentativas remotamente
            if (registration.maxRefusedCount == null) {
                registration.getMaxRefusedCount()
            }

            // Observing with viewLifecycleOwner removes this observer in onDestroyView, where the
            // binding is released.
            registration.getDrivers().observe(viewLifecycleOwner) { driver ->
                val driverRegistration = driver?.registration

                // With the remote flag on, this runs on every driver emission and rewrites the
                // same device document.
                if (remoteConfig.getBoolean(RemoteConfigKeys.enableInitDeviceInfo))
                    getDeviceInfo()

                // Caso esteja sem um tipo de cadastro com 'status=valido'
                if (registration.getRegisterType().isNullOrEmpty() &&
                    (driverRegistration?.registerType == null || driverRegistration.registerType?.status != "válido")
                )
                    return@observe navigateSafe(this, R.id.selectTypeCandidateFragment2)

                // Caso o 'tipoAssociado' venha nulo no 'Drivers/'
                if (driverRegistration?.registerType?.status == "válido" &&
                    driverRegistration.registerType?.value.isNullOrEmpty()
                ) {
                    // Definir o tipo como MEI
                    val registerTypeData = WithStatus<String>()
                    // The local register type is set before the upload, so later checks in this
                    // fragment see SELF_EMPLOYED even before Firestore answers.
                    registration.setRegisterType(RegisterTypeEnum.SELF_EMPLOYED.toString())
                    registerTypeData.value = RegisterTypeEnum.SELF_EMPLOYED.toString()
                    registerTypeData.status = "válido"

                    // Only registration.registerType is sent, with null fields stripped, so other
                    // registration fields are left as they are.
                    registration.uploadField(mapOf("registration" to mapOf("registerType" to registerTypeData.removeNullValues())))
                }

                // Status is compared as a string. A null driver becomes "null" and never matches.
                // The current activity is finished before onboarding starts, and returning skips
                // all step routing.
                if (driverRegistration?.status.toString() == RegisterStatus.ONBOARDING.toString()) {
                    activity?.let { mActivity ->
                        mActivity.finish()
                        startActivity(Intent(mActivity, OnboardingActivity::class.java))
                    }
                    return@observe
                }

                // Salvar token FCM
                registration.getFirebaseNotificationToken()

                // The steps observer is replaced with one holding the latest driver.
                stepperObservableAction(driverRegistration)

                // Garante que a FirebaseRegisterSteps foi iniciado a primeira vez
                if (registration.getFirebaseRegisterSteps().value == null) {
                    registration.getFirebaseRegisterSteps(driverRegistration?.registerType?.value.toString())
                }
            }
        } catch (e: Exception) {
            crashlythics().recordException(e)
            activity?.finish()
        }
    }

    private fun stepperObservableAction(driverRegistration: Registration?) {
        registration.getFirebaseRegisterSteps().removeObservers(viewLifecycleOwner)
        registration.getFirebaseRegisterSteps().observe(viewLifecycleOwner) {
            // The driver is the one captured when this observer was added. The steps list is read
            // again from the view model rather than taken from the emitted value.
            if (driverRegistration != null && driverRegistration.registerType?.value != null) {
                // The steps are checked in the order getStepsByFirebase returns them, and the
                // first step that navigates ends this observer with a return. A satisfied step
                // falls through to the next one, so that order decides which pending step the
                // driver is sent to.
                RegisterSteps.getStepsByFirebase(registration.getFirebaseRegisterSteps().value).forEach { step ->
                    when (step) {
                        RegisterSteps.TYPE -> if (driverRegistration.registerType?.status != "válido") return@observe navigateSafe(
                            this,
                            actionRedirect = step.actionRedirect
                        )

                        RegisterSteps.EMAIL -> if (driverRegistration.email?.status != "válido") return@observe navigateSafe(
                            this,
                            actionRedirect = step.actionRedirect
                        )

                        RegisterSteps.ALIAS -> if (driverRegistration.alias?.status != "válido") return@observe navigateSafe(
                            this,
                            actionRedirect = step.actionRedirect
                        )

                        RegisterSteps.WORK_AREAS -> if (driverRegistration.workAreas?.status != "válido") return@observe navigateSafe(
                            this,
                            actionRedirect = step.actionRedirect,
                            args = Bundle().apply { putInt("position", 0) },
                        )

                        RegisterSteps.VEHICLE -> {
                            if (!driverRegistration.isCnhValid()) {
                                redirectCnh(driverRegistration)
                                return@observe
                            }

                            // When the CNH is not being verified, an invalid vehicle sends the
                            // driver to the vehicle step. When it is being verified, the loading
                            // hub wins whatever the vehicle status is.
                            if (driverRegistration.cnh?.status != "verificando" &&
                                (driverRegistration.vehicles?.status != "válido")
                            ) {
                                return@observe navigateSafe(
                                    this,
                                    actionRedirect = step.actionRedirect
                                )
                            }

                            if (driverRegistration.cnh?.status == "verificando")
                                return@observe navigateSafe(this, R.id.licenseLoadingHubFragment)
                        }

                        RegisterSteps.ADDRESS -> {
                            if (driverRegistration.address?.status != "válido")
                                return@observe navigateSafe(
                                    this,
                                    actionRedirect = step.actionRedirect
                                )
                        }

                        RegisterSteps.PROOF_ADDRESS -> {
                            // This step checks only that a proof image link exists, not its
                            // status.
                            if (driverRegistration.address?.imageLink.isNullOrEmpty())
                                return@observe navigateSafe(
                                    this,
                                    actionRedirect = step.actionRedirect
                                )
                        }

                        RegisterSteps.SECONDARY_EMAIL -> if (driverRegistration.email_contact?.status != "válido") return@observe navigateSafe(
                            this,
                            actionRedirect = step.actionRedirect
                        )

                        RegisterSteps.PHONE -> if (!driverRegistration.isPhoneNumberValid()) return@observe navigateSafe(
                            this,
                            actionRedirect = step.actionRedirect
                        )

                        // Any one valid document among RG, CNH or CPF satisfies this step.
                        RegisterSteps.CNH_RG -> {
                            when {
                                driverRegistration.rg?.status == "válido" -> {} //RG Ok
                                driverRegistration.cnh?.status == "válido" -> {} //CNH Ok
                                driverRegistration.cpf?.status == "válido" -> {} //CPF Ok
                                else -> return@observe navigateSafe(
                                    this,
                                    actionRedirect = step.actionRedirect
                                )
                            }
                        }

                        // A CNH under verification waits on the loading hub only after work areas,
                        // address and proof of address are done. Otherwise the loop moves on so
                        // those steps can be filled first. Statuses not listed fall through.
                        RegisterSteps.CNH -> when (driverRegistration.cnh?.status) {
                            "verificando" -> {
                                // Verificar se aguardando validacao
                                if (driverRegistration.workAreas?.status == "válido" &&
                                    driverRegistration.address?.status == "válido" &&
                                    !driverRegistration.address?.imageLink.isNullOrEmpty()
                                ) {
                                    return@observe navigateSafe(
                                        this,
                                        R.id.licenseLoadingHubFragment
                                    )
                                }
                            }
                            "pendente" -> return@observe navigateSafe(
                                this,
                                actionRedirect = step.actionRedirect
                            )
                            "recusado" -> {
                                return@observe redirectCnh(driverRegistration)
                            }
                        }

                        RegisterSteps.SELFIE -> when (driverRegistration.selfie?.status) {
                            "pendente" -> return@observe navigateSafe(
                                this,
                                actionRedirect = step.actionRedirect
                            )
                            "recusado" -> return@observe showDialogSelfieRetry(navigate = step.actionRedirect)
                        }

                        RegisterSteps.SELFIE_WITHOUT_DOCUMENT -> when (driverRegistration.selfie?.status) {
                            "pendente" -> return@observe navigateSafe(
                                this,
                                actionRedirect = step.actionRedirect
                            )
                            "recusado" -> return@observe showDialogSelfieRetry(navigate = step.actionRedirect)
                        }

                        RegisterSteps.CHECKOUT -> {
                            // An already VALIDATED driver moves on at once without another upload.
                            if (driverRegistration.status == RegisterStatus.VALIDATED.toString())
                                return@observe navigateSafe(this, actionRedirect = step.actionRedirect)

                            // For an INCOMPLETE driver whose registration is all valid, the status
                            // is first written as VALIDATED, and navigation waits for the upload
                            // to report Success. This branch does not return, so the loop goes on
                            // to the later steps while the upload is pending.
                            if (driverRegistration.isAllRegistrationValid() &&
                                driverRegistration.status == RegisterStatus.INCOMPLETE.toString()
                            ) {
                                registration.uploadField(mapOf(
                                    "registration" to mapOf(
                                        "status" to RegisterStatus.VALIDATED
                                    )
                                )).observe(viewLifecycleOwner) { firestoreRequest ->
                                    if (firestoreRequest is Result.Success) {
                                        // Navigation is posted to the view so it runs on the main
                                        // thread. If the view is already gone, nothing navigates.
                                        view?.post {
                                            return@post navigateSafe(
                                                this,
                                                actionRedirect = step.actionRedirect
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        RegisterSteps.FINISH_HUB -> {
                            if (driverRegistration.status == RegisterStatus.CONFIRMED.toString())
                                return@observe navigateSafe(this, actionRedirect = step.actionRedirect)
                        }

                        RegisterSteps.REGISTER_STATUS ->
                            when (RegisterStatus.valueOf(driverRegistration.status.toString())) {
                                RegisterStatus.FAILURE,
                                RegisterStatus.DISAPPROVED,
                                RegisterStatus.PARTIAL_FINISHED,
                                RegisterStatus.FINISHED,
                                RegisterStatus.CONFIRMED,
                                -> return@observe navigateSafe(this, actionRedirect = step.actionRedirect)
                                else -> {}
                            }

                        RegisterSteps.FAILURE_HUB -> {
                            if (driverRegistration.status == RegisterStatus.FAILURE.toString())
                                return@observe navigateSafe(this, actionRedirect = step.actionRedirect)
                        }

                        else -> {}
                    }
                }

                // Nenhuma etapa encaminhou a navegacao
                crashlythics().recordException(Exception("Ocorreu um erro ao tentar encaminhar para a próxima etapa do fluxo ${registration.getFirebaseRegisterSteps().value}"))
            }
        }
    }

    private fun redirectCnh(driverRegistration: Registration) {
        val refusedCount = driverRegistration.cnh?.refusedCount?.toInt() ?: 0
        val maxRefusedCount = registration.maxRefusedCount?.toInt() ?: 0

        // With refusedCount 2 and a limit of 3, the retry dialog asks for a new photo. At 3 of 3
        // the edit dialog opens instead. If maxRefusedCount has not been loaded it counts as 0, so
        // any refusal goes to the edit dialog.
        when (refusedCount >= maxRefusedCount) {
            true -> {
                showDialogCnhEdit()
            }
            false -> {
                showDialogCnhRetry()
            }
        }
    }

    /**
     * RegisterSteps.CNH must define actionRedirectEdition, or this throws a NullPointerException.
     */
    private fun showDialogCnhEdit() =
        showDialog(
            content = getString(R.string.cnh_incomplete_data_content_dialog),
            title = getString(R.string.cnh_incomplete_data_tittle_dialog),
            navigate = RegisterSteps.CNH.actionRedirectEdition!!
        )

    private fun showDialogCnhRetry() =
        showDialog(
            content = getString(R.string.cnh_incomplete_data_content_new_photo_dialog),
            title = getString(R.string.cnh_incomplete_data_tittle_dialog),
            navigate = RegisterSteps.CNH.actionRedirect
        )

    private fun showDialogSelfieRetry(navigate: Int) =
        showDialog(
            content = getString(R.string.selfie_incorrect),
            title = getString(R.string.face_detection_tittle_dialog),
            navigate = navigate
        )

    /**
     * The dialog is shown only while the fragment has an activity. Its button navigates from this
     * fragment to the given destination.
     */
    private fun showDialog(content: String, title: String, navigate: Int) {

        // CONFIGURACAO DO DIALOG
        val dialogInfo = DefaultInfoDialog.newInstance(
            tittle = title,
            iconId = R.drawable.ic_alert_triangle,
            content = content,
            idColorTittle = ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null),
            descriptionButtonId = getString(R.string.dialog_info_retry),
            cancelable = false
        )

        activity?.let { mActivity ->
            dialogInfo.show(
                actionListener = object :
                    DefaultInfoDialogAction {
                    override fun onClickButton(view: View) {
                        navigateSafe(this@SteperFragment, navigate)
                    }
                },
                manager = mActivity.supportFragmentManager,
                tag = "DefaultInfoDialog",
            )
        }
    }

    private fun showDialogSelfie(content: String, navigate: Int) {
        // CONFIGURACAO DO DIALOG
        val dialogInfo = DefaultInfoDialog.newInstance(
            tittle = getString(R.string.face_detection_tittle_dialog),
            iconId = R.drawable.ic_alert_triangle,
            content = content,
            idColorTittle = ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null),
            descriptionButtonId = getString(R.string.dialog_info_retry),
            cancelable = false
        )

        activity?.let { mActivity ->
            dialogInfo.show(
                actionListener = object :
                    DefaultInfoDialogAction {
                    override fun onClickButton(view: View) {
                        navigateSafe(this@SteperFragment, navigate)
                    }
                },
                manager = mActivity.supportFragmentManager,
                tag = "DefaultInfoDialog",
            )
        }
    }

    private fun observeDriverData() {}
}
