package br.com.draririo.motorista.candidateRegistration.editRegistration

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
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.PersonAddress

class EditCepHubFragment : TextHubFragment(
        R.string.cep_input,
        RegistrationViewModel.RegistrationStep.postalCode,
        R.id.action_editCepHubFragment_to_addressHubFragment2,
        R.drawable.ic_hub_brazil,
        InputType.TYPE_CLASS_NUMBER,
        RegistrationViewModel.RegistrationStepSupport.ADDRESS_REGISTRATION) {
    private val mask = Mask()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When icsDriverApproved is true the data comes from the host, which must then be a
        // UserProfileActivity or the cast throws.
        val candidateRegistration = if (registration.icsDriverApproved.value == true) (requireActivity() as UserProfileActivity).driverRegistration
        else registration.registerData.value
        setupCepMask()
        binding.input.hint = getString(R.string.cep_description)
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Next is enabled for eight digits with an optional hyphen after the fifth, e.g.
                // 12345-678 or 12345678.
                binding.next.isEnabled = s?.matches("[0-9]{5}-?[0-9]{3}".toRegex()) == true
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // Prefill only when an address status is present and not "pendente"; the value must then
        // be a PersonAddress.
        if (candidateRegistration?.address?.status.isNullOrEmpty().not() &&
                candidateRegistration?.address?.status != "pendente") {
            binding.input.setText((candidateRegistration?.address?.value as PersonAddress).postalCode.toString())

        }
        binding.txtUnknowedPostalCode.visibility = View.GONE
        binding.next.setOnClickListener {
            (activity as BaseActivity?)?.trackEvent("button_confirm_edit_cep_hub_frag", "origin_list")
            registration.registrationInfo[registrationInfoKey] = binding.input.text.toString()
            registration.findCEP().observe(viewLifecycleOwner) {
                when (it) {
                    is Result.Success -> {
                        // On success the stored code drops the hyphen, e.g. 12345-678 becomes
                        // 12345678.
                        registration.registrationInfo[registrationInfoKey] = binding.input.text.toString().replace("-", "")
                        // A null field from the lookup is stored as the text "null" by these
                        // templates.
                        registration.registrationInfo[RegistrationViewModel.RegistrationStep.state] = "${it.data?.uf}"
                        registration.registrationInfo[RegistrationViewModel.RegistrationStep.city] = "${it.data?.city}"
                        registration.registrationInfo[RegistrationViewModel.RegistrationStep.neighborhood] = "${it.data?.neighborhood}"
                        registration.registrationInfo[RegistrationViewModel.RegistrationStep.street] = "${it.data?.street}"
                        // Navigation is posted to the view's queue, so it runs after this observer
                        // callback returns.
                        view.post {
                            val navController = findNavController()
                            if (navController.currentDestination?.getAction(destinationId) != null) {
                                navController.navigate(destinationId)
                            }
                        }
                    }
                    is Result.Error -> {
                        Toast.makeText(context, R.string.cep_not_registred, Toast.LENGTH_SHORT).show()
                    }
                    Result.Loading -> {}
                }
            }
        }
    }

    private fun setupCepMask() {
        binding.input.addTextChangedListener(
                mask.mask(binding.input, "#####-###")
        )
    }
}
