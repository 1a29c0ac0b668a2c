// Local stand-in for play-services-maps' SupportMapFragment (not served here): a fragment that
// draws no tiles and hands its GoogleMap to the callbacks once its view exists.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post { pending.toList().also { pending.clear() }.forEach { it.onMapReady(map) } }
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (view != null) view!!.post { callback.onMapReady(map) } else pending.add(callback)
    }
}
