package br.com.draririo.motorista.secondaryTransfer.barcodeScanner

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides [CreationExtras] for a [Fragment].
 *
 * @param extrasProducer Optional custom extras producer. If this is null,
 * this implementation falls back to the activity's default creation extras.
 */
internal class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A custom producer wins; only the fallback needs an attached activity, else
        // requireActivity throws.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
