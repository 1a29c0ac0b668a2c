package br.com.draririo.motorista.cafDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDriverCaf
import br.com.draririo.motorista.home.R
import androidx.lifecycle.Lifecycle
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.ListenerRegistration

class CafDetailsListFragment : Fragment() {
    /**
     * Scoped to the activity, so the details screen reads the same caf set here.
     */
    private val vm: CafDetailsViewModel by activityViewModels()

    lateinit var recyclerView: RecyclerView
    lateinit var cafAdapter: CafDetailsAdapter

    private var cafRegistration: ListenerRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        recyclerView = RecyclerView(requireContext())
        recyclerView.layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

        cafAdapter = CafDetailsAdapter(inflater) {
            // Stored before navigating, so the destination finds the tapped document already set.
            vm.caf = it
            findNavController().navigate(R.id.cafDetailsFragment)
        }

        return recyclerView
    }

    override fun onDestroyView() {
        cafRegistration?.remove()
        cafRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.adapter = cafAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val owner = viewLifecycleOwner
        firebaseDriverCaf().addOnSuccessListener {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@addOnSuccessListener
            // A null result leaves the list empty, with no listener attached.
            cafRegistration = it?.addSnapshotListener { docs, error ->
                if (error != null) {
                    crashlythics().recordException(error)
                }
                if (docs != null) {
                    // Apply changes in order, since each index assumes the earlier ones are done.
                    // The first snapshot arrives as all ADDED.
                    for (doc in docs.documentChanges) {
                        when (doc.type) {
                            DocumentChange.Type.ADDED -> cafAdapter.addAt(doc.document, doc.newIndex)
                            DocumentChange.Type.MODIFIED -> cafAdapter.modified(doc.document, doc.newIndex)
                            // A removed document has no new position, so oldIndex is used.
                            DocumentChange.Type.REMOVED -> cafAdapter.remove(doc.oldIndex)
                            else -> continue
                        }
                    }
                }
            }
        }
    }
}
