package br.com.draririo.motorista.utils

import android.os.SystemClock
import android.view.View

private const val BLOCKING_CLICK_INTERVAL = 1000L

/**
 * Click listener that runs `action` once and ignores the taps that follow within a second, so a
 * double tap cannot start the same step twice.
 */
fun View.blockingClickListener(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < BLOCKING_CLICK_INTERVAL) return@setOnClickListener
        lastClick = now
        action()
    }
}
