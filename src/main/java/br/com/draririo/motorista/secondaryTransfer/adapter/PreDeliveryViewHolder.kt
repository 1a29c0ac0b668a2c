package br.com.draririo.motorista.secondaryTransfer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds only the inflated view; PreDeliveryItem fills it in.
 */
class PreDeliveryViewHolder(val view: View) : RecyclerView.ViewHolder(view)
