package br.com.draririo.motorista.candidateRegistration.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.UserProfileActivity
import br.com.draririo.motorista.authentication.utils.Mask
import br.com.draririo.motorista.candidateRegistration.hub.TextHubFragment
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.PersonAddress
import br.com.draririo.motorista.utils.blockingClickListener

class CepHubFragment() : TextHubFragment(
    descriptionId = R.string.cep_input,
    registrationInfoKey = RegistrationViewModel.RegistrationStep.postalCode,
    destinationId = R.id.addressHubFragment,
    iconId = R.drawable.ic_hub_brazil,
    inputType = InputType.TYPE_CLASS_NUMBER,
    registerStep = RegistrationViewModel.RegistrationStepSupport.ADDRESS_REGISTRATION,
) {

    private val mask = Mask()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An approved driver's data comes from the host UserProfileActivity, so the cast fails
        // under any other host; otherwise registerData is used.
        val driverData =
            if (registration.icsDriverApproved.value == true)
                (requireActivity() as UserProfileActivity).driverRegistration
            else registration.registerData.value
        setupCepMask()
        binding.input.hint = getString(R.string.cep_description)
        this.binding.input.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.next.isEnabled =  s?.let{
                    // Accepts eight digits with an optional hyphen after the fifth, e.g.
                    // "01310-100" or "01310100"; null or any other text disables next.
                    it.matches(Regex("[0-9]{5}-?[0-9]{3}"))
                } ?: false
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        driverData?.address?.let {
            // Prefills only when the address status is set and is not "pendente"; the value must
            // then be a PersonAddress or the cast throws.
            if(!it.status.isNullOrEmpty() && it.status != "pendente") binding.input.setText((it.value as PersonAddress).postalCode.toString())
        }
        this.binding.txtUnknowedPostalCode.setOnClickListener {
            view.post {
                findNavController().navigate(destinationId)
            }
            (activity as? BaseActivity)?.trackEvent(
                "button_unknowed_cep_hub_frag",
                "origin_list",
            )
        }
        binding.next.blockingClickListener {
            (activity as? BaseActivity)?.trackEvent(
                "button_confirm_cep_hub_frag",
                "origin_list",
            )
            // The typed text, still with its hyphen, is stored before findCEP is called.
            registration.registrationInfo[registrationInfoKey] = binding.input.text.toString()
            registration.findCEP().observe(viewLifecycleOwner) { fetchedData ->
                if (fetchedData is Result.Success) {
                    // After a successful lookup the hyphen is stripped, e.g. "01310-100" becomes
                    // "01310100".
                    registration.registrationInfo[registrationInfoKey] =
                        binding.input.text.toString().replace("-", "")
                    registration.registrationInfo[RegistrationViewModel.RegistrationStep.state] =
                        fetchedData.data?.uf.toString()
                    registration.registrationInfo[RegistrationViewModel.RegistrationStep.city] =
                        fetchedData.data?.city.toString()
                    registration.registrationInfo[RegistrationViewModel.RegistrationStep.neighborhood] =
                        fetchedData.data?.neighborhood.toString()
                    registration.registrationInfo[RegistrationViewModel.RegistrationStep.street] =
                        fetchedData.data?.street.toString()
                    // Posting defers navigation until the observer callback has returned.
                    view.post {
                        navigateSafe(
                            resId = destinationId,
                        )
                    }
                } else if (fetchedData is Result.Error)
                    // Only an error shows the toast; any other result leaves the screen as it is.
                    Toast.makeText(context, R.string.cep_not_registred, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupCepMask() {
        // Inserts the hyphen after the fifth digit, matching the pattern that enables next.
        binding.input.addTextChangedListener(mask.mask(binding.input, "#####-###"))
    }
}
