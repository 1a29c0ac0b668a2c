package br.com.draririo.motorista.candidateRegistration.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.util.Locale

/**
 * Runs ML Kit checks on one image and reports results only through the listeners. A null listener
 * means its callbacks are skipped.
 */
class MachineLearning(
    var facialRecognitionListener: FacialRecognition? = null,
    img: InputImage,
    var textRecognitionListener: TextRecognitionListener? = null
) {

    val image: InputImage = img

    fun recognizeFace(){
        // Landmark, contour and classification modes are all enabled, so each detection does the
        // fullest analysis.
        val highAccuracyOpts = FaceDetectorOptions.Builder()
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()

        val detector = FaceDetection.getClient(highAccuracyOpts)

        detector.process(image)
            .addOnSuccessListener { faces ->
                when{
                    // These checks run in order. Multiple and zero faces are handled first, so
                    // faces[0] is only read when exactly one face was found.
                    faces.size > 1 -> {
                        detector.close()
                        facialRecognitionListener?.onMoreFace()
                    }
                    faces.isEmpty() -> {
                        detector.close()
                        facialRecognitionListener?.onNoneFace()
                    }
                    ((faces[0].boundingBox.width()).toFloat()
                            )/ (image.width) < 0.45 -> {
                        // Reached when face width divided by image width is below 0.45. For
                        // example, a 400 px face in a 1000 px image gives 0.4 and is too small.
                        detector.close()
                        facialRecognitionListener?.onSmallFace()
                    }
                    else -> {
                        detector.close()
                        // Only a single, large enough face reaches label checking, and onOneFace
                        // can only come from there.
                        detectObjects(image)
                    }
                }

            }
            .addOnFailureListener { e ->
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("FacialDetectionCaptureError reason", e.message.toString())
                FirebaseCrashlytics.getInstance().recordException(e)
                detector.close()
                // A detection failure is reported like an empty image, so callers cannot tell the
                // two apart.
                facialRecognitionListener?.onNoneFace()
            }

    }

    private fun detectObjects(image: InputImage){
        var success = true
        var menstach = false

        // Labels below 0.8 confidence are not returned, so weaker matches never block or pass the
        // photo.
        val options = ImageLabelerOptions.Builder()
            .setConfidenceThreshold(0.8f)
            .build()

        val labeler = ImageLabeling.getClient(options)

        labeler.process(image)
            .addOnSuccessListener { labels ->
                labeler.close()
                for (label in labels) {

                    // Sunglasses, Hat, Cap or Glasses reports at once and leaves the callback, so
                    // mouth() and onOneFace are not called.
                    when(label.text){

                        "Sunglasses" -> {
                            success = false
                            facialRecognitionListener?.glasses()
                            return@addOnSuccessListener
                        }
                        "Hat" -> {
                            success = false
                            facialRecognitionListener?.hat()
                            return@addOnSuccessListener
                        }
                        "Cap" -> {
                            success = false
                            facialRecognitionListener?.cap()
                            return@addOnSuccessListener
                        }
                        "Beard" -> {
                            menstach = true
                        }
                        "Smile" -> {
                            menstach = true
                        }
                        "Mouth" -> {
                            menstach = true
                        }
                        "Moustache" -> {
                            menstach = true
                        }
                        "Glasses" -> {
                            success = false
                            facialRecognitionListener?.glasses()
                            return@addOnSuccessListener
                        }
                    }

                }

              // If none of Beard, Smile, Mouth or Moustache was labelled, mouth() is reported
              // instead of onOneFace.
              if (!menstach) {
                  facialRecognitionListener?.mouth()
                  success = false
              }
                if (success) facialRecognitionListener?.onOneFace()

            }
            .addOnFailureListener { e ->
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("ObjectDetectionError reason", e.message.toString())
                FirebaseCrashlytics.getInstance().recordException(e)
                labeler.close()
                facialRecognitionListener?.onNoneFace()
            }
    }

    /**
     * Upper-casing with Locale.ROOT makes matching case-insensitive regardless of device locale.
     * Matches are substrings, so "NOME" counts for "NOM".
     */
    fun checkLicenceText() {
        val recognizer =
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

        recognizer.process(image)
            .addOnSuccessListener { visionText ->
                // Task completed successfully
                var backFound = false
                var frontFound = false

                // The two flags are set independently. Any block can satisfy either one.
                for (block in visionText.textBlocks) {
                    if (block.text.uppercase(Locale.ROOT).contains("NOM")) {
                        frontFound = true
                    } else if (block.text.uppercase(Locale.ROOT).contains("CPF")) {
                        frontFound = true
                    } else if (block.text.uppercase(Locale.ROOT).contains("VALID")) {
                        frontFound = true
                    }

                    if (block.text.uppercase(Locale.ROOT).contains("LOC")) {
                        backFound = true
                    } else if (block.text.uppercase(Locale.ROOT).contains("EMIS")) {
                        backFound = true
                    } else if (block.text.uppercase(Locale.ROOT).contains("OBS")) {
                        backFound = true
                    }
                }
                recognizer.close()
                // Both flags give allRight, and only frontFound gives backMissing. Only
                // backFound, or neither, gives exceptionReading.
                when {
                    backFound && frontFound -> textRecognitionListener?.allRight()
                    !backFound && frontFound -> textRecognitionListener?.backMissing()
                    else -> textRecognitionListener?.exceptionReading()
                }

            }
            .addOnFailureListener { e ->
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("TextDetectionError reason", e.message.toString())
                FirebaseCrashlytics.getInstance().recordException(e)
                recognizer.close()
                // A recognition failure is reported the same as unreadable text.
                textRecognitionListener?.exceptionReading()
            }
    }

    interface FacialRecognition {
        fun onOneFace()
        fun onNoneFace()
        fun onMoreFace()
        fun onSmallFace()
        fun glasses()
        fun hat()
        fun cap()
        fun mouth()
    }

    interface TextRecognitionListener {
        fun allRight()
        fun backMissing()
        fun exceptionReading()
    }
}
