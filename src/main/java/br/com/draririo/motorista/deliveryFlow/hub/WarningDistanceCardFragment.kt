package br.com.draririo.motorista.deliveryFlow.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.util.DeliveriesFailure
import br.com.draririo.motorista.deliveryFlow.util.sendDeliveriesSuccess
import br.com.draririo.motorista.home.databinding.WarningDistanceCardsFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.ElectronicFenceStringsRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.model.Receiver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

open class WarningDistanceCardFragment(val next: Int) : Fragment() {

    private var _binding: WarningDistanceCardsFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so this card reads the same hasNotExpectedGeolocation and
     * operationType as the rest of the flow.
     */
    val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()
    /**
     * Resolved on first use, which only happens in sendSuccess or sendFailure.
     */
    val remote: FirebaseRemoteConfig by lazy{ FirebaseRemoteConfigSingleton.getRemote() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WarningDistanceCardsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAction()
    }

    private fun setAction() {
        // Registra um callback de voltar vazio, criado desabilitado
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) { }

        /*
        Caso a chamada não tenha gps ou o gps esteja ruim
        o texto card muda
         */
        if (deliveryFlowViewModel.hasNotExpectedGeolocation) {
            binding.wdfTitleMessage.text = ElectronicFenceStringsRepository.getElectronicFenceStringsCache().gpsLowAccuracyTitle
            binding.wdfDescriptionText.text = ElectronicFenceStringsRepository.getElectronicFenceStringsCache().gpsLowAccuracyText
        }
        else if (! deliveryFlowViewModel.hasNotExpectedGeolocation){
            binding.wdfTitleMessage.text = ElectronicFenceStringsRepository.getElectronicFenceStringsCache().hasGeolocationTitle
            binding.wdfDescriptionText.text = ElectronicFenceStringsRepository.getElectronicFenceStringsCache().hasGeolocationText
        }

        binding.buttonWarningYes.setOnClickListener {
            (activity as BaseActivity?)?.trackEvent("button_warning_yes_frag", "origin_list")

            // The buttons are disabled inside the posted block, so classifiesAddress runs once per
            // post; any operationType other than "sucesso" passes true.
            this.view?.post {
                binding.buttonWarningYes.isEnabled = false
                binding.buttonWarningNo.isEnabled = false

                (activity as DeliveryFlowActivity?)?.classifiesAddress(
                    next,
                    deliveryFlowViewModel.operationType != "sucesso"
                )
            }
        }

        binding.buttonWarningNo.setOnClickListener {
            (activity as BaseActivity?)?.trackEvent("button_warning_no_frag", "origin_list")
            // "No" closes the whole host activity, not only this card.
            activity?.finish()
        }
    }

    fun sendSuccess(receiver: Receiver) {
        // requireContext and requireActivity throw if the fragment is not attached.
        sendDeliveriesSuccess(requireContext(), requireActivity(), remote, deliveryFlowViewModel, receiver)
    }

    fun sendFailure() {
        DeliveriesFailure(requireContext(), requireActivity() ,remote, deliveryFlowViewModel)
    }

}
