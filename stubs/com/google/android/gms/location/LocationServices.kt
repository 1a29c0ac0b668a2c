// Local stand-in for play-services-location's LocationServices (not its code), which no registry
// here serves: hands out a FusedLocationProviderClient that works over the platform LocationManager.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context)
}
