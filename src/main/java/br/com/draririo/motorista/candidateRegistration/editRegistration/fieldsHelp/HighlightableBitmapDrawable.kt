package br.com.draririo.motorista.candidateRegistration.editRegistration.fieldsHelp

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable

import androidx.core.content.res.ResourcesCompat

import br.com.draririo.motorista.home.R

/**
 * Bitmap drawable that tints a selection area on top of the image, leaving a transparent hole
 * where the overlay rectangle sits.
 */
class HighlightableBitmapDrawable @Suppress("DEPRECATION") constructor(
    private val resources: Resources,
    drawable: Int
) :
    BitmapDrawable(resources, BitmapFactory.decodeResource(resources, drawable)) {
    private var mSelection: Rect? = null
    private var mOverlay: Rect? = null

    fun selectRegion(left: Int, top: Int, right: Int, bottom: Int) {
        selectRegion(Rect(left, top, right, bottom))
    }

    fun setOverlay(left: Int, top: Int, right: Int, bottom: Int) {
        setOverlay(Rect(left, top, right, bottom))
    }

    fun clearSelection() {
        selectRegion(null)
    }

    fun clearOverlay() {
        setOverlay(null)
    }

    override fun draw(canvas: Canvas) {
        // The tint is drawn after the bitmap so it covers it.
        super.draw(canvas)
        // Only the selection's width and height are used, anchored at 0,0. The overlay must be set
        // whenever a selection is, or the !! below throws.
        mSelection?.let { selection ->
            val path = Path()

            // Under WINDING the clockwise and counter-clockwise windings cancel inside the
            // overlay, so only the area around it is painted.
            path.fillType = Path.FillType.WINDING
            path.addRect(
                0f, 0f,
                selection.width().toFloat(),
                selection.height().toFloat(),
                Path.Direction.CW
            )

            // Wound the opposite way, so the overlay is left out of the filled area
            val overlay = mOverlay!!
            path.addRect(
                overlay.left.toFloat(),
                overlay.top.toFloat(),
                overlay.right.toFloat(),
                overlay.bottom.toFloat(),
                Path.Direction.CCW
            )

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.color = ResourcesCompat.getColor(
                resources,
                R.color.highlight_bg_color,
                null
            )

            canvas.drawPath(path, paint)
        }
    }

    /**
     * Nullable so clearSelection and clearOverlay can reuse it.
     */
    private fun selectRegion(region: Rect?) {
        mSelection = region
    }

    private fun setOverlay(overlay: Rect?) {
        mOverlay = overlay
    }
}
