package br.com.draririo.motorista.secondaryTransfer.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentCafListBinding
import br.com.draririo.motorista.secondaryTransfer.SecondaryTransferViewModel
import br.com.draririo.motorista.secondaryTransfer.adapter.MonitoringSummary
import br.com.draririo.motorista.secondaryTransfer.adapter.MonitoringSummaryAdapter
import br.com.draririo.motorista.secondaryTransfer.adapter.MonitoringSummaryAdapter.MonitoringSummaryAction
import br.com.draririo.motorista.secondaryTransfer.adapter.PreCaf
import br.com.draririo.motorista.storage_from_firebase.DriverRepository

/**
 * Shows every pre-CAF's monitoring summaries to a CAF owner. Any other driver leaves at once with
 * RESULT_OK.
 */
class CafListFragment : Fragment() {

    private val secondaryTransferViewModel: SecondaryTransferViewModel by activityViewModels()
    private var _binding: FragmentCafListBinding? = null
    /**
     * Null between onDestroyView and the next onCreateView, so every use goes through ?.
     */
    private val binding get() = _binding

    private var registerItemsAdapter: MonitoringSummaryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCafListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment doesn't keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null flag counts as not an owner. Only an explicit true gets past this point.
        if (DriverRepository.driverCache.cafOwner == false || DriverRepository.driverCache.cafOwner == null) {
            activity?.setResult(Activity.RESULT_OK, Intent())
            activity?.finish()
            return
        }
        // Back closes the whole activity with RESULT_OK instead of popping the nav stack. The
        // callback is tied to viewLifecycleOwner, so it goes away with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.setResult(Activity.RESULT_OK, Intent())

            activity?.finish()
        }
        // An empty result closes the activity without setting a result here, unlike the non-owner
        // and back paths.
        secondaryTransferViewModel.preCafList.addOnSuccessListener { querySnapshot ->
            if (querySnapshot.documents.size == 0) {
                activity?.finish()
                return@addOnSuccessListener
            }
            val monitorings: MutableList<MonitoringSummary> = mutableListOf()
            querySnapshot.documents.forEach { documentSnapshot ->
                val preCaf = documentSnapshot?.toObject(PreCaf::class.java)
                preCaf?.monitoringSummary?.let { summary ->
                    summary.forEach {
                        // Tags each summary with the id of the pre-CAF it came from.
                        it.preCaf = preCaf.id
                    }
                    monitorings.addAll(summary)
                }

                // A single pre-CAF is opened directly
                if (querySnapshot.documents.size == 1 && preCaf != null)
                    // Runs after the current callback. The "exit" argument is sent only on this
                    // single-document path, never from a row click.
                    view.post {
                        findNavController().navigate(
                            R.id.action_cafListFragment_to_secondaryTransferFragment,
                            bundleOf("cafId" to preCaf.id, "monitoring" to 0, "exit" to 1)
                        )
                    }
            }

            registerItemsAdapter = context?.let { context ->
                MonitoringSummaryAdapter(
                    "Receber Encomendas",
                    resources,
                    context,
                    monitorings,
                    listener = object : MonitoringSummaryAction{
                        override fun onClick(cpfOwner: String?,
                            caf: String?,
                            nameOwner: String?,
                            position: Int?
                        ) {
                            view.post {
                                findNavController().navigate(
                                    R.id.action_cafListFragment_to_secondaryTransferFragment,
                                    bundleOf("cafId" to caf, "monitoring" to 0)
                                )
                            }
                        }

                    }
                )
            }

            // Set before the adapter is attached, because RecyclerView rejects changing this once
            // the adapter has observers.
            registerItemsAdapter?.setHasStableIds(true)
            binding?.deliveryCafsRv?.let { recyclerView ->
                recyclerView.adapter = registerItemsAdapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
        }
    }
}
