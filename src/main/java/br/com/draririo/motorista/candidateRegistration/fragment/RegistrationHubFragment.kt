package br.com.draririo.motorista.candidateRegistration.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getIntegerOrThrow
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.RegistrationActivity
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.candidateRegistration.data.RegisterTypeEnum
import br.com.draririo.motorista.candidateRegistration.data.RegistrationDocument
import br.com.draririo.motorista.candidateRegistration.data.RegistrationDocument.CNH
import br.com.draririo.motorista.candidateRegistration.data.RegistrationDocument.CNH_RG
import br.com.draririo.motorista.candidateRegistration.dialog.retryItemDialog
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.RegistrationHubBinding
import br.com.draririo.motorista.home.databinding.RegistrationItemBinding
import br.com.draririo.motorista.home.phoneValidation.VERIFICATION_FOR_EDIT
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.succeeded
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.VehicleType
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.hideSquareBrackets
import br.com.draririo.motorista.utils.safeNavigate
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Shows the registration checklist and sends the driver to the first step still due, or to a
 * result screen once the registration status settles.
 */
class RegistrationHubFragment: Fragment() {

    private var _binding: RegistrationHubBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the other registration fragments of the same activity, so loaded data survives
     * moving between them.
     */
    private val registration by activityViewModels<RegistrationViewModel>()
    private var driverRegister: br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RegistrationHubBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read on first use; the observer below keeps using the same instance.
        val remoteConfig by lazy {
            FirebaseRemoteConfigSingleton.getRemote()
        }

