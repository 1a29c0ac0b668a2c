package br.com.draririo.motorista.texWay

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies extras for view model creation; a non-null producer result takes precedence over the
 * activity's defaults.
 */
class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
): Function0<CreationExtras> {

    // Falls back to the activity's default extras when no producer is given or it yields null.
    override fun invoke(): CreationExtras {
        return if (extrasProducer != null) {
            extrasProducer.invoke()
        } else {
            activity.defaultViewModelCreationExtras
        } ?: activity.defaultViewModelCreationExtras
    }

}
