package br.com.draririo.motorista.core_ui

import android.graphics.Path

/**
 * One stroke, replayed with its own color and width on every draw.
 */
class FingerPath(var color: Int, var strokeWidth: Float, var path: Path)
