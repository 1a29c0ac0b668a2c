package br.com.draririo.motorista.texWay

import android.app.Activity
import android.content.Context
import android.view.View
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.dialogs.DefaultOptionDialogAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.RoutedItem

class OpenTexWayDialogOptionAction internal constructor(
    private val dialog: DefaultOptionDialog,
    private val activity: TexWayActivity,
    private val itemMarker: RoutedItem,
    private val streetDelivery: String,
) : DefaultOptionDialogAction {

    /**
     * Top button keeps the activity open and shows the floating guide for this marker.
     */
    override fun onClickTopButton(view: View) {
        dialog.dismiss()
        activity.showFloatingGuide(itemMarker)
    }

    /**
     * Bottom button saves the searched street and tour flag, then closes the screen with
     * RESULT_OK.
     */
    override fun onClickBottomButton(view: View) {
        // Set before writing, so the stored tour flag is always true.
        activity.viewModel.tourOpen = true
        activity.getSharedPreferences(
            activity.getString(R.string.tex_way_shared_preferences),
            Context.MODE_PRIVATE
        ).edit().apply {
            putString(
                activity.getString(R.string.tex_way_search_delivery),
                streetDelivery
            )
            putBoolean(
                activity.getString(R.string.tex_way_tour),
                activity.viewModel.tourOpen
            )
            apply()
        }
        // Result is set before finish so the caller receives RESULT_OK; the dialog is dismissed
        // first to avoid a leaked window.
        activity.setResult(Activity.RESULT_OK)
        dialog.dismiss()
        activity.finish()
    }
}
