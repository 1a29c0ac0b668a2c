package br.com.draririo.motorista.onboarding.fragments.requireUserDocuments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.documents.adapters.DocumentRequirementsAdapter
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentRequireUserDocumentsBinding
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel

class RequireUserDocumentsFragment : Fragment() {

    private var _binding: FragmentRequireUserDocumentsBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private val onboardingViewModel by activityViewModels<OnboardingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRequireUserDocumentsBinding.inflate(inflater, container, false)

        // The adapter is rebuilt on every userVehicles emission. The emitted value is ignored, and
        // the list is read from listDocumentsRequirementsByDriverCategory instead.
        onboardingViewModel.userVehicles.observe(viewLifecycleOwner){
            val adapter = DocumentRequirementsAdapter(inflater, onboardingViewModel.getListDocumentsRequirementsByDriverCategory())
            binding.documentsRv.adapter = adapter
            binding.documentsRv.layoutManager = LinearLayoutManager(context)
        }


        binding.documentsRvButtonConfirm.setOnClickListener {
            // The checked flag is set before navigating back to the stepper.
            onboardingViewModel.requireDocumentChecked.value = true
            navigateSafe(R.id.onboarding_stepper_fragment)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here.
        _binding = null
    }
}
