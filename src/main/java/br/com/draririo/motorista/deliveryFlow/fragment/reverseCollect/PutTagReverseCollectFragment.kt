package br.com.draririo.motorista.deliveryFlow.fragment.reverseCollect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.PutTagReverseCollectFragmentBinding
import br.com.draririo.motorista.utils.safeNavigate

class PutTagReverseCollectFragment : Fragment() {

    private val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()

    private var _binding: PutTagReverseCollectFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: PutTagReverseCollectFragmentBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PutTagReverseCollectFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.putTagUnderstood.setOnClickListener {
            // Navigation does not depend on the checkbox, so the tag screen can be left either
            // way.
            findNavController().safeNavigate(R.id.action_putTagReverseCollectFragment_to_reverseCollectBarcodeFragment)
        }

        // Sends the current checked state on every click, so unchecking again sends false.
        binding.putTagNotShowAgain.setOnClickListener {
            deliveryFlowViewModel.setReverseCollectTagIgnoreChecked(binding.putTagNotShowAgain.isChecked)
        }
    }
}
