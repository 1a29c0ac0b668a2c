package br.com.draririo.motorista.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.databinding.DialogLoadingBinding

/**
 * Shows the dialog at once. The caller owns the returned instance and must dismiss it.
 */
fun BaseActivity.getLoadingDialog(): LoadingDialog {
    val loadingDialog = LoadingDialog.newInstance()
    loadingDialog.showDialog(this.supportFragmentManager, "LoadingDialog")
    return loadingDialog
}

/**
 * A progress spinner over the screen while a list loads (BaseMainListFragment opens it, the list
 * closes it once its style has arrived).
 */
class LoadingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogLoadingBinding.inflate(inflater, container, false).root

    fun showDialog(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    companion object {
        fun newInstance() = LoadingDialog()
    }
}
