package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.storage.UploadTask
import java.io.File

internal class UploadProgressWithCrashReport(
    private val storageListener: StorageListener,
    private val utils: FirebaseUtils,
    private val editor: SharedPreferences.Editor,
    private val file: File
) :
    (UploadTask.TaskSnapshot) -> Unit {
    override fun invoke(progress: UploadTask.TaskSnapshot) {
        try {
            val sessionUri = progress.uploadSessionUri
            if (sessionUri != null) {
                // Keyed by absolute path plus "uri", keeping the session URI needed to resume an
                // interrupted upload of the same file.
                editor.putString(file.absolutePath + "uri", sessionUri.toString())
                editor.apply()
            }
            val percent = utils.getFileTransferPercentage(progress)
            storageListener(percent, false, null)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
