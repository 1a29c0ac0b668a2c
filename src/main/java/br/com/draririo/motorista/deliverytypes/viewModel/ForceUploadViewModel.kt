package br.com.draririo.motorista.deliverytypes.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.draririo.motorista.deliverytypes.ForceUploadRemainImagesActivity
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForceUploadViewModel : ViewModel() {
    /**
     * Shared by every upload from this view model; each call overwrites it with the caller's
     * count, so later completions count on from the newest value.
     */
    private var _countSentImages = 0

    private val _listernCountSentImages = MutableLiveData<Int>(0)
    val listernCountSentImages: MutableLiveData<Int>
        get() = _listernCountSentImages

    private val _listernFilenameToShow = MutableLiveData<Pair<String, Int?>?>(null)
    val listernFilenameToShow
        get() = _listernFilenameToShow



    fun uploadImage(file: File, countSentImages: Int, contextForceUploadRemainImagesActivity: ForceUploadRemainImagesActivity) {
        _countSentImages = countSentImages
        val filename = file.nameWithoutExtension
        // Splits on "_", e.g. "a_12_7_photo_2" gives five parts; any parts past the fifth are
        // ignored.
        val nameSplit = filename.split("_")

        // The name must carry client, os, id, type and type number
        if (nameSplit.size > 4) {
            val client = nameSplit[0]
            val os = nameSplit[1]
            val id = nameSplit[2]
            val type = nameSplit[3]
            val typeNumber = nameSplit[4]

            // With the name above, stored as "a/12/7/photo-2" and shown as "ID: 7-photo-<count>".
            val filenameToSave = "$client/$os/$id/$type-$typeNumber"
            val filenameToShow = "ID: $id-$type-$countSentImages"

            // This catch sees only exceptions thrown while launching; errors inside the coroutine
            // never reach it.
            try {
                viewModelScope.launch(Dispatchers.IO.limitedParallelism(3)) {
                    FirebaseUtils.getWithBase().uploadImage(
                        file,
                        filenameToSave,
                        null,
                        contextForceUploadRemainImagesActivity.getSharedPreferences("firebase_uploading", Context.MODE_PRIVATE),
                        true
                    ) { percent, isCompleted, task ->
                        if (task != null) {
                            // A non-null task is reported to observers as -100 in place of a
                            // percentage.
                            _listernFilenameToShow.postValue(Pair(filenameToShow, -100))
                        } else {
                            _listernFilenameToShow.postValue(Pair(filenameToShow, percent))
                        }

                        if (isCompleted == true) {
                            // The event carries the count before this completion is added.
                            contextForceUploadRemainImagesActivity.trackEvent("send_image_forced", "old_type_image_forced", _countSentImages.toString())

                            _countSentImages++
                            _listernCountSentImages.postValue(_countSentImages)
                        }
                    }
                }
            } catch (e: Exception ) {
                contextForceUploadRemainImagesActivity.crashlytics.recordException(e)
            }
        } else {
            contextForceUploadRemainImagesActivity.crashlytics.recordException(
                Exception("Process not concluded, filename invalid: $filename")
            )
        }
    }
}
