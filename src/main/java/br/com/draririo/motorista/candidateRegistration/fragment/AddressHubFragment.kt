package br.com.draririo.motorista.candidateRegistration.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentHubAdressBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.PersonAddress
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.hideNull
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AddressHubFragment : Fragment() {

    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    private var _binding: FragmentHubAdressBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`. Access outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var requiredList: List<TextInputEditText>
    val registration: RegistrationViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHubAdressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requiredList = mutableListOf()

        binding.cepInputText.setText(registration.registrationInfo[RegistrationViewModel.RegistrationStep.postalCode]?.uppercase())
        binding.stateInputText.setText(registration.registrationInfo[RegistrationViewModel.RegistrationStep.state]?.uppercase())
        binding.cityInputText.setText(registration.registrationInfo[RegistrationViewModel.RegistrationStep.city]?.uppercase())
        binding.neighborhoodInputText.setText(registration.registrationInfo[RegistrationViewModel.RegistrationStep.neighborhood]?.uppercase())
        binding.numberInputText.setText(registration.registrationInfo[RegistrationViewModel.RegistrationStep.number]?.uppercase())
        binding.complementInputText.setText(registration.registrationInfo[RegistrationViewModel.RegistrationStep.complement]?.uppercase())

        // Stored address only overrides the prefilled fields while the driver is not yet approved,
        // and only when its status is exactly "válido". It can arrive after the prefill above and
        // replace it.
        if(registration.icsDriverApproved.value != true){
            registration.drivers.observe(viewLifecycleOwner){driver->
                driver?.registration?.address?.let { personAddress ->
                    personAddress.status.takeUnless { it.isNullOrEmpty() }?.let { status ->
                        if (status == "válido") {
                            val info = personAddress.value
                            // `toString()` on a null property gives the text "null", and that
                            // string is what `hideNull` receives.
                            binding.cepInputText.setText(hideNull(info?.postalCode.toString()).uppercase())
                            binding.stateInputText.setText(hideNull(info?.state.toString()).uppercase())
                            binding.streetInputText.setText(hideNull(info?.street.toString()).uppercase())
                            binding.cityInputText.setText(hideNull(info?.city.toString()).uppercase())
                            binding.neighborhoodInputText.setText(hideNull(info?.neighborhood.toString()).uppercase())
                            binding.numberInputText.setText(hideNull(info?.number.toString()).uppercase())
                            binding.complementInputText.setText(hideNull(info?.complement.toString()).uppercase())
                            // Only the postal code is written back to `registrationInfo`, so it is
                            // the value the confirm click prefers over the CEP field.
                            registration.registrationInfo[RegistrationViewModel.RegistrationStep.postalCode] = hideNull(info?.postalCode.toString()).uppercase()
                        }
                    }
                }
            }
        }

        val helpButtonEnabled = remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterHelpButton)
        // The remote config flag decides whether the help button is shown and wired.
        if (helpButtonEnabled) {
            binding.whatsAppSupportAddressConfirmation.visibility = View.VISIBLE
            binding.whatsAppSupportAddressConfirmation.setOnClickListener {
                activity?.let {
                    // Does nothing when `regSupport` is null or the fragment is detached.
                    registration.regSupport?.askForHelp(activity = it, regStep = RegistrationViewModel.RegistrationStepSupport.CONFIRM_ADDRESS)
                }
            }
        }else{
            binding.whatsAppSupportAddressConfirmation.visibility = View.GONE
        }

        // The CEP input is hidden when there is no postal code to show.
        binding.cepInput.visibility = if (binding.cepInputText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.next.isEnabled = true
        val redColor = ColorStateList.valueOf(resources.getColor(R.color.red_button_activate_localization))
        val whiteColor = ColorStateList.valueOf(resources.getColor(R.color.white))
        // The button is disabled until `endLoading`, so repeated taps cannot start a second
        // upload.
        binding.next.blockingClickListener {
            startLoading()
            (activity as BaseActivity?)?.trackEvent("button_confirm_address_hub_frag", "origin_list")
            val postalCode: String? = registration.registrationInfo[RegistrationViewModel.RegistrationStep.postalCode]
            val addressWithStatus = WithStatus<PersonAddress>()
            addressWithStatus.value = PersonAddress(
                city = "${binding.cityInputText.text}",
                complement = "${binding.complementInputText.text}",
                neighborhood = "${binding.neighborhoodInputText.text}",
                number = "${binding.numberInputText.text}",
                postalCode = postalCode ?: "${binding.cepInputText.text}",
                state = "${binding.stateInputText.text}",
                street = "${binding.streetInputText.text}"
            )
            addressWithStatus.status = "válido"
            finish(addressWithStatus.value)
        }

        // Fields that must be filled before the address can be confirmed
        requiredList = mutableListOf(
            binding.cepInputText,
            binding.stateInputText,
            binding.cityInputText,
            binding.neighborhoodInputText,
            binding.streetInputText,
            binding.numberInputText
        )
        // Required fields get a smaller text size while empty and 18 once they hold text. The size
        // is updated on every edit.
        requiredList.forEach { editText ->
            editText.textSize =
                if (editText.text?.isEmpty() == true)
                    14f else 18f
            editText.addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(p0: Editable?) {
                    editText.textSize =
                        if (p0?.isEmpty() == true)
                            12f else 18f
                }
            })
        }

    }

    private fun startLoading() {
        binding.next.isEnabled = false
        binding.pbProgressAddress.visibility = View.VISIBLE
    }

    private fun endLoading() {
        binding.next.isEnabled = true
        binding.pbProgressAddress.visibility = View.GONE
    }

    private fun finish(personAddress: PersonAddress?) {
        val red = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                R.color.red_button_activate_localization,
                null
            )
        )
        val bg = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                R.color.white, null
            )
        )

        // Fields are checked in list order. Each checked field is reset to white first, and the
        // loop stops at the first empty one.
        for (editText in requiredList) {
            editText.let { ViewCompat.setBackgroundTintList(it, bg) }
            if (editText.text.isNullOrEmpty()) {
                editText.error = resources.getString(R.string.required_field)
                editText.let { ViewCompat.setBackgroundTintList(it, red) }
                if (editText == binding.cepInputText) binding.cepInput.visibility = View.VISIBLE
                editText.requestFocus()
                editText.visibility = View.VISIBLE
                // The button is re-enabled here because no upload runs and the observer that would
                // call `endLoading` is never attached.
                endLoading()
                return
            }
        }

        val addressWithStatus = WithStatus<PersonAddress>()
        addressWithStatus.value = personAddress
        addressWithStatus.status = "válido"
        // The upload only starts while a view exists, since its observer is tied to
        // `viewLifecycleOwner`.
        view?.let {
            registration.uploadField(mapOf("registration" to mapOf("address" to addressWithStatus.removeNullValues()))).observe(viewLifecycleOwner) { result ->
                endLoading()
                when (result) {
                    is Result.Success -> {
                        // A null approval value is treated like false and leads back to the
                        // stepper.
                        when (registration.icsDriverApproved.value) {
                            true -> {
                                // Posting runs navigation after this observer callback returns,
                                // and it is skipped if the view is already gone.
                                view?.post {
                                    findNavController().navigate(R.id.action_addressHubFragment2_to_userProfileFragment)
                                }
                            }
                            else -> {
                                view?.post {
                                    navigateSafe(R.id.steperFragment)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

}

/**
 * Maps a stored address to a location request; the country is always "Brasil", whatever the
 * address holds.
 */
fun PersonAddress.toLocationRequest() = LocationWS(
    street = this.street,
    number = this.number,
    city = this.city,
    state = this.state,
    country = "Brasil",
    postalcode = this.postalCode,
    neighbourhood = this.neighborhood
)
