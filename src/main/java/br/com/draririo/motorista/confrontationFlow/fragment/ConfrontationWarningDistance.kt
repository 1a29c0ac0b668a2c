package br.com.draririo.motorista.confrontationFlow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.confrontationFlow.ConfrontationFlowViewModel
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationStep
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.WarningDistanceCardsFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.ElectronicFenceStringsRepository
import br.com.draririo.motorista.utils.safeNavigate
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ConfrontationWarningDistance : Fragment() {

    private var _binding: WarningDistanceCardsFragmentBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    /**
     * Shared with the whole activity, so the step index and step list are the same ones the other
     * confrontation screens see.
     */
    private val viewModel: ConfrontationFlowViewModel by activityViewModels()
    private val remote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = WarningDistanceCardsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAction()
        observeActualStep()
    }

    private fun observeActualStep() {
        viewModel.actualStepIndex.observe(viewLifecycleOwner) {
            if(it != null){
                // When the steps list is missing, get yields null, which also differs from the
                // fence warning, so the flow returns to the stepper manager.
                if (viewModel.steps.value?.get(it) != ConfrontationStep.WARNING_ELECTRIC_FENCE) {
                    findNavController().safeNavigate(R.id.confrontationStepperManagerFragment)
                }
            }
        }
    }

    private fun setAction() {
        // Registered disabled, so the back press keeps its default behaviour
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) {
        }

        // Title & description configuration by GPS Accuracy
        when(viewModel.hasNotExpectedGeolocation.value){
            // A null accuracy flag matches neither branch and leaves the layout's own texts.
            true -> {
                binding.wdfTitleMessage.text = ElectronicFenceStringsRepository.electronicFenceStringsCache.gpsLowAccuracyTitle
                binding.wdfDescriptionText.text = ElectronicFenceStringsRepository.electronicFenceStringsCache.gpsLowAccuracyText
            }
            false -> {
                binding.wdfTitleMessage.text = ElectronicFenceStringsRepository.electronicFenceStringsCache.hasGeolocationTitle
                binding.wdfDescriptionText.text = ElectronicFenceStringsRepository.electronicFenceStringsCache.hasGeolocationText
            }
            else -> {}
        }
        binding.buttonWarningYes.setOnClickListener {
            (activity as BaseActivity?)?.trackEvent("button_warning_yes_frag", "origin_list")
            // Posted to the view's queue so the step change runs after the click returns; if the
            // view is already gone, the step is not advanced.
            view?.post { viewModel.jumpNextStep() }
        }
        binding.buttonWarningNo.setOnClickListener {
            (activity as BaseActivity?)?.trackEvent("button_warning_no_frag", "origin_list")
            // Declining closes the whole activity, not just this step.
            activity?.finish()
        }
    }
}
