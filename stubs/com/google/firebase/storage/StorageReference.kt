// Local stand-in for Cloud Storage for Firebase's StorageReference (not Google's code): names an
// object in the local storage folder (one file per object) and uploads to it or links to it.
package com.google.firebase.storage

import android.content.ContentResolver
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

class StorageReference internal constructor(
    internal val storage: FirebaseStorage,
    /** Object path without leading or trailing slashes; empty for the root. */
    internal val objectPath: String
) {

    /** The path with a leading slash, e.g. "/signup/abc/selfie.jpg" ("/" for the root). */
    val path: String get() = "/$objectPath"

    internal val bucket: String get() = storage.bucket

    /** A reference below this one; [pathString] may hold several segments. */
    fun child(pathString: String): StorageReference {
        require(pathString.isNotEmpty()) { "childName cannot be null or empty" }
        val child = pathString.split('/').filter { it.isNotEmpty() }.joinToString("/")
        return StorageReference(storage, listOf(objectPath, child).filter { it.isNotEmpty() }.joinToString("/"))
    }

    internal fun localFile(): File {
        require(objectPath.isNotEmpty()) { "Cannot store an object at the root of the bucket" }
        return File(storage.bucketDir(), objectPath)
    }

    // ------------------------------------------------------------------ uploads

    fun putFile(uri: Uri): UploadTask = putFile(uri, null, null)

    fun putFile(uri: Uri, metadata: StorageMetadata): UploadTask = putFile(uri, metadata, null)

    /** [existingUploadUri] names an earlier session; locally the upload simply starts over. */
    fun putFile(uri: Uri, metadata: StorageMetadata?, existingUploadUri: Uri?): UploadTask {
        val size = sizeOf(uri)
        return UploadTask(this, metadata, size) { open(uri) }.also { it.start() }
    }

    private fun sizeOf(uri: Uri): Long = when (uri.scheme) {
        null, ContentResolver.SCHEME_FILE -> uri.path?.let { File(it) }?.takeIf { it.isFile }?.length() ?: -1L
        else -> -1L
    }

    private fun open(uri: Uri): InputStream = when (uri.scheme) {
        null, ContentResolver.SCHEME_FILE -> {
            val file = File(uri.path ?: throw FileNotFoundException("No path in $uri"))
            FileInputStream(file)
        }
        else -> {
            val context = FirebaseApp.contextOrNull()
                ?: throw FileNotFoundException("No Context to open $uri (FirebaseApp is not initialized)")
            context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException("Cannot open $uri")
        }
    }

    // ------------------------------------------------------------------ downloads

    /** A file:// Uri of the stored object; fails with ERROR_OBJECT_NOT_FOUND when there is none. */
    val downloadUrl: Task<Uri>
        get() {
            val file = localFile()
            return if (file.isFile) Tasks.forResult(Uri.fromFile(file))
            else Tasks.forException(StorageException.objectNotFound(path))
        }

    override fun equals(other: Any?): Boolean =
        other is StorageReference && other.storage === storage && other.objectPath == objectPath

    override fun hashCode(): Int = 31 * storage.bucket.hashCode() + objectPath.hashCode()

    /** "gs://bucket/path". */
    override fun toString(): String = "gs://${storage.bucket}/$objectPath"
}
