package br.com.draririo.motorista.documents.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.fragment.app.activityViewModels

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.hub.TextHubFragment
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus

class UpdateRntrcHubFragment : TextHubFragment(
    R.string.rntrc_input,
    RegistrationViewModel.RegistrationStep.candidateName,
    R.id.action_updateRntrcHubFragment_to_updateAnttRequestHubFragment,
    R.drawable.ic_credit_card,
    InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
    RegistrationViewModel.RegistrationStepSupport.NAME
) {

    val onboardingViewModel by activityViewModels<OnboardingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtUnknowedPostalCode.visibility = View.INVISIBLE
        binding.input.hint = getString(R.string.rntrc_hint)
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Next stays enabled only for 1 to 100 characters. It is recomputed on each edit,
                // not when the view is created.
                binding.next.isEnabled = s != null && s.length > 0 && s.length <= 100
            }
        })
        binding.txtUnknowedPostalCode.visibility = View.GONE

        binding.next.setOnClickListener(View.OnClickListener {
            // This is checked again here because the enabled state is only refreshed after an
            // edit.
            if (binding.input.text == null || binding.input.text?.isEmpty() == true) {
                Toast.makeText(context, "Digite o número RNTRC", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            val data = WithStatus<Any?>()
            data.status = "válido"
            data.value = binding.input.text.toString()
            // The value is stored with status válido. The write result is not observed, so the
            // navigation below neither waits for it nor depends on its success.
            registration.uploadField(
                mapOf(
                    "registration" to mapOf(
                        "rntrc" to data.removeNullValues()
                    )
                )
            )
            (activity as? BaseActivity)?.trackEvent("button_confirm_alias_rntrc_hub_frag", "origin_list")
            // This runs right after tracking, whether or not the write has finished.
            navigateSafe(destinationId)
        })
    }
}