        if (remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterHelpButton)) {
            binding.whatsAppSupportHub.visibility = View.VISIBLE

            binding.whatsAppSupportHub.setOnClickListener {
                this@RegistrationHubFragment.activity?.let {
                    registration.regSupport?.askForHelp(it, RegistrationViewModel.RegistrationStepSupport.MAIN_HUB)
                }
            }
        } else {
            binding.whatsAppSupportHub.visibility = View.GONE
        }

        // Each loader starts only when its data is absent, so coming back to the hub does not
        // fetch again.
        if(registration.vehicleCategory.value?.categories.isNullOrEmpty()) registration.startVehicleCategories()

        if(registration.maxRefusedCount == null) registration.getMaxRefusedCount()

        if(registration.drivers.value == null) registration.initDriverListener()

        // Runs on every driver update, so everything below must tolerate repeated runs.
        registration.drivers.observe(viewLifecycleOwner) { driver ->
            if (driver?.registration?.status != null) {
                // Terminal statuses leave the hub at once; the checklist is never built for them.
                if (driver.registration!!.status.toString()  == RegisterStatus.VALIDATED.toString()) {
                    view.post { findNavController().safeNavigate(R.id.registerConfirmationFragment2) }
                    return@observe
                }

                if(driver.registration!!.status.toString() == RegisterStatus.CONFIRMED.toString()) {
                    view.post {
                        if(remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterSituationFragment)) {
                            findNavController().safeNavigate(R.id.registerStatusFragment2)
                        } else {
                            findNavController().safeNavigate(R.id.registrationHubFinishFragment2)
                        }
                    }
                    return@observe
                }

                if(driver.registration!!.status.toString() == RegisterStatus.FAILURE.toString()) {
                    view.post {
                        if(remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterSituationFragment)) {
                            findNavController().safeNavigate(R.id.registerStatusFragment2)
                        } else {
                            findNavController().safeNavigate(R.id.failureFragment2)
                        }
                    }
                    return@observe
                }
            } else {
                return@observe
            }

            // Profile steps are enforced in order (alias, then e-mail, then work areas); only when
            // all three are "válido" is the checklist built.
            if (driver.registration?.alias?.status != "válido") {
                findNavController().safeNavigate(R.id.nameHubFragment2)
                return@observe

            } else if (driver.registration?.email_contact?.status != "válido") {
                findNavController().safeNavigate(R.id.editEmailSecFragment2)
                return@observe

            } else if (driver.registration?.workAreas?.status != "válido") {
                findNavController().safeNavigate(R.id.workAreaConfirmation2)
                return@observe

            } else {
                // Marks the whole registration VALIDATED and leaves only after the upload reports
                // success.
                binding.rhBtnNextConfirmation.setOnClickListener {
                    (activity as BaseActivity?)?.trackEvent(
                        "button_confirm_register_registration_hub_frag", "origin_list"
                    )
                    view.post {
                        registration.uploadField(
                            mapOf(
                                "registration" to mapOf("status" to RegisterStatus.VALIDATED)
                            )
                        ).observe(viewLifecycleOwner, RegistrationHubObserverAdapter {
                            if ((it as Result<*>).succeeded) {
                                findNavController().safeNavigate(R.id.registerConfirmationFragment2)
                            }
                        })
                    }
                }

                driverRegister = driver.registration

                binding.txtRegistrationCandidateName.run {
                    clearFocus()

                    setOnEditorActionListener { _, actionId, _ ->
                        var isEditorAction = false
                        // Only the Done action saves the alias; returning true consumes it so the
                        // keyboard action goes no further.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            val alias = WithStatus<String>().also { it.value = binding.txtRegistrationCandidateName.text.toString() }
                            registration.uploadField(
                                mapOf(
                                    "registration" to mapOf("alias" to alias.removeNullValues())
                                )
                            )

                            binding.txtRegistrationCandidateName.clearFocus()
                            isEditorAction = true
                        }
                        isEditorAction
                    }
                }

                binding.txtRegistrationCandidateName.setText(
                    with(driverRegister?.registerType?.value) {
                        val alias = driverRegister?.alias?.value
                        if (!this.isNullOrEmpty()) {
                            resources.getString(R.string.alias_and_type, alias.toString(), RegisterTypeEnum.getDescription(this.toString()))
                        } else {
                            resources.getString(R.string.register_alias, alias.toString())
                        }
                    }
                )

                // The messaging token is uploaded again on each driver update that reaches the
                // checklist.
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    if (it.isSuccessful) {
                        registration.uploadField(
                            mapOf(
                                "registration" to mapOf(
                                    "token" to it.result
                                )
                            )
                        )
                    }
                }

                val icsApproved = registration.getIcsDriverApproved()

                // Inside this block "registration" is the driver's Registration model, not the
                // view model; verifyMaxCount still reads the view model.
                driverRegister?.let { registration ->
                    if (binding.rhBtnNextConfirmation != null) {
                        // A null approval value also leaves the button disabled, as only false
                        // enables it.
                        binding.rhBtnNextConfirmation.isEnabled =
                            registration.isAllRegistrationValid() && icsApproved.value == false
                    }

                    if (registration.status.toString() == RegisterStatus.VALIDATED.toString()) {
                        view.post { findNavController().safeNavigate(R.id.registerConfirmationFragment2) }
                    }
                    // Rows are rebuilt from scratch on every update; without this they would be
                    // duplicated.
                    binding.registrationItemList.removeAllViews()

                    // Bike and RegisterType are never listed. Bike vehicles show CNH_RG instead of
                    // CNH, others CNH instead of CNH_RG. The selfieWithoutDocument flag picks
                    // SelfieWithoutDocument over Selfie.
                    RegistrationDocument.values().forEach { doc ->
                        if (doc != RegistrationDocument.Bike) {
                            when {
                                (registration.vehicleType != VehicleType.BIKE.toString() && doc == CNH_RG) ||
                                        ((registration.vehicleType == VehicleType.BIKE.toString() && doc == RegistrationDocument.CNH)) ||
                                        (remoteConfig.getBoolean(RemoteConfigKeys.selfieWithoutDocument) && doc == RegistrationDocument.Selfie) ||
                                        (!remoteConfig.getBoolean(RemoteConfigKeys.selfieWithoutDocument) && doc == RegistrationDocument.SelfieWithoutDocument) ||
                                        doc == RegistrationDocument.RegisterType -> {
                                            return@forEach
                                }

                                else -> {
                                    val item = RegistrationItemBinding.inflate(
                                        LayoutInflater.from(view.context),
                                        binding.registrationItemList,
                                        false
                                    )

                                    item.registrationStatus.applyStyle(registration.statusStyle(doc))

                                    if(doc.displayValue()) {
                                        // Posted, so it runs after the synchronous text below and
                                        // wins over "Incompleto" when both apply.
                                        item.root.post {
                                            item.registrationStatus.text = this.activity?.getString(
                                                R.string.registration_item_title,
                                                doc.documentName,
                                                // strip the brackets and ":true" flags from the stored value
                                                hideSquareBrackets(registration.itemValues(doc.name).toString()).replace(":true", "")
                                            )
                                        }
                                    }
                                    if (registration.statusDocument(doc) == RegistrationDocument.Vehicle.toString()) {
                                        item.registrationStatus.text = "Incompleto"
                                    }

                                    // Tap behaviour depends on the stored status: refused, valid,
                                    // or anything else (not yet sent).
                                    when (registration.statusDocument(doc)) {
                                        "recusado" -> {
                                            // Once CNH or CNH_RG reaches the refusal limit, the
                                            // row is styled as incomplete and taps open the edit
                                            // screen; if the document has no edit screen the tap
                                            // does nothing.
                                            if (doc == CNH || doc == CNH_RG) {
                                                if(verifyMaxCount(registration.refusedCount(doc))) {
                                                    (activity as BaseActivity?)?.let {
                                                        item.registrationStatus.applyStyle(
                                                            R.style.RegistrationItem_Validation_Incomplete
                                                        )
                                                        item.registrationStatus.setTextColor(
                                                            ResourcesCompat.getColor(
                                                                it.resources,
                                                                R.color.empty_field,
                                                                null
                                                            )
                                                        )
                                                        item.actionIcon.setColorFilter(
                                                            ResourcesCompat.getColor(
                                                                it.resources,
                                                                R.color.empty_field,
                                                                null
                                                            )
                                                        )
                                                    }
                                                    item.ctlRegistrationHubItem.setOnClickListener {
                                                        doc.fragmentEditIdRes?.let {
                                                            findNavController().safeNavigate(it)
                                                        }
                                                    }
                                                } else {
                                                    item.ctlRegistrationHubItem.setOnClickListener {
                                                        findNavController().safeNavigate(doc.fragmentIdRes)
                                                    }
                                                }
                                            } else {
                                                // First tap shows the hints dialog when there are
                                                // hints, then swaps the listener, so only a later
                                                // tap opens the document screen. With no hints the
                                                // first tap opens the document screen.
                                                item.ctlRegistrationHubItem.setOnClickListener {
                                                    if(doc.hintsList().isNotEmpty()) {
                                                        (this.activity as RegistrationActivity).retryItemDialog(
                                                            doc.hintsList()
                                                        )
                                                        item.actionIcon.setColorFilter(
                                                            ResourcesCompat.getColor(
                                                                resources,
                                                                R.color.empty_field,
                                                                null
                                                            )
                                                        )
                                                    } else {
                                                        findNavController().safeNavigate(doc.fragmentIdRes)
                                                    }
                                                    item.ctlRegistrationHubItem.setOnClickListener {
                                                        findNavController().safeNavigate(doc.fragmentIdRes)
                                                    }
                                                }
                                            }
                                        }

                                        "válido" -> {
                                            // An empty bundle is passed; the row does nothing when
                                            // the document has no edit screen.
                                            item.ctlRegistrationHubItem.setOnClickListener {
                                                val nav = Bundle()
                                                item.root.post {
                                                    doc.fragmentEditIdRes?.let {
                                                        findNavController().safeNavigate(it, nav)
                                                    }
                                                }
                                            }
                                        }

                                        else -> item.ctlRegistrationHubItem.setOnClickListener {
                                            val nav = Bundle()

                                            // Only the Phone row passes a verificationType; the
                                            // other rows send an empty bundle.
                                            if(doc == RegistrationDocument.Phone) {
                                                nav.putInt("verificationType", VERIFICATION_FOR_EDIT)
                                            }
                                            findNavController().safeNavigate(doc.fragmentIdRes, nav)
                                        }
                                    }

                                    binding.registrationItemList.addView(item.root)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Threshold check: with maxRefusedCount "3", a count of "3" or "4" matches, while "2" does
     * not. Without a loaded maximum the limit is "1".
     */
    private fun verifyMaxCount(maxCount: String?): Boolean {
        val limit = registration.maxRefusedCount ?: "1"
        val count = maxCount?.toIntOrNull()
        val max = limit.toIntOrNull()
        return if (count == null || max == null) maxCount == limit else count >= max
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; observers tied to viewLifecycleOwner stop at the same
        // point.
        _binding = null
    }

    /**
     * Callback for a vehicle type choice.
     */
    interface ChooseListener {
        fun onChoose(vehicleType: VehicleType)
    }
}

/**
 * Returns the [String] status of the document
 * @param doc Desired document
 * @see RegistrationDocument
 */
fun Registration.statusDocument(doc: RegistrationDocument) = when(doc) {
    // A missing document gives the string "null", not a null value, because toString on a null
    // receiver returns "null"; every branch below behaves the same way.
    RegistrationDocument.RegisterType -> registerType?.status.toString()
    RegistrationDocument.Email -> email?.status.toString()
    RegistrationDocument.Phone -> phone?.status.toString()
    RegistrationDocument.EmailContact -> email_contact?.status.toString()
    RegistrationDocument.WorkAreas -> workAreas?.status.toString()
    RegistrationDocument.Address -> address?.status.toString()
    RegistrationDocument.Vehicle -> vehicles?.status.toString()
    RegistrationDocument.Selfie -> selfie?.status.toString()
    RegistrationDocument.SelfieWithoutDocument -> selfie?.status.toString()
    RegistrationDocument.CNH -> cnh?.status.toString()
    // CNH takes precedence whenever it exists; the RG status is read only when there is no CNH.
    RegistrationDocument.CNH_RG -> if (cnh != null) cnh?.status.toString() else rg?.status.toString()
    RegistrationDocument.Bike -> bike?.status.toString()
}

/**
 * Return the [String] error of the document
 * @param doc Desired document
 * @see RegistrationDocument
 */
private fun Registration.refusedInfo(doc: RegistrationDocument) = when(doc) {
    RegistrationDocument.RegisterType -> registerType?.error.toString()
    RegistrationDocument.Email -> email?.error.toString()
    RegistrationDocument.Phone -> phone?.error.toString()
    RegistrationDocument.EmailContact -> email_contact?.error.toString()
    RegistrationDocument.WorkAreas -> workAreas?.error.toString()
    RegistrationDocument.Address -> address?.error.toString()
    RegistrationDocument.Vehicle -> vehicles?.error.toString()
    RegistrationDocument.Selfie -> selfie?.error.toString()
    RegistrationDocument.SelfieWithoutDocument -> selfie?.status.toString()
    RegistrationDocument.CNH -> cnh?.error.toString()
    RegistrationDocument.CNH_RG -> if (cnh != null) cnh?.error.toString() else rg?.error.toString()
    RegistrationDocument.Bike -> bike?.status.toString()
}

/**
 * Returns how many times the document was refused, "1" for documents without a count
 * @param doc Desired document
 * @see RegistrationDocument
 */
fun Registration.refusedCount(doc: RegistrationDocument) = when(doc) {
    // RegisterType has no branch here and falls to the else, so it always reports "1"; an absent
    // document reports "null".
    RegistrationDocument.Email -> email?.refusedCount.toString()
    RegistrationDocument.Phone -> phone?.refusedCount.toString()
    RegistrationDocument.EmailContact -> email_contact?.refusedCount.toString()
    RegistrationDocument.WorkAreas -> workAreas?.refusedCount.toString()
    RegistrationDocument.Address -> address?.refusedCount.toString()
    RegistrationDocument.Vehicle -> vehicles?.refusedCount.toString()
    RegistrationDocument.Selfie -> selfie?.refusedCount.toString()
    RegistrationDocument.SelfieWithoutDocument -> selfie?.refusedCount.toString()
    RegistrationDocument.CNH -> cnh?.refusedCount.toString()
    RegistrationDocument.CNH_RG -> if (cnh != null) cnh?.refusedCount.toString() else rg?.refusedCount.toString()
    RegistrationDocument.Bike -> bike?.refusedCount.toString()
    else -> "1"
}

/**
 *  Return the style for a status
 *  @param doc Desired document
 *  @return style resource
 *  @see RegistrationDocument
 *  @see R.style
 */
fun Registration.statusStyle(doc: RegistrationDocument): Int {
    return (when(doc) {
        RegistrationDocument.RegisterType -> registerType
        RegistrationDocument.Email -> email
        RegistrationDocument.Phone -> phone
        RegistrationDocument.EmailContact -> email_contact
        RegistrationDocument.WorkAreas -> workAreas
        RegistrationDocument.Address -> address
        RegistrationDocument.Vehicle -> vehicles
        RegistrationDocument.Selfie -> selfie
        RegistrationDocument.SelfieWithoutDocument -> selfie
        RegistrationDocument.CNH -> cnh
        // Here RG takes precedence as soon as its value is set, and CNH is used otherwise.
        RegistrationDocument.CNH_RG -> if (rg?.value != null) rg else cnh
        RegistrationDocument.Bike -> bike
    })?.status?.let {
        when(it) {
            "verificando" -> R.style.RegistrationItem_Validation_Verifying
            "pendente" -> R.style.RegistrationItem_Validation_Pending
            "válido" -> R.style.RegistrationItem_Validation_Valid
            "recusado" -> R.style.RegistrationItem_Validation_Rejected
            else -> R.style.RegistrationItem_Validation_Blank
        }
    } ?: R.style.RegistrationItem_Validation_Pending
}

