// Local stand-in for play-services-location's LocationResult (not its code), which no registry
// here serves: the locations of one delivery, the newest last.
package com.google.android.gms.location

import android.location.Location

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location?
        get() = locations.lastOrNull()
}
