package br.com.draririo.motorista.candidateRegistration.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.candidateRegistration.editRegistration.isEmailValid
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.dialogs.DefaultInfoDialog
import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.authentication.login.Welcome
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.EmailRegistrationBinding
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.succeeded
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Collects the driver's contact email, either the login email or another one, then moves to the
 * stepper. It handles Google sign-in when no user is signed in.
 */
class EmailRegistrationFragment : Fragment() {

    private var _binding: EmailRegistrationBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Access outside that window throws.
     */
    private val binding get() = _binding!!

    private var driversObserved = false

    private var approvedDialogShown = false

    val registration: RegistrationViewModel by activityViewModels()

    val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfigSingleton.remote
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = EmailRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        process()

        startRegistrationDriversListener()

        // The help button appears only when the remote config flag is true.
        if (remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterHelpButton)) {
            binding.whatsAppSupport?.isVisible = true

            binding.whatsAppSupport?.setOnClickListener {
                activity?.let {
                    registration.regSupport?.askForHelp(it, RegistrationViewModel.RegistrationStepSupport.EMAIL)
                }
            }
        } else {
            binding.whatsAppSupport?.isGone = true
        }

        binding.btnNextEmailRegistration.setOnClickListener {
            val status = WithStatus<String>()
            val text = binding.anotherEmailInputText.text.toString()
            // An empty field uploads nothing.
            if (text.isEmpty()) return@setOnClickListener
            status.status = "válido"
            status.value = binding.anotherEmailInputText.text.toString()

            registration.uploadField(
                mapOf(
                    "registration" to mapOf(
                        "email_contact" to status.removeNullValues()
                    )
                )
            ).observe(viewLifecycleOwner) { result ->
                if (result.succeeded) {
                    process()
                }
            }
        }

        binding.sameEmailContact.setOnClickListener {
            val status = WithStatus<String>()
            status.status = "válido"
            // As in the other uploads, a missing user or email becomes the text "null".
            status.value = FirebaseAuth.getInstance().currentUser?.email.toString()

            (activity as BaseActivity?)?.trackEvent("button_confirm_email_contact_email_registration_frag", "origin_list")

            registration.uploadField(
                mapOf(
                    "registration" to mapOf(
                        "email_contact" to status.removeNullValues()
                    )
                )
            ).observe(viewLifecycleOwner) { result ->
                if (result.succeeded) {
                    process()
                }
            }
        }

        // With no signed-in user, this replaces the Next listener set above, so the button starts
        // Google sign-in instead of saving a contact email. It must stay after that assignment.
        if (FirebaseAuth.getInstance().currentUser == null) {
            binding.btnNextEmailRegistration.setOnClickListener {

                (activity as BaseActivity?)?.trackEvent("button_auth_google_email_registration_frag", "origin_list")

                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(
                    AuthUI.getInstance().createSignInIntentBuilder()
                        .setAvailableProviders(arrayListOf(AuthUI.IdpConfig.GoogleBuilder().build()))
                        .setLogo(R.drawable.ic_white_ics_logo)
                        .setIsSmartLockEnabled(false)
                        .setTheme(R.style.FireAuthTheme)
                        .build(),
                    1,
                    Bundle()
                )
            }
        } else {
            firebaseDriver().addOnSuccessListener {
                // This local shadows the view model property, hence the this.registration below.
                val registration = it.toObject(Driver::class.java)?.registration
                // A driver document without registration data leaves registerData unchanged.
                if (registration != null) {
                    this.registration.registerData.postValue(registration)
                }
            }
        }
    }

    private fun setEmailContact() {
        binding.contactEmailLayout?.isVisible = true
        binding.btnNextEmailRegistration?.text = getString(R.string.cadastrar)
        // The button starts enabled only for non-empty text. After any edit it is enabled only
        // when isEmailValid accepts the text.
        binding.btnNextEmailRegistration?.isEnabled = binding.anotherEmailInputText.length()>0
        binding.textView3?.isInvisible = true
        binding.selectEmail?.text = Html.fromHtml(
            getString(R.string.same_email, FirebaseAuth.getInstance().currentUser?.email.toString())
        )

        binding.anotherEmailInputText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.btnNextEmailRegistration.isEnabled =
                    isEmailValid(binding.anotherEmailInputText.text.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // This replaces the earlier Next listener. There is no empty check here because the button
        // is enabled only while the field holds a valid email.
        binding.btnNextEmailRegistration?.setOnClickListener {
            val status = WithStatus<String>()
            status.status = "válido"
            status.value = binding.anotherEmailInputText.text.toString()

            registration.uploadField(
                mapOf(
                    "registration" to mapOf(
                        "email_contact" to status.removeNullValues()
                    )
                )
            ).observe(viewLifecycleOwner) { result ->
                if (result is Result.Success) {
                    process()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // A cancelled or failed sign-in leaves no current user, so nothing further runs.
                FirebaseAuth.getInstance().currentUser ?: return

                // process() starts the driver listener only once and observes the drivers updates.
                process()
            }
        }
    }

    private fun startRegistrationDriversListener() {
        registration.drivers.observe(viewLifecycleOwner) { driver ->
            driver ?: return@observe
            val reg = driver.registration

            if (driver.icsApproved) {
                driverApprovedDialog()
                return@observe
            }

            // Until the login email is marked "válido", every registration field is reset to
            // "pendente" and the status to INCOMPLETE. The login email is then stored as "válido".
            if (reg?.email?.status != "válido") {
                val pending = WithStatus<String>()
                pending.status = "pendente"
                val email = WithStatus<String>()
                email.status = "válido"
                // If there is no user or no email, toString on the null gives the text "null".
                email.value = FirebaseAuth.getInstance().currentUser?.email.toString()

                registration.uploadField(
                    mapOf(
                        "registration" to mapOf(
                            "registerType" to pending.removeNullValues(),
                            "cnh" to pending.removeNullValues(),
                            "alias" to pending.removeNullValues(),
                            "email" to email.removeNullValues(),
                            "email_contact" to pending.removeNullValues(),
                            "phone" to pending.removeNullValues(),
                            "vehicles" to pending.removeNullValues(),
                            "selfie" to pending.removeNullValues(),
                            "address" to pending.removeNullValues(),
                            "workAreas" to pending.removeNullValues(),
                            "status" to RegisterStatus.INCOMPLETE
                        )
                    )
                ).observe(viewLifecycleOwner) { result ->
                    if (result.succeeded) {
                        process()
                    }
                }
            }

            // Whenever the view model holds a non-empty registerType, it is uploaded again as
            // "válido" on each drivers emission.
            if (!registration.registerType.isNullOrEmpty()) {
                val registerType = WithStatus<String>()
                registerType.value = registration.registerType
                registerType.status = "válido"

                registration.uploadField(
                    mapOf(
                        "registration" to mapOf(
                            "registerType" to registerType.removeNullValues()
                        )
                    )
                ).observe(viewLifecycleOwner) { result ->
                    if (result.succeeded) {
                        process()
                    }
                }
            }
        }
    }

    internal fun process() {
        // Vehicle categories load when absent, before the sign-in check, so they load even when
        // signed out.
        if (registration.vehicleCategory.value?.categories.isNullOrEmpty()) {
            registration.startVehicleCategories()
        }

        // Everything below needs a signed-in user.
        FirebaseAuth.getInstance().currentUser ?: return
        if (registration.drivers.value == null) registration.initDriverListener()

        // A single observer per view handles every later emission.
        if (driversObserved) return
        driversObserved = true

        registration.drivers.observe(viewLifecycleOwner) { driver ->
            val reg = driver?.registration

            reg?.workAreas?.let {
                registration.workAreas.postValue(it)
            }

            // An approved driver gets the blocking dialog and is never navigated forward.
            if (driver?.icsApproved == true) {
                driverApprovedDialog()
                return@observe
            }

            // The stepper opens only once the contact email is "válido". Otherwise the
            // contact-email form is shown.
            if (reg?.email_contact?.status != "válido") {
                setEmailContact()
            } else {
                navigateSafe(R.id.steperFragment)
            }
        }
    }

    private fun driverApprovedDialog() {
        val dialog = DefaultInfoDialog.newInstance(
            tittle = getString(R.string.driver_is_approved),
            iconId = R.drawable.ic_happy_face_green,
            content = getString(R.string.driver_is_approved_info),
            idColorTittle = ResourcesCompat.getColor(resources, R.color.green_success, null),
            cancelable = false
        )

        // Without an attached activity, no dialog is shown.
        activity?.let {
            if (approvedDialogShown) return@let
            approvedDialogShown = true
            dialog.show(
                object : DefaultInfoDialogAction {
                    override fun onClickButton(view: View) {
                        // Both the Firebase session and the AuthUI session are ended and cached
                        // driver data is cleared before returning to Welcome.
                        FirebaseAuth.getInstance().signOut()
                        AuthUI.getInstance().signOut(it)
                        DriverRepository.clean()
                        it.finish()
                        startActivity(Intent(it, Welcome::class.java))
                        dialog.dismiss()
                    }
                },
                it.supportFragmentManager,
                "DefaultInfoDialog"
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the view.
        _binding = null
        driversObserved = false
    }
}
