package br.com.draririo.motorista.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

// Factory that provides ViewModelCreationExtras from ComponentActivity
class MainActivityViewModelExtras3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A supplied producer wins; only when it is null are the activity's default extras used.
        return extrasProducer?.invoke() ?: this.thisViewModels.defaultViewModelCreationExtras
    }
}
