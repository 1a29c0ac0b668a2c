// Local stand-in for ML Kit's InputImage (ML Kit is not served here). There is no vision model:
// the stand-in detectors report what the photo's EXIF ImageDescription says it shows, items apart
// by ";": "face:LEFT,TOP,RIGHT,BOTTOM" (a face's box in pixels), "label:NAME" (an image label) or
// "text:WORDS" (a block of printed text). A photo without a description shows nothing.
package com.google.mlkit.vision.common

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.IOException

class InputImage private constructor(val width: Int, val height: Int, val description: List<String>) {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun fromFilePath(context: Context, imageUri: Uri): InputImage {
            val resolver = context.contentResolver
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            (resolver.openInputStream(imageUri) ?: throw IOException("can't open $imageUri")).use {
                BitmapFactory.decodeStream(it, null, bounds)
            }
            val description = resolver.openInputStream(imageUri)!!.use {
                ExifInterface(it).getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION)
            }
            return InputImage(bounds.outWidth, bounds.outHeight,
                description?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList())
        }
    }

    /** The values of the description's lines of one kind ("face", "label", "text"). */
    internal fun described(kind: String): List<String> =
        description.filter { it.startsWith("$kind:") }.map { it.substringAfter(':').trim() }
}
