package br.com.draririo.motorista.candidateRegistration.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.hub.TextHubFragment
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus

class NameHubFragment : TextHubFragment(
    R.string.name_input,
    RegistrationViewModel.RegistrationStep.candidateName,
    R.id.steperFragment,
    R.drawable.ic_name_icon,
    InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
    RegistrationViewModel.RegistrationStepSupport.NAME
) {
    private var driversObserved = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        driversObserved = false
        binding.txtUnknowedPostalCode.visibility = View.INVISIBLE
        binding.input.hint = getString(R.string.register_name_hint)
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Next is enabled only for 1 to 100 characters; a 101-character name or an empty
                // field disables it.
                binding.next.isEnabled = (s?.isNotEmpty() == true) && (s.length <= 100)
            }
        })
        binding.txtUnknowedPostalCode.visibility = View.GONE

        binding.next.setOnClickListener {
            // The watcher runs only after an edit, so a click before any typing must still be
            // caught here.
            if (binding.input.text.isNullOrEmpty()) {
                Toast.makeText(context, "Digite seu nome", Toast.LENGTH_SHORT).show()
            } else {
                // The alias is marked "válido" at once; this is the status onResume checks to skip
                // the step when returning.
                val alias = WithStatus<String>().apply {
                    status = "válido"
                    value = binding.input.text.toString()
                }
                registration.uploadField(
                    mapOf(
                        "registration" to mapOf(
                            "alias" to alias.removeNullValues()
                        )
                    )
                )
                (activity as BaseActivity?)?.trackEvent(
                    "button_confirm_alias_name_hub_frag",
                    "origin_list"
                )
                navigateSafe(destinationId)
            }
        }
    }

    /**
     * The observer fires with the current driver and on later updates, so the skip can happen
     * after the screen is shown.
     */
    override fun onResume() {
        // Skip this step once the alias is already validated
        if (!driversObserved) {
            driversObserved = true
            registration.drivers.observe(viewLifecycleOwner) { driver ->
                if (driver?.registration?.alias?.status == "válido" && driver?.registration?.alias?.status == "válido")
                    navigateSafe(destinationId)
            }
        }
        // Without loaded driver data there is no alias to ask for, so the step is skipped.
        if (registration.drivers.value == null)
            navigateSafe(destinationId)
        super.onResume()
    }
}
