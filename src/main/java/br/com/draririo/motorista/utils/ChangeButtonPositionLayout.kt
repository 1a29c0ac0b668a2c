package br.com.draririo.motorista.utils

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.draririo.motorista.home.R

/**
 * Draws one button of a position selector (front, mid, back, or a list filter) as the chosen one
 * or as an unchosen one. The state is kept in the view's isSelected.
 */
class ChangeButtonPositionLayout {

    fun selectButton(context: Context, textView: TextView) {
        textView.isSelected = true
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.reverse_collection_blue))
    }

    fun disableButton(context: Context, textView: TextView) {
        textView.isSelected = false
        textView.setTextColor(ContextCompat.getColor(context, R.color.reverse_collection_blue))
        textView.setBackgroundColor(Color.TRANSPARENT)
    }
}
