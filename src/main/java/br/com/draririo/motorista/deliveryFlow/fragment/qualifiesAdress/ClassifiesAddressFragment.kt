package br.com.draririo.motorista.deliveryFlow.fragment.qualifiesAdress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.util.DeliveriesFailure
import br.com.draririo.motorista.deliveryFlow.util.sendDeliveriesSuccess
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentQualifiesAddressBinding
import br.com.draririo.motorista.home.enum_.QualifiesAddress
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.utils.safeNavigate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Address-classification step of the delivery flow: a choice sends the delivery report, then opens
 * the success or failure concluded screen.
 */
open class ClassifiesAddressFragment : Fragment() {

    private var _binding: FragmentQualifiesAddressBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    val remote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()
    /**
     * Set from the "failure" argument; picks both the report sent and the next screen.
     */
    private var failure: Boolean? = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQualifiesAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    internal fun sendData()
    {
        if (!failure!!) {
            sendDeliveriesSuccess(context, activity, remote, deliveryFlowViewModel, deliveryFlowViewModel.receiverInfo)
            navigate(R.id.concludedClassfiedAddressSuccessFragment)
        } else {
            DeliveriesFailure(
                requireContext(),
                requireActivity(),
                remote,
                deliveryFlowViewModel
            )
            navigate(R.id.concludedClassfiedAddressFailureFragment)
        }
    }

    private fun navigate(id:Int) {
        // sendData can run on an IO thread, so posting moves navigation onto the main thread; with
        // no view, nothing navigates.
        view?.post {
            findNavController().safeNavigate(id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        failure = arguments?.getBoolean("failure")
        // Registered disabled, so back presses are not intercepted
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) {
        }
        // Each button stores its classification in the shared view model before sendData, so the
        // report carries it; runBlocking holds the click until sendData returns.
        binding.bntResidencialSemPortaria.setOnClickListener {
            runBlocking (Dispatchers.IO) {
                deliveryFlowViewModel.addressClassification = QualifiesAddress.RESIDENCIAL_SEM_PORTARIA.value
                sendData()
            }
        }
        binding.bntResidencialComPortaria.setOnClickListener {
            runBlocking (Dispatchers.IO) {
                deliveryFlowViewModel.addressClassification = QualifiesAddress.RESIDENCIAL_COM_PORTARIA.value
                sendData()
            }
        }
        binding.bntComercialIndustrial.setOnClickListener {
            runBlocking (Dispatchers.IO) {
                deliveryFlowViewModel.addressClassification = QualifiesAddress.COMENCIAL_INDUSTRIAL.value
                sendData()
            }
        }
        binding.bntAreaRural.setOnClickListener {
            runBlocking (Dispatchers.IO) {
                deliveryFlowViewModel.addressClassification = QualifiesAddress.AREA_RURAL.value
                sendData()
            }
        }
        // Skip leaves addressClassification unchanged, so any earlier value is still sent.
        binding.bntSkipDesc.setOnClickListener {
            sendData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        _binding = null
    }
}
