// Local stand-in for play-services-location's LocationCallback (not its code), which no registry
// here serves: receives the results of a location request.
package com.google.android.gms.location

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}
