// Local stand-in for ML Kit image labelling (not served here): the labels are those the photo's
// description names (see InputImage), each with full confidence.
package com.google.mlkit.vision.label

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions

class ImageLabel internal constructor(val text: String, val confidence: Float)

class ImageLabeler internal constructor(private val options: ImageLabelerOptions) {
    fun process(image: InputImage): Task<List<ImageLabel>> =
        Tasks.forResult(image.described("label").map { ImageLabel(it, 1f) }
            .filter { it.confidence >= options.confidenceThreshold })

    fun close() {}
}

object ImageLabeling {
    @JvmStatic
    fun getClient(options: ImageLabelerOptions) = ImageLabeler(options)
}
