package br.com.draririo.motorista.home.navigation

import android.os.SystemClock
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import kotlinx.coroutines.delay

suspend fun JournalFragment.holdDriverAvailability(rootLayout: ConstraintLayout) {
    // On press start, hide any help text and show the hold overlay.
    if (isBeingClicked) {
        if (littleWomanNewBinding!!.textPress.visibility == View.VISIBLE)
            hideHelp()
        lastClickTime = SystemClock.elapsedRealtime()
        showOverlay(rootLayout)
    }

    delay(timeToHoldBtnDriverAvailability.toLong())
    // Commits only if the press is still held after the delay; clearing the flag stops a repeat.
    if (isBeingClicked) {
        hideOverlay()
        updateDriverAvailability()
        mFusedLocationClient.removeLocationUpdates(locationCallback)
        isBeingClicked = false
    }
}
