package br.com.draririo.motorista.gamification.ranking

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Exposes the row root as view so binders can reach its children.
 */
class RankingViewHolder(val view: View) : RecyclerView.ViewHolder(view)
