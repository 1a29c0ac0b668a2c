// Local stand-in for play-services-maps' SupportMapFragment (not its code), which no registry here
// serves: a fragment with a plain empty view (no map tiles are drawn) holding one GoogleMap, handed
// to each getMapAsync callback once the fragment's view exists.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

open class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    private val waiting = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post { waiting.toList().also { waiting.clear() }.forEach { it.onMapReady(map) } }
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        val v = view
        if (v == null) waiting.add(callback) else v.post { callback.onMapReady(map) }
    }
}
