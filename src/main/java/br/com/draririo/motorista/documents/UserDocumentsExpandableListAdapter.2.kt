package br.com.draririo.motorista.documents

import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.res.getIntegerOrThrow

/**
 * Copies visibility, text and left drawable from a style resource onto this TextView.
 */
private fun TextView.applyStyle(@StyleRes style: Int) {
    this.context.theme.obtainStyledAttributes(
        style, intArrayOf(
            android.R.attr.visibility,
            android.R.attr.text,
            android.R.attr.drawableLeft
        )
    ).apply {
        this@applyStyle.setCompoundDrawablesWithIntrinsicBounds(
            getDrawable(getIndex(2)), null, null, null
        )
        this@applyStyle.text = getString(getIndex(1))
        // Throws if the style sets no visibility; any value other than the three View constants
        // falls back to INVISIBLE.
        this@applyStyle.visibility = when (getIntegerOrThrow(getIndex(0))) {
            View.VISIBLE -> View.VISIBLE
            View.INVISIBLE -> View.INVISIBLE
            View.GONE -> View.GONE
            else -> View.INVISIBLE
        }
        // The typed array is recycled only after all three reads.
        this.recycle()
    }
}
