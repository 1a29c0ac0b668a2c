package br.com.draririo.motorista.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

// Factory that provides the default ViewModelProvider.Factory from ComponentActivity
class MainActivityViewModelFactory10(private val thisViewModels:ComponentActivity):Function0<ViewModelProvider.Factory> {
    /**
     * Looked up on each invoke, so construction never touches the activity's factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
