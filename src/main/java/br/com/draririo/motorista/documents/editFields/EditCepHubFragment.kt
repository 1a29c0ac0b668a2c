package br.com.draririo.motorista.documents.editFields

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.hub.TextHubFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.documents.UserDocumentsActivity
import br.com.draririo.motorista.documents.enum_.DocumentStatusEnum
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.PersonAddress
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus

class EditCepHubFragment : TextHubFragment(
    R.string.cep_input,
    RegistrationViewModel.RegistrationStep.postalCode,
    R.id.action_editCepHubFragment_to_addressHubFragment3,
    R.drawable.ic_hub_brazil,
    inputType = InputType.TYPE_CLASS_NUMBER,
    registerStep = RegistrationViewModel.RegistrationStepSupport.ADDRESS_REGISTRATION
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Approved drivers take the activity's registration; everyone else takes the view model's
        // registration data, which may be null.
        val driverRegistration: Registration? = if (registration.icsDriverApproved.value == true) {
            (requireActivity() as UserDocumentsActivity).driverRegistration
        } else {
            registration.registerData.value
        }

        binding.input.hint = getString(R.string.cep_description)

        binding.input.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Enabled only at exactly 8 characters, so "0131010" (7) and a 9-digit entry both
                // keep Next disabled.
                binding.next.isEnabled = s != null && s.length == 8
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Prefills the CEP only when the address has a non-empty status other than pending. A null
        // registration or address gives a null status and skips this.
        if (driverRegistration?.address?.status.isNullOrEmpty() != true
            && driverRegistration?.address?.status != DocumentStatusEnum.PENDING.value
        ) {
            binding.input.setText(
                ((driverRegistration?.address as WithStatus<PersonAddress?>).value as PersonAddress).postalCode.toString()
            )
        }
        binding.txtUnknowedPostalCode.visibility = View.GONE

        binding.next.setOnClickListener {
            (activity as BaseActivity?)?.trackEvent("button_confirm_edit_cep_hub_frag", "origin_list")
            // The typed CEP is stored before the lookup and again on success.
            registration.registrationInfo.put(
                registrationInfoKey, binding.input.text.toString()
            )
            val result = registration.findCEP()

            // Each click registers a new observer on the LiveData returned by that click's findCEP
            // call.
            result.observe(viewLifecycleOwner) {
                when (it) {
                    is Result.Success -> {
                        registration.registrationInfo.put(
                            registrationInfoKey, binding.input.text.toString()
                        )

                        // A null field is stored as the text "null", because toString() on null
                        // yields "null".
                        registration.registrationInfo.put(
                            RegistrationViewModel.RegistrationStep.state, it.data?.uf.toString()
                        )
                        registration.registrationInfo.put(
                            RegistrationViewModel.RegistrationStep.city, it.data?.city.toString()
                        )

                        registration.registrationInfo.put(
                            RegistrationViewModel.RegistrationStep.neighborhood,
                            it.data?.neighborhood.toString()
                        )

                        registration.registrationInfo.put(
                            RegistrationViewModel.RegistrationStep.street,
                            it.data?.street.toString()
                        )

                        // Navigation is posted to the view's queue instead of running inside the
                        // observer callback.
                        view.post {
                            val navController = this.findNavController()
                            if (navController.currentDestination?.getAction(destinationId) != null) {
                                navController.navigate(destinationId)
                            }
                        }
                    }

                    is Result.Error -> {
                        // On error the user stays on this screen with a short toast.
                        Toast.makeText(
                            context, R.string.cep_not_registred, Toast.LENGTH_SHORT
                        ).show()
                    }
                    Result.Loading -> {}
                }
            }
        }
    }
}
