package br.com.draririo.motorista.deliveryFlow.fragment.goback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.util.verifyGPS
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentNoticeProductCollectedBinding
import br.com.draririo.motorista.utils.safeNavigate

class NoticeProductCollected : Fragment() {

    private val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()

    private var _binding: FragmentNoticeProductCollectedBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNoticeProductCollectedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as DeliveryFlowActivity?)?.also {
            // Runs on every resume, so GPS is checked again each time the user comes back to this
            // screen.
            verifyGPS(activity = it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAction()
    }

    private fun setAction() {
        // Start enabled each time the view is built, since a click disables it.
        binding.dfIKnow.isEnabled = true
        binding.dfDontShowAgainCheckbox.setOnClickListener {
            // Store the checkbox state on every click, so unchecking it clears the preference
            // again.
            deliveryFlowViewModel.setGoBackCollectedIgnore(binding.dfDontShowAgainCheckbox.isChecked)
        }
        binding.dfIKnow.setOnClickListener {
            // Disable the button while the click is handled to block repeated taps.
            binding.dfIKnow.isEnabled = false
            deliveryFlowViewModel.setElectricFenceNotice(true)

            (activity as BaseActivity?)?.trackEvent("button_i_know_notice_frag", "origin_list")
            // Navigation is queued on the view and runs after this listener returns; if the view
            // is already gone, it never runs.
            view?.post {
                findNavController().safeNavigate(
                    R.id.action_noticeProductCollected_to_receiverInfoGobackFragment
                )
                _binding?.dfIKnow?.isEnabled = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }
}
