// Local stand-in for play-services-maps' BitmapDescriptor and BitmapDescriptorFactory (not their
// code), which no registry here serves: a marker icon holding its bitmap.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}
