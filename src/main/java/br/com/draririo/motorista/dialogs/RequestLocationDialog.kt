package br.com.draririo.motorista.dialogs

import android.content.Intent
import android.provider.Settings
import android.view.View

import androidx.core.content.res.ResourcesCompat

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.R

fun BaseActivity.showRequestLocationDialog() {
    try {
        // Skipped while the activity is finishing, so no fragment is added to a closing activity.
        if(!isFinishing){
            val title = getString(R.string.disabled_localization_title)
            val message = getString(R.string.disabled_location_tips)
            val positiveLabel = getString(R.string.yes)
            val negativeLabel = getString(R.string.no)
            val color = ResourcesCompat.getColor(resources, R.color.red, null)
            val resourceId = R.drawable.ic_disabled_location

            val dialogFragment = DefaultOptionDialog.newInstance(
                    title, resourceId, message, color, positiveLabel, negativeLabel, false
            )

            val delegate = object: DefaultOptionDialogAction {
                override fun onClickTopButton(view: View){
                    // Top button opens the system location settings; the bottom button only closes
                    // the dialog.
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                override fun onClickBottomButton(view: View) {}
            }

            dialogFragment.show(delegate, supportFragmentManager, "DefaultInfoDialogShowRequestLocation")
        }
    } catch (e: Exception) {
        // Any exception while building or showing the dialog is recorded instead of propagating.
        crashlytics.recordException(e)
    }
}
