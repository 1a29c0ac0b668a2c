package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import android.content.SharedPreferences
import com.google.firebase.storage.UploadTask
import java.io.File

/**
 * Same steps as UploadProgressWithCrashReport, but without the catch, so exceptions from
 * storageListener propagate.
 */
internal class UploadProgressListener(
    private val storageListener: StorageListener,
    private val utils: FirebaseUtils,
    private val editor: SharedPreferences.Editor,
    private val file: File
) :
    (UploadTask.TaskSnapshot) -> Unit {
    override fun invoke(progress: UploadTask.TaskSnapshot) {
        val sessionUri = progress.uploadSessionUri
        if (sessionUri != null) {
            editor.putString(file.absolutePath + "uri", sessionUri.toString())
            editor.apply()
        }
        val percent = utils.getFileTransferPercentage(progress)
        // fail is always false and exception always null for progress events.
        storageListener(percent, false, null)
    }
}
