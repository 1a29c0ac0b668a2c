// Local stand-in for Firebase Cloud Firestore's SetOptions (not Google's code): tells set() to
// merge into the stored document instead of replacing it.
package com.google.firebase.firestore

class SetOptions private constructor(internal val merge: Boolean) {

    override fun equals(other: Any?): Boolean = other is SetOptions && other.merge == merge

    override fun hashCode(): Int = merge.hashCode()

    companion object {
        private val MERGE = SetOptions(true)

        @JvmStatic
        fun merge(): SetOptions = MERGE
    }
}
