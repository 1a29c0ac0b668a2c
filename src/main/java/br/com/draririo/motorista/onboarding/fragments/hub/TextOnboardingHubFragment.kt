package br.com.draririo.motorista.onboarding.fragments.hub

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.databinding.FragmentHubTextOnboardingBinding
import br.com.draririo.motorista.onboarding.enums.OnboardingStepEnum
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

open class TextOnboardingHubFragment(
    val descriptionId: Int,
    val onboardingInfoKey: OnboardingStepEnum,
    val destinationId: Int,
    val iconId: Int,
    val helperTextId: Int,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val textSize: Int = 0,
    private val onboardingStepSupport: RegistrationViewModel.RegistrationStepSupport
) : Fragment() {

    private var _binding: FragmentHubTextOnboardingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.getRemote() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHubTextOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageTextRegistration.setImageResource(iconId)
        // Tapping the end drawable toggles the helper text
        binding.input.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 is the right-hand compound drawable, so the input must have one set, or
                // this lookup fails on the first tap.
                if (event.rawX >= (binding.input.right - binding.input.compoundDrawables[2].bounds.width())) {
                    binding.inputLayout.isHelperTextEnabled = !binding.inputLayout.isHelperTextEnabled
                    if (binding.inputLayout.isHelperTextEnabled) {
                        binding.inputLayout.helperText = getString(helperTextId)
                    } else {
                        binding.inputLayout.helperText = ""
                    }
                }
            }
            // Returning false lets the EditText still handle the touch itself, so focus and cursor
            // placement keep working.
            false
        }
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.next.isEnabled = s != null && s.length == textSize
            }
        })
        binding.inputDescription.text = requireContext().getText(descriptionId)
        binding.input.apply {
            // The length filter caps input at textSize, so the Next check below passes only once
            // the field is full. With the default of 0 nothing can be typed and only empty text
            // enables Next.
            filters += InputFilter.LengthFilter(this@TextOnboardingHubFragment.textSize)
            setInputType(this@TextOnboardingHubFragment.inputType)
        }
        onboardingViewModel.userData.observe(viewLifecycleOwner) {
            when (onboardingInfoKey) {
                // Because the watcher is already attached, this setText also re-evaluates Next for
                // the stored value.
                OnboardingStepEnum.PIS -> binding.input.setText(it?.registration?.pis?.value)
                else -> {}
            }
        }
        binding.next.setOnClickListener {
            val status = WithStatus<String>()
            status.status = "válido"
            status.value = "${binding.input.text}"
            // This yields {"registration": {keyField: status}}, with the status's null fields
            // dropped.
            val map = mapOf("registration" to mapOf(onboardingInfoKey.keyField to status.removeNullValues()))
            onboardingViewModel.uploadField(map).observe(viewLifecycleOwner) {
                if (it is Result.Success) {
                    // Posting defers navigation until this observer callback has returned.
                    view.post { navigateToDestination() }
                }
            }
        }
        binding.whatsAppSupport?.visibility = View.GONE
        // Next starts as the length check gives for the current text. The text watcher takes over
        // from the first change, including the prefilled PIS value set by the observer.
        binding.next.isEnabled = binding.input.text?.length == textSize
        setAbstainOption()
    }

    fun navigateToDestination() {
        navigateSafe(destinationId)
    }

    private fun setAbstainOption() {
        // Required steps hide the abstain option and drop its listener, so a stale click cannot
        // skip the field.
        if (onboardingViewModel.checkActualStepIsRequired()) {
            binding.abstainData.isGone = true
            binding.abstainData.setOnClickListener(null)
        } else {
            binding.abstainData.isVisible = true
            binding.abstainData.setOnClickListener {
                onboardingViewModel.abstainFieldStatus(onboardingInfoKey.keyField).observe(viewLifecycleOwner) {
                    if (it is Result.Success) {
                        // If the view is already destroyed, the safe call skips navigation.
                        view?.post { navigateToDestination() }
                    }
                }
            }
        }
    }
}
