package br.com.draririo.motorista.gamification.criteria

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Exposes the row view so onBindViewHolder can rebind it.
 */
class CriteriaViewHolder(val view : View) : RecyclerView.ViewHolder(view) {
}
