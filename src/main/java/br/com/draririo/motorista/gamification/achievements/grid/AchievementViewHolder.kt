package br.com.draririo.motorista.gamification.achievements.grid

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The root view stays public so onBindViewHolder can hand it to AchievementGridItem.
 */
class AchievementViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view)
