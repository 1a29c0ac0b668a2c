package br.com.draririo.motorista.home.confrontation.recyclerView

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical layout manager of the confrontations list (ConfrontationsFragment).
 */
class LinearLayoutManagerWrapper(context: Context) : LinearLayoutManager(context)
