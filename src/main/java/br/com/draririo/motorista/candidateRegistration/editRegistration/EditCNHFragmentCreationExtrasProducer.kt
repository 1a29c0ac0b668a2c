package br.com.draririo.motorista.candidateRegistration.editRegistration

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given extras producer when it yields a value, otherwise the hosting activity's default creation extras.
 */
class EditCNHFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer and a null result both fall back to the activity's defaults;
        // requireActivity throws when detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
