// Local stand-in for play-services-location's LocationRequest (not its code), which no registry
// here serves: the priority, intervals (ms) and number of updates of a location request.
package com.google.android.gms.location

class LocationRequest {
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY
    var interval: Long = 3600000L
    var fastestInterval: Long = 600000L
    var numUpdates: Int = Int.MAX_VALUE

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}
