package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides [ViewModelStore]s for a [Fragment], delegating to the fragment's
 * activity for the view model store.
 */
internal class FragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Uses the activity's store, so view models are shared across its fragments.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
