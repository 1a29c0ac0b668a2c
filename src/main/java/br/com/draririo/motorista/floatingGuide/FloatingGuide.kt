package br.com.draririo.motorista.floatingGuide

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION
import android.widget.Toast
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.navigation.JournalFragment

/**
 * Request code for the overlay-permission screen; that screen's result comes back with this code.
 */
const val OVERLAY_PERMISSION_INTENT_CODE = 3433

private fun JournalFragment.startFloatingService(
    uri: Uri,
    awbNumber: String
) {

    // Opens the uri in whichever app handles ACTION_VIEW, in its own task because of NEW_TASK.
    Intent(Intent.ACTION_VIEW).apply {
        data = uri
        addFlags(FLAG_ACTIVITY_NEW_TASK)
        startActivity(this)
    }

    // Start FloatingGuideService
    Intent(requireContext(), FloatingGuideService::class.java).apply {
        // The service stores this in onStartCommand and sends it back to MainActivity when the
        // button is tapped.
        putExtra(AWB_NUMBER,awbNumber)
        this@startFloatingService.requireActivity().startService(this)
    }
}

fun JournalFragment.showFloatingGuide(uri: Uri, awbNumber: String) {

    //check api level
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        Toast.makeText(
            this.context,
            getString(R.string.bad_api_level),
            Toast.LENGTH_SHORT
        ).show()
        return
    }
    // Check for permission
    if (!Settings.canDrawOverlays(this.context)) {
        // Opens this package's overlay settings; the return below means the guide is not started
        // on this path.
        startActivityForResult(
            Intent(
                ACTION_MANAGE_OVERLAY_PERMISSION,
                android.net.Uri.parse("package:${this.requireActivity().packageName}")
            ), OVERLAY_PERMISSION_INTENT_CODE
        )

        return
    }

    // Permission granted, start FloatingGuideService
    startFloatingService(uri, awbNumber)

    // Finish the host activity; the floating button brings the user back to the app
    activity?.finish()
}
