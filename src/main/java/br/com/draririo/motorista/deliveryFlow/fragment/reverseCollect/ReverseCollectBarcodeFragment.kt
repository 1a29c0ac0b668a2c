/*
 * Lets the driver identify a reverse-collected package's tag either with the camera scanner or by
 * typing it. Both routes go through readTag, which ignores blank input, stores the code in the
 * activity-scoped DeliveryFlowViewModel and moves to the new-position step. The scanner is resumed
 * and paused along with the fragment, and the binding exists only between onCreateView and
 * onDestroyView.
 */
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
import br.com.draririo.motorista.home.databinding.ReverseCollectBarcodeFragmentBinding
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Reads the tag put on a reverse-collected package, by the camera or typed, and keeps it as the
 * delivery's reverse barcode before the new position is taken.
 */
class ReverseCollectBarcodeFragment : Fragment() {

    private val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()

    private var _binding: ReverseCollectBarcodeFragmentBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    private val binding: ReverseCollectBarcodeFragmentBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReverseCollectBarcodeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.deliveryFlowTitleIconBackReverseCollectBarcodeReader.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.reverseBarcodeScanner.decodeSingle { result -> readTag(result.text) }
        binding.sendManualCode.setOnClickListener { readTag(binding.reverseBarcodeInput.text.toString()) }
    }

    private fun readTag(code: String?) {
        if (code.isNullOrBlank()) return
        // Stored before navigating so that the next screen, which shares the activity's view
        // model, finds the code already set.
        deliveryFlowViewModel.reverseBarcode = code
        findNavController().safeNavigate(R.id.action_reverseCollectBarcodeFragment_to_newPositionReverseCollection)
    }

    override fun onResume() {
        super.onResume()
        // The camera scanner runs only while the fragment is resumed.
        binding.reverseBarcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.reverseBarcodeScanner.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
