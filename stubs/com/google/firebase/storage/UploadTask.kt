// Local stand-in for Cloud Storage for Firebase's UploadTask (not Google's code): copies the bytes
// of a file or content Uri into the local storage folder on a background thread, reporting
// progress as it goes.
package com.google.firebase.storage

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class UploadTask internal constructor(
    private val reference: StorageReference,
    private val metadata: StorageMetadata?,
    private val totalBytes: Long,
    private val openSource: () -> InputStream
) : StorageTask<UploadTask.TaskSnapshot>() {

    /** Identifies this upload "session"; the app may store it and hand it back to putFile. */
    private val sessionUri: Uri = Uri.parse(
        "local-firebase-storage://upload/${reference.bucket}/${Uri.encode(reference.objectPath)}?upload_id=${UUID.randomUUID()}"
    )

    class TaskSnapshot internal constructor(
        val bytesTransferred: Long,
        /** -1 when the size of the source is not known in advance. */
        val totalByteCount: Long,
        val uploadSessionUri: Uri?,
        /** The stored object's metadata once the upload has finished, else null. */
        internal val metadata: StorageMetadata?
    )

    internal fun start() {
        worker.execute { run() }
    }

    private fun run() {
        var transferred = 0L
        try {
            val target = reference.localFile()
            target.parentFile?.mkdirs()
            val partial = File(target.parentFile, ".${target.name}.${UUID.randomUUID()}.part")
            reportProgress(TaskSnapshot(0L, totalBytes, sessionUri, null))
            try {
                openSource().use { input ->
                    FileOutputStream(partial).use { output ->
                        val buffer = ByteArray(CHUNK_BYTES)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            transferred += n
                            reportProgress(TaskSnapshot(transferred, totalBytes, sessionUri, null))
                        }
                    }
                }
                if (!partial.renameTo(target)) {
                    target.delete()
                    if (!partial.renameTo(target)) throw IOException("Could not move upload into $target")
                }
            } finally {
                partial.delete()
            }
            val stored = (metadata ?: StorageMetadata()).storedAt(reference.objectPath, transferred, System.currentTimeMillis())
            reportSuccess(TaskSnapshot(transferred, transferred, sessionUri, stored))
        } catch (e: Exception) {
            val error = e as? StorageException ?: StorageException.unknown(e)
            reportFailure(error)
        }
    }

    private companion object {
        private const val CHUNK_BYTES = 256 * 1024

        /** One thread, so uploads finish in the order they were started. */
        private val worker: ExecutorService = Executors.newSingleThreadExecutor { r ->
            Thread(r, "local-firebase-storage").apply { isDaemon = true }
        }
    }
}
