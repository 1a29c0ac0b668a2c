package br.com.draririo.motorista.texWay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    /**
     * Reads the store at each call rather than capturing it at construction.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore

}
