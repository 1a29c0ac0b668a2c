package br.com.draririo.motorista.confrontationFlow.fragment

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
import br.com.draririo.motorista.confrontationFlow.ConfrontationFlowViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentNoticeElectricFenceBinding
import br.com.draririo.motorista.utils.BaseElectricFenceActivity
import br.com.draririo.motorista.utils.safeNavigate

class ConfrontationNoticeElectricFence : Fragment() {

    private var _binding: FragmentNoticeElectricFenceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that, this throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the checkbox and notice flags stay visible to the later flow
     * steps.
     */
    private val viewModel by activityViewModels<ConfrontationFlowViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNoticeElectricFenceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseElectricFenceActivity?)?.checkGps()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAction()
    }

    private fun setAction() {
        binding.dfIKnow.isEnabled = true
        binding.dfDontShowAgainCheckbox.setOnClickListener {
            viewModel.electricFenceIgnoreChecked.value = binding.dfDontShowAgainCheckbox.isChecked
        }
        // The callback is tied to the view lifecycle and removed with the view. Back cancels the
        // whole flow with RESULT_CANCELED instead of popping back.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
        }
        binding.dfIKnow.setOnClickListener {
            binding.dfIKnow.isEnabled = false
            viewModel.electricFenceNotice.value = true
            (activity as BaseActivity?)?.trackEvent("button_i_know_notice_frag", "origin_list")
            // The navigation is posted to the view's message queue, so it runs only after this
            // click handler has returned.
            view?.post {
                findNavController().safeNavigate(R.id.confrontationStepperManagerFragment)
                _binding?.dfIKnow?.isEnabled = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
