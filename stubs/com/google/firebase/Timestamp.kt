// Local stand-in for Firebase Common's Timestamp (not Google's code): a point in time kept as
// seconds and nanoseconds since the Unix epoch.
package com.google.firebase

import java.util.Date

class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {

    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), (Math.floorMod(date.time, 1000L) * 1_000_000L).toInt())

    init {
        require(nanoseconds in 0..999_999_999) { "Timestamp nanoseconds out of range: $nanoseconds" }
        require(seconds in MIN_SECONDS..MAX_SECONDS) { "Timestamp seconds out of range: $seconds" }
    }

    /** Millisecond precision: the nanoseconds below one millisecond are dropped. */
    fun toDate(): Date = Date(seconds * 1000L + nanoseconds / 1_000_000)

    override fun compareTo(other: Timestamp): Int =
        if (seconds != other.seconds) seconds.compareTo(other.seconds) else nanoseconds.compareTo(other.nanoseconds)

    override fun equals(other: Any?): Boolean =
        other is Timestamp && other.seconds == seconds && other.nanoseconds == nanoseconds

    override fun hashCode(): Int = 31 * (seconds xor (seconds ushr 32)).toInt() + nanoseconds

    override fun toString(): String = "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"

    companion object {
        // 0001-01-01T00:00:00Z and 9999-12-31T23:59:59Z, the range Firestore accepts.
        private const val MIN_SECONDS = -62135596800L
        private const val MAX_SECONDS = 253402300799L

        @JvmStatic
        fun now(): Timestamp = Timestamp(Date())
    }
}
