package br.com.draririo.motorista.candidateRegistration.editRegistration

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class EditCrlvFragmentOldExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * Caller-supplied extras win, and the activity's defaults are used only when no producer is
     * given.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
