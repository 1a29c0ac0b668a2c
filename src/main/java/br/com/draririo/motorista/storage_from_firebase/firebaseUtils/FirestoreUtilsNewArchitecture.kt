package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.UploadTask
import java.io.File

object FirestoreUtilsNewArchitecture {
    val ROUTE_COLLECTION_PATH = "Routes"
    /**
     * Created on first access, so Firebase must be initialized before then.
     */
    private val firestore by lazy {
        FirebaseFirestore.getInstance()
    }

    fun getFirestoreConfiguredInstance(): FirebaseFirestore {
        return firestore
    }

    @get:JvmName("firestoreConfiguredInstance")
    val firestoreConfiguredInstance: FirebaseFirestore get() = firestore

    private val auth by lazy {
        FirebaseAuth.getInstance()
    }

    private val storage by lazy {
        FirebaseStorage.getInstance()
    }

    private val crashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }


    fun getStorageConfiguredInstance(): FirebaseStorage {
        return storage
    }

    fun getAuthConfiguredInstance(): FirebaseAuth {
        return auth
    }

    fun getCrashlyticsConfiguredInstance(): FirebaseCrashlytics {
        return crashlytics
    }

    @get:JvmName("crashlyticsConfiguredInstance")
    val crashlyticsConfiguredInstance: FirebaseCrashlytics get() = crashlytics


    fun uploadImage(file: File, firebasePath: String): UploadTask {
        val uri = Uri.fromFile(file)
        val metadata = StorageMetadata.Builder()
            .setContentType("image/jpg")
            .build()
        val uploadTask =
            storage.reference.child("ICS-Delivery/${firebasePath}").putFile(uri, metadata)
        // Failures go to Crashlytics here, and callers can still attach their own listeners to the
        // returned task.
        uploadTask.addOnFailureListener {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        return uploadTask
    }
}
