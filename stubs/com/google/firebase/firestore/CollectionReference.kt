// Local stand-in for Firebase Cloud Firestore's CollectionReference (not Google's code): a
// collection of the local in-memory store; a query over all its documents.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path) {

    val path: String get() = collectionPath

    val id: String get() = collectionPath.substringAfterLast('/')

    /** The document that contains this subcollection, or null for a top-level collection. */
    val parent: DocumentReference?
        get() = if (collectionPath.contains('/')) DocumentReference(firestore, collectionPath.substringBeforeLast('/')) else null

    /** A document with a new random 20-character id. */
    fun document(): DocumentReference = document(autoId())

    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, LocalPaths.documentPath(LocalPaths.join(collectionPath, documentPath)))

    /** Writes [data] to a new document with a random id. */
    fun add(data: Any): Task<DocumentReference> {
        val ref = document()
        val write = ref.set(data) // completed before it is returned
        return if (write.isSuccessful) Tasks.forResult(ref) else Tasks.forException(write.exception!!)
    }

    private companion object {
        private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private val random = SecureRandom()

        fun autoId(): String = buildString { repeat(20) { append(ALPHABET[random.nextInt(ALPHABET.length)]) } }
    }
}

/** Path checks shared by the references. */
internal object LocalPaths {

    fun join(base: String, child: String): String = "$base/$child"

    private fun segments(path: String): List<String> {
        require(!path.contains("//")) { "Invalid path ($path). Paths must not contain // in them." }
        return path.split('/').filter { it.isNotEmpty() }
    }

    fun collectionPath(path: String): String {
        val s = segments(path)
        require(s.size % 2 == 1) {
            "Invalid collection reference. Collection references must have an odd number of segments, but $path has ${s.size}"
        }
        return s.joinToString("/")
    }

    fun documentPath(path: String): String {
        val s = segments(path)
        require(s.isNotEmpty() && s.size % 2 == 0) {
            "Invalid document reference. Document references must have an even number of segments, but $path has ${s.size}"
        }
        return s.joinToString("/")
    }
}
