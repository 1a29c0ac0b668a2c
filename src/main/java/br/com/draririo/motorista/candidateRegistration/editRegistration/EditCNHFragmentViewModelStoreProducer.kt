package br.com.draririo.motorista.candidateRegistration.editRegistration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the hosting activity's view model store for activity-scoped view models.
 */
class EditCNHFragmentViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // requireActivity throws when the fragment is not attached, so call this only while
        // attached.
        return fragment.requireActivity().viewModelStore
    }
}
