package br.com.draririo.motorista.secondaryTransfer.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.SecondaryTransferFragmentBinding
import br.com.draririo.motorista.secondaryTransfer.SecTransferReadBarcode
import br.com.draririo.motorista.secondaryTransfer.SecondaryTransferActivity
import br.com.draririo.motorista.secondaryTransfer.SecondaryTransferViewModel
import br.com.draririo.motorista.secondaryTransfer.adapter.PreDeliveryViewHolder
import br.com.draririo.motorista.secondaryTransfer.adapter.getFirebaseAdapter
import br.com.draririo.motorista.secondaryTransfer.barcodeScanner.BarcodeScannerActivity
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SecondaryTransferFragment : Fragment() {
    private var _binding: SecondaryTransferFragmentBinding? = null
    private var cpf: String? = null
    private var name: String? = null
    private var cafId: String? = null
    /**
     * Requires the host to be SecondaryTransferActivity. Any other host throws a cast error, and a
     * detached fragment throws a null error, the first time this is read.
     */
    private val bindingActivity by lazy { (activity as SecondaryTransferActivity?)!!.binding }
    private val binding get() = _binding!!
    private var firebaseAdapter: FirestoreRecyclerAdapter<PreDeliveryItem, PreDeliveryViewHolder>? =
        null
    private val viewModel: SecondaryTransferViewModel by activityViewModels()
    val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }
    private var monitoring: Int? = 0
    private var exit: Int? = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cpf = arguments?.getString("cpfOwner")
        name = arguments?.getString("nameOwner")
        cafId = arguments?.getString("cafId")
        // getInt returns 0 when the key is absent, so these are null only when there are no
        // arguments at all.
        monitoring = arguments?.getInt("monitoring")
        exit = arguments?.getInt("exit")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SecondaryTransferFragmentBinding.inflate(inflater, container, false)
        //Mostra o contador de entregas associadas
        bindingActivity.preDeliveriesCount.visibility = View.VISIBLE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A query cannot be built without a CAF id, so this goes back to the CAF list and skips
        // the rest of the setup.
        if (cafId == null) {
            findNavController().navigate(R.id.action_secondaryTransferFragment_to_cafListFragment)
            return
        }

        val driverInfo = DriverRepository.driverCache

        // With exit == 1, Back closes the whole activity with RESULT_OK instead of popping the
        // back stack. Tying it to viewLifecycleOwner removes the callback when the view is
        // destroyed.
        if (exit == 1) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                activity?.setResult(Activity.RESULT_OK, Intent())
                activity?.finish()
            }
        }

        // A driver who is not marked as CAF owner, or whose flag is unknown, ends the activity
        // with RESULT_OK.
        if (driverInfo.cafOwner == false || driverInfo.cafOwner == null) {
            activity?.setResult(Activity.RESULT_OK, Intent())
            activity?.finish()
        }

        binding.ltBtnReceiveCaf.setOnClickListener {
            val intent = Intent(this.activity, BarcodeScannerActivity::class.java)
            intent.putExtra("scanBarcodeFor", SecTransferReadBarcode.FOR_RECEIVE_CAF)
            // Before the adapter exists, this sends the text "null".
            intent.putExtra("PreDeliveryQuantity", firebaseAdapter?.itemCount.toString())
            intent.putExtra("preCafID", cafId)
            // onActivityResult checks for this same SCAN_CAF request code.
            startActivityForResult(intent, SCAN_CAF)
        }
        checkTracking()
        configureRecyclerView()
    }

    @Suppress("SetTextI18n")
    private fun checkTracking() {
        // Any value other than 1, including missing arguments, shows the receive button.
        if (monitoring == null || monitoring != 1) {
            binding.clReceiveCaf.visibility = View.VISIBLE
            bindingActivity.stTittleBarTv.text = getString(R.string.new_deliveries)
        } else {
            binding.clReceiveCaf.visibility = View.GONE
            bindingActivity.stTittleBarTv.text = name?.let {
                getString(R.string.caf_with_driver, it, cafId)
            } ?: run {
                getString(R.string.new_deliveries)
            }
        }
    }


    private fun configureRecyclerView() {
        val driverMetadata = firebaseDriver()
        driverMetadata.addOnSuccessListener {
            // The listener runs asynchronously, so it stops if the fragment has been detached
            // or its view destroyed meanwhile.
            if (isDetached || _binding == null) return@addOnSuccessListener

            val driver = it?.toObject(Driver::class.java)
            val baseQuery =
                cafId?.let { caf -> viewModel.getDeliveryQuery(driver?.cpf.toString(), caf, null) }
            val activity = activity

            //Configuração do recyclerView
            var adapter: FirestoreRecyclerAdapter<PreDeliveryItem, PreDeliveryViewHolder>? = null
            if (activity != null) {
                if (baseQuery != null) {
                    adapter = getFirebaseAdapter(activity, baseQuery, monitoring)
                }
            }
            // This stays null when there is no activity or no query, leaving the list empty.
            firebaseAdapter = adapter
            binding.secTrfDrivers.also { rv ->
                rv.adapter = firebaseAdapter
                rv.layoutManager = GridLayoutManager(rv.context, 1)
            }
            // The count is sampled once after 500 ms, so items loaded later are not reflected in
            // awbCount.
            Handler().postDelayed(
                {
                    viewModel.awbCount.postValue(firebaseAdapter?.itemCount)
                }, 500
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCAN_CAF) {
                val intent = Intent()
                // A missing "barcodeReaded" extra is forwarded as the text "null".
                intent.putExtra("barcodeReaded", data?.extras?.get("barcodeReaded").toString())
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }
    }
}
