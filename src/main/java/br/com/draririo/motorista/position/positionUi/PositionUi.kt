package br.com.draririo.motorista.position.positionUi

import android.content.Intent
import android.net.Uri

import br.com.draririo.motorista.BaseActivity

abstract class PositionUi(
    val activity: BaseActivity
) {
    abstract fun setToolbarPadding(height: Int)
    abstract fun setButton(saveLocation: () -> Unit)
    abstract fun setMoreInformationButton(showMore: String?)
    abstract fun setContinueVisibility(visibility: Int)
    abstract fun showButton()
    /**
     * accuracy is scaled against the largest of accuracyValues. Both lists must be non-empty, or
     * the implementations throw.
     */
    abstract fun changeSignalProgress(
        accuracy: Float,
        accuracyValues: List<Int>,
        messages: List<String>
    )

    /**
     * Opens the URL in whichever app handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if no installed app can handle it.
     */
    fun openTabNewWindow(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        activity.startActivity(intent)
    }
}
