package br.com.draririo.motorista.dialogs

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.home.R

/**
 * Shows a face detection error whose body text is the string resource messageId.
 */
fun RequestPhotoHubFragment.errorFaceDialog(messageId: Int, context: Context){
    val infoDialog = DefaultInfoDialog.newInstance(
        getString(R.string.face_detection_tittle_dialog),
        R.drawable.ic_alert_triangle,
        getString(messageId),
        ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null),
        getString(R.string.next_ok),
        false
    )
    // Shows nothing while the fragment has no activity.
    activity?.let { activity ->
        infoDialog.show(
            object : DefaultInfoDialogAction {
                // The button adds no action beyond what the dialog itself does.
                override fun onClickButton(view: View) {

                }

            },
            activity.supportFragmentManager,
            "DefaultInfoDialog"
        )
    }
}
