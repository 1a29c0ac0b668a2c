// Local stand-in for Cloud Storage for Firebase: keeps uploaded objects as files on this device,
// under the app's files directory (firebase-storage/<bucket>/...), or under java.io.tmpdir when
// there is no Context; no server (not Google's code).
package com.google.firebase.storage

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage private constructor(internal val bucket: String) {

    /** The root of the bucket. Kotlin callers may write either `reference` or `getReference()`. */
    @get:JvmName("getRootReference")
    val reference: StorageReference
        get() = StorageReference(this, "")

    fun getReference(): StorageReference = reference

    internal fun bucketDir(): File {
        val base = FirebaseApp.contextOrNull()?.filesDir ?: File(System.getProperty("java.io.tmpdir") ?: ".")
        return File(File(base, "firebase-storage"), bucket)
    }

    companion object {
        private const val DEFAULT_BUCKET = "local-default-bucket"

        @Volatile
        private var instance: FirebaseStorage? = null

        @JvmStatic
        fun getInstance(): FirebaseStorage =
            instance ?: synchronized(this) { instance ?: FirebaseStorage(DEFAULT_BUCKET).also { instance = it } }
    }
}

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
