package br.com.draririo.motorista.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

// Factory that provides ViewModelStore from ComponentActivity
class MainActivityViewModelStore8(private val thisViewModels:ComponentActivity):Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The store belongs to the activity, so ViewModels survive configuration changes.
        return thisViewModels.viewModelStore
    }
}
