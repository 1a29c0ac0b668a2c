package br.com.draririo.motorista.dialogs

import br.com.draririo.motorista.BaseActivity

/**
 * Shows the dialog at once. The caller owns the returned instance and must dismiss it.
 */
fun BaseActivity.getLoadingDialog(): LoadingDialog {
    val loadingDialog = LoadingDialog.newInstance()
    loadingDialog.showDialog(this.supportFragmentManager, "LoadingDialog")
    return loadingDialog
}
