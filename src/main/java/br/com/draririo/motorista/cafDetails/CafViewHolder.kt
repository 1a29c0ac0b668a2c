package br.com.draririo.motorista.cafDetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds no fields; rows are reached only through itemView.
 */
class CafViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
