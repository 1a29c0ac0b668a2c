package br.com.draririo.motorista.candidateRegistration.hub

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentHubTextBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

open class TextHubFragment(
    val descriptionId: Int,
    val registrationInfoKey: RegistrationViewModel.RegistrationStep,
    val destinationId: Int,
    val iconId: Int,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    private val registerStep: RegistrationViewModel.RegistrationStepSupport
) : Fragment() {
    private var _binding: FragmentHubTextBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!
    val registration: RegistrationViewModel by activityViewModels()
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHubTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Screen setup and navigation
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageTextRegistration.setImageResource(iconId)
        binding.imageTextRegistration.isVisible = descriptionId != R.string.state_input_description
        binding.inputDescription.text = requireContext().getText(descriptionId)
        binding.input.inputType = inputType
        binding.input.setText(registration.registrationInfo[registrationInfoKey])
        binding.next.setOnClickListener {
            // Saved to the activity-scoped view model before navigating, so the next screen and a
            // return here see the entry.
            registration.registrationInfo[registrationInfoKey] = binding.input.text.toString()
            // Navigation runs after the click is handled. navigateSafe drops it once this view's
            // destination is no longer current, so repeated taps navigate only once.
            view.post {
                navigateSafe(destinationId)
            }
        }
        if (remoteConfig.getBoolean(RemoteConfigKeys.enableRegisterHelpButton)) {
            binding.whatsAppSupport.isVisible = true
            binding.whatsAppSupport.setOnClickListener {
                // Ignored when detached from the activity or when no support handler is set.
                activity?.let { activity ->
                    registration.regSupport?.askForHelp(activity, this.registerStep)
                }
            }
        } else {
            binding.whatsAppSupport.isVisible = false
        }
        // Only ever enables. With no saved value the button keeps the state set by the layout.
        if (!registration.registrationInfo[registrationInfoKey].isNullOrEmpty()) {
            binding.next.isEnabled = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
