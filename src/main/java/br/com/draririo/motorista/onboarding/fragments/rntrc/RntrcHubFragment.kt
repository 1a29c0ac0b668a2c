package br.com.draririo.motorista.onboarding.fragments.rntrc

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.candidateRegistration.hub.TextHubFragment
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus

class RntrcHubFragment : TextHubFragment(
    R.string.rntrc_input,
    RegistrationViewModel.RegistrationStep.candidateName,
    R.id.action_rntrcHubFragment_to_onboarding_stepper_fragment,
    R.drawable.ic_credit_card,
    inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
    registerStep = RegistrationViewModel.RegistrationStepSupport.NAME
) {

    val onboardingViewModel by activityViewModels<OnboardingViewModel>()

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.txtUnknowedPostalCode.visibility = View.INVISIBLE
            binding.input.hint = getString(R.string.rntrc_hint)

            binding.input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(inputWord: Editable?) {
                    // Next is enabled only for non-empty text of at most 100 characters. Null or
                    // empty text disables it.
                    binding.next.isEnabled = inputWord != null && inputWord.isNotEmpty() && inputWord.length <= 100
                }

                override fun beforeTextChanged(inputWord: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(inputWord: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            binding.txtUnknowedPostalCode.visibility = View.GONE

               binding.next.setOnClickListener {
                    // Clicking with empty input shows a toast and uploads nothing.
                    if (binding.input.text.isNullOrEmpty()) {
                        Toast.makeText(context, "Digite o número RNTRC", Toast.LENGTH_SHORT).show()
                    } else {
                        // Uploaded as registration -> rntrc, with the status already set to
                        // "válido".
                        val field = WithStatus<String>().apply {
                            status = "válido"
                            value = binding.input.text.toString()
                        }
                        val data = mapOf(
                            "registration" to mapOf(
                                "rntrc" to field.removeNullValues()
                            )
                        )

                        // Only Success navigates. Any other result leaves the user on this screen.
                        // Each click registers another observer.
                        registration.uploadField(data).observe(viewLifecycleOwner) {

                            when (it) {
                                is Result.Success -> {
                                    // Navigation is posted so that it runs after the observer
                                    // callback returns.
                                    view.post {
                                        navigateToDestination()
                                    }
                                }
                                else -> {}
                            }
                        }

                    }

                }

            setAbstainOption()

        }


    internal fun navigateToDestination(){
        navigateSafe(destinationId)
    }

    // Lets the user skip the current step when it isn't required
    private fun setAbstainOption(){
        binding.run {
            // Required step: the abstain option is hidden and its listener cleared. Optional step:
            // it is shown and clickable.
            if (onboardingViewModel.checkActualStepIsRequired()) {
                abstainData.visibility = View.GONE
                abstainData.setOnClickListener(null)
            } else {
                abstainData.visibility = View.VISIBLE
                abstainData.setOnClickListener {
                    // If actualStep or its keyField is null, the click does nothing.
                    onboardingViewModel.actualStep.value.let {
                        it?.keyField?.let {
                            onboardingViewModel.abstainFieldStatus(it).observe(viewLifecycleOwner) {result->
                                when (result) {
                                    is Result.Success -> {
                                        // If the view is already gone, the navigation is skipped.
                                        view?.post {
                                            navigateToDestination()

                                        }
                                    }

                                    else -> {}
                                }
                            }
                        }

                    }


                }
            }
        }
    }
}
