// Local stand-in for ML Kit face detection (not served here): the faces are those the photo's
// description names (see InputImage).
package com.google.mlkit.vision.face

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

class Face internal constructor(val boundingBox: Rect)

class FaceDetectorOptions private constructor() {
    class Builder {
        /**
         * All three modes are ignored here, while ML Kit uses them to decide which landmarks,
         * contours and classifications it computes.
         */
        fun setLandmarkMode(mode: Int) = this
        fun setContourMode(mode: Int) = this
        fun setClassificationMode(mode: Int) = this
        fun build() = FaceDetectorOptions()
    }

    companion object {
        const val LANDMARK_MODE_ALL = 2
        const val CONTOUR_MODE_ALL = 2
        const val CLASSIFICATION_MODE_ALL = 2
    }
}

class FaceDetector internal constructor() {
    fun process(image: InputImage): Task<List<Face>> = try {
        Tasks.forResult(image.described("face").map { box ->
            val (l, t, r, b) = box.split(",").map { it.trim().toInt() }
            Face(Rect(l, t, r, b))
        })
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun close() {}
}

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions) = FaceDetector()
}
