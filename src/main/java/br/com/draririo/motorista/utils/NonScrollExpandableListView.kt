package br.com.draririo.motorista.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

/**
 * An ExpandableListView that does not scroll itself: it measures as tall as all its rows, for use
 * inside a scrolling parent.
 */
class NonScrollExpandableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.expandableListViewStyle
) : ExpandableListView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The largest size a MeasureSpec can carry, with AT_MOST, lets the list take all its rows.
        val fullHeight = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, fullHeight)
        layoutParams?.height = measuredHeight
    }
}
