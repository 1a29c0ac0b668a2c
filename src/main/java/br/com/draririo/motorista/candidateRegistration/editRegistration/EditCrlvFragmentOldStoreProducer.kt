package br.com.draririo.motorista.candidateRegistration.editRegistration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class EditCrlvFragmentOldStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * Activity scope: fragments of the same activity share these ViewModels.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
