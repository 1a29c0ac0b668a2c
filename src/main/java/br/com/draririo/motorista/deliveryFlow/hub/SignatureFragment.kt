package br.com.draririo.motorista.deliveryFlow.hub

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.SignatureView
import br.com.draririo.motorista.deliveryFlow.util.verifyGPS
import br.com.draririo.motorista.home.databinding.SignatureFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

open class SignatureFragment(val init: DeliveryFlowAction, val finalize: DeliveryFlowAction) :
    Fragment() {

    private var _binding: SignatureFragmentBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    val binding get() = _binding!!
    val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()
    val remote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    private var filePath: String? = null
    private var fileName: String? = null
    private var routeId: String? = null
    private var deliveryIds: ArrayList<String>? = arrayListOf()
    internal var deliveriesCount = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = SignatureFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as DeliveryFlowActivity?)?.also { verifyGPS(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init.sendAction(view, resources, this)
        routeId = deliveryFlowViewModel.getRouteId()
        observeLocationUpdates()
        deliveryIds = deliveryFlowViewModel.getDeliveriesCheckedId()
        // Falls back to 1 only when the checked list is null; an empty list gives 0.
        deliveriesCount = deliveryIds?.size ?: 1
        initSignatureView(view)
    }

    private fun initSignatureView(view: View) {
        SignatureView(this) { _filePath: String, _fileName: String ->
            filePath = _filePath
            fileName = _fileName
            finalize.sendAction(view, resources, this)
        }
    }

    fun signatureImageHandle(evidenceType: String) {
        deliveryFlowViewModel.setImageDirectoryPath(filePath)
        deliveryFlowViewModel.setEvidenceType(evidenceType)
        // Only the exact "signature" type gets "png"; every other evidence type is saved as
        // "jpeg".
        deliveryFlowViewModel.setSignatureFileExtension(if (evidenceType == "signature") "png" else "jpeg")
        deliveryFlowViewModel.setImageName(fileName)
        (activity)?.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    private fun observeLocationUpdates() {
        // Observing with viewLifecycleOwner stops updates at onDestroyView, before _binding is
        // cleared, so binding never throws here.
        deliveryFlowViewModel.getAccuracy().observe(viewLifecycleOwner) {
            (activity as DeliveryFlowActivity?)?.changeSignalProgress(binding.deliveryFlowGPSTextSign, it ?: Float.MAX_VALUE)
        }
    }
}
