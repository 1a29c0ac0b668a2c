package br.com.draririo.motorista.deliveryFlow.hub

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.util.verifyGPS
import br.com.draririo.motorista.home.databinding.FragmentNoticeElectricFenceBinding
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Electric-fence notice screen. `next` is the navigation destination reached when the confirmation
 * button is tapped.
 */
open class NoticeElectricFenceFragment(val next: Int) : Fragment() {

    private var _binding: FragmentNoticeElectricFenceBinding? = null
    /**
     * Valid only from onCreateView until the view is destroyed. Reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    private val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNoticeElectricFenceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Re-checks GPS on every resume, but only when hosted by DeliveryFlowActivity.
     */
    override fun onResume() {
        super.onResume()
        _binding?.dfIKnow?.isEnabled = true
        (activity as DeliveryFlowActivity?)?.let { verifyGPS(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAction()
    }

    private fun setAction() {
        binding.dfIKnow.isEnabled = true
        binding.dfDontShowAgainCheckbox.setOnClickListener {
            // Reads isChecked after the click has toggled it, so the view model receives the new
            // state.
            deliveryFlowViewModel.setElectricFenceIgnoreChecked(binding.dfDontShowAgainCheckbox.isChecked)
        }

        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            false
        ) {
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
        }

        binding.dfIKnow.setOnClickListener {
            binding.dfIKnow.isEnabled = false
            deliveryFlowViewModel.setElectricFenceNotice(true)
            (activity as BaseActivity?)?.trackEvent(
                "button_i_know_notice_frag",
                "origin_list"
            )
            // Posted, so navigation runs after this handler returns. The button stays disabled
            // until the screen resumes again.
            view?.post {
                findNavController().safeNavigate(next)
            }
        }
    }
}
