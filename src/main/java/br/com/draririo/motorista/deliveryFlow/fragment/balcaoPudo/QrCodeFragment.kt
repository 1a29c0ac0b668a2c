package br.com.draririo.motorista.deliveryFlow.fragment.balcaoPudo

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
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentQrCodeBinding
import br.com.draririo.motorista.proofOfDelivery.QrCodeDelivery
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.utils.safeNavigate

class QrCodeFragment : Fragment(){
    private var _binding: FragmentQrCodeBinding? = null

    internal val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()

    /**
     * Null before onCreateView and after onDestroyView.
     */
    private val binding get() = _binding

    private val remote by lazy{ FirebaseRemoteConfigSingleton.remote }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentQrCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Goes to the notice screen first when the fence is enabled and has been neither ignored
        // nor acknowledged. The navigation is posted so it runs after view setup, and the return
        // skips the back handler and the scanner launch.
        if(remote.getBoolean(RemoteConfigKeys.electricFenceEnable) && !deliveryFlowViewModel.electricFenceIgnoreChecked && !deliveryFlowViewModel.electricFenceNotice) {
            view.post {
                findNavController().safeNavigate( R.id.action_qrCodeFragment_to_noticeBalcaoPudo )
            }
            return
        }

        // Back cancels and closes the host activity rather than popping this fragment.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner){
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
        }
        openActivity(deliveryFlowViewModel.deliveriesCheckedId, deliveryFlowViewModel.type)
    }

    fun openActivity(deliveryIds: ArrayList<String>?, deliveryType: String?) {
        val bundle = Bundle()
        // With null ids the bundle stays empty. Nulls are dropped, so ["a", null, "b"] gives data
        // "a,b" and a count of 2.
        if (deliveryIds != null) {
            val nonNullIds = deliveryIds.filterNotNull()
            bundle.putString("data", nonNullIds.joinToString(","))
            bundle.putString("summary", "Voce esta fazendo ${nonNullIds.size} entregas")
        }
        val intent = Intent(context, QrCodeDelivery::class.java)
        intent.putExtra("bundle", bundle)
        startActivityForResult(intent, 4242)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK cancels and finishes the host activity.
        if(resultCode== Activity.RESULT_OK) findNavController().safeNavigate( R.id.action_qrCodeFragment_to_receiverInfoBalcaoPudo )
        else {
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
        }
    }
}
