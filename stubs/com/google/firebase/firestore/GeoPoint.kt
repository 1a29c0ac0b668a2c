// Local stand-in for Firebase Cloud Firestore's GeoPoint (not Google's code): a latitude/longitude
// pair stored as a document value.
package com.google.firebase.firestore

class GeoPoint(val latitude: Double, val longitude: Double) : Comparable<GeoPoint> {

    init {
        require(!latitude.isNaN() && latitude >= -90.0 && latitude <= 90.0) {
            "Latitude must be in the range of [-90, 90]"
        }
        require(!longitude.isNaN() && longitude >= -180.0 && longitude <= 180.0) {
            "Longitude must be in the range of [-180, 180]"
        }
    }

    override fun compareTo(other: GeoPoint): Int {
        val byLatitude = latitude.compareTo(other.latitude)
        return if (byLatitude != 0) byLatitude else longitude.compareTo(other.longitude)
    }

    override fun equals(other: Any?): Boolean =
        other is GeoPoint && other.latitude == latitude && other.longitude == longitude

    override fun hashCode(): Int = 31 * latitude.hashCode() + longitude.hashCode()

    override fun toString(): String = "GeoPoint { latitude=$latitude, longitude=$longitude }"
}
