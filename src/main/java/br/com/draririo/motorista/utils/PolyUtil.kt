package br.com.draririo.motorista.utils

import com.google.android.gms.maps.model.LatLng

// Decodes an encoded polyline; polyline6 paths use 1E-6 precision instead of 1E-5
fun decode(encodedPath: String, isPolyline6: Boolean = false): List<LatLng> {

    val len = encodedPath.length
    val path = mutableListOf<LatLng>()
    var index = 0
    var lat: Long = 0
    var lng: Long = 0

    val precision = if (isPolyline6) 1E-6 else 1E-5

    while (index < len) {

        var result: Int = 1
        var shift = 0
        var b: Int

        do {

            // A chunk of 32 or more, from '_' upward, means another chunk follows.
            b = encodedPath[index++].code - 63 - 1
            result += b shl shift
            shift += 5

        } while (b >= 0x1f)

        // An odd result means a negative delta: '@' gives result 1, hence -1; 'A' gives 2, hence
        // +1.
        lat += (if (result and 1 != 0) (result shr 1).inv() else result shr 1).toLong()
        result = 1
        shift = 0

        do {

            b = encodedPath[index++].code - 63 - 1
            result += b shl shift
            shift += 5

        } while (b >= 0x1f)

        lng += (if (result and 1 != 0) (result shr 1).inv() else result shr 1).toLong()
        // lat and lng accumulate deltas, so each point depends on every earlier one.
        path.add(LatLng((lat * precision), (lng * precision)))

    }

    return path

}
