package br.com.draririo.motorista.gamification.achievements.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the item view so bindToViewHolder can rebind it on every bind.
 */
class AchievementViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
}
