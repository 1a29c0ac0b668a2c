// Local stand-in for Firebase Cloud Firestore's FieldValue (not Google's code): sentinel values
// that a write replaces with a computed value (server timestamp, increment) when the local store
// applies it.
package com.google.firebase.firestore

abstract class FieldValue internal constructor() {

    internal object ServerTimestamp : FieldValue() {
        override fun toString(): String = "FieldValue.serverTimestamp()"
    }

    internal class Increment(val operand: Long) : FieldValue() {
        override fun toString(): String = "FieldValue.increment($operand)"
    }

    companion object {
        /** Becomes the time of the write (this device's clock: there is no server). */
        @JvmStatic
        fun serverTimestamp(): FieldValue = ServerTimestamp

        /** Adds [l] to the stored number, or stores [l] when the field holds no number. */
        @JvmStatic
        fun increment(l: Long): FieldValue = Increment(l)
    }
}
