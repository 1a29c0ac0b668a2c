// Local stand-in for Firebase Cloud Firestore (not Google's code): helpers that order, compare,
// copy and address the values kept in the local in-memory document store.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.util.Date

/**
 * Ranks values first by type, then compares them within that type. Integers are compared as longs,
 * and a mixed integer and double pair is compared exactly, with no rounding to double. Maps and
 * lists are deep-copied, and byte arrays are copied, so the store and its snapshots never share
 * containers. Dotted field paths are split and checked, and a nested lookup gives MISSING, which
 * is distinct from a stored null.
 */
internal object LocalValues {

    /** Firestore's order of value types: null < boolean < number < timestamp < string < bytes <
     * reference < geopoint < array < map. */
    fun typeOrder(value: Any?): Int = when (value) {
        null -> 0
        is Boolean -> 1
        is Long, is Int, is Short, is Byte, is Double, is Float -> 2
        is Timestamp, is Date -> 3
        is String -> 4
        is ByteArray -> 5
        is DocumentReference -> 6
        is GeoPoint -> 7
        is List<*> -> 8
        is Map<*, *> -> 9
        else -> 10
    }

    fun compare(a: Any?, b: Any?): Int {
        val ta = typeOrder(a)
        val tb = typeOrder(b)
        if (ta != tb) return ta.compareTo(tb)
        return when (ta) {
            0 -> 0
            1 -> (a as Boolean).compareTo(b as Boolean)
            2 -> compareNumbers(a as Number, b as Number)
            3 -> toTimestamp(a!!).compareTo(toTimestamp(b!!))
            4 -> (a as String).compareTo(b as String)
            5 -> compareBytes(a as ByteArray, b as ByteArray)
            6 -> comparePaths((a as DocumentReference).path, (b as DocumentReference).path)
            7 -> (a as GeoPoint).compareTo(b as GeoPoint)
            8 -> compareLists(a as List<*>, b as List<*>)
            9 -> compareMaps(a as Map<*, *>, b as Map<*, *>)
            else -> a.toString().compareTo(b.toString())
        }
    }

    fun equal(a: Any?, b: Any?): Boolean = typeOrder(a) == typeOrder(b) && compare(a, b) == 0

    private fun toTimestamp(v: Any): Timestamp = if (v is Date) Timestamp(v) else v as Timestamp

    private fun isInteger(n: Number) = n is Long || n is Int || n is Short || n is Byte

    private fun compareNumbers(a: Number, b: Number): Int {
        if (isInteger(a) && isInteger(b)) return a.toLong().compareTo(b.toLong())
        val da = a.toDouble()
        val db = b.toDouble()
        // NaN sorts before every other number and equals itself.
        if (da.isNaN() || db.isNaN()) return if (da.isNaN() && db.isNaN()) 0 else if (da.isNaN()) -1 else 1
        if (isInteger(a) && !isInteger(b)) return -compareDoubleWithLong(db, a.toLong())
        if (!isInteger(a) && isInteger(b)) return compareDoubleWithLong(da, b.toLong())
        return if (da < db) -1 else if (da > db) 1 else 0
    }

    private fun compareDoubleWithLong(d: Double, l: Long): Int {
        if (d < -9.223372036854776E18) return -1
        if (d >= 9.223372036854776E18) return 1
        val dl = d.toLong()
        val byLong = dl.compareTo(l)
        if (byLong != 0) return byLong
        val rest = d - dl.toDouble()
        return if (rest < 0) -1 else if (rest > 0) 1 else 0
    }

    private fun compareBytes(a: ByteArray, b: ByteArray): Int {
        for (i in 0 until minOf(a.size, b.size)) {
            val c = (a[i].toInt() and 0xff).compareTo(b[i].toInt() and 0xff)
            if (c != 0) return c
        }
        return a.size.compareTo(b.size)
    }

    fun comparePaths(a: String, b: String): Int {
        val sa = a.split('/')
        val sb = b.split('/')
        for (i in 0 until minOf(sa.size, sb.size)) {
            val c = sa[i].compareTo(sb[i])
            if (c != 0) return c
        }
        return sa.size.compareTo(sb.size)
    }

    private fun compareLists(a: List<*>, b: List<*>): Int {
        for (i in 0 until minOf(a.size, b.size)) {
            val c = compare(a[i], b[i])
            if (c != 0) return c
        }
        return a.size.compareTo(b.size)
    }

    private fun compareMaps(a: Map<*, *>, b: Map<*, *>): Int {
        val ka = a.keys.map { it.toString() }.sorted()
        val kb = b.keys.map { it.toString() }.sorted()
        for (i in 0 until minOf(ka.size, kb.size)) {
            val c = ka[i].compareTo(kb[i])
            if (c != 0) return c
            val v = compare(a[ka[i]], b[kb[i]])
            if (v != 0) return v
        }
        return ka.size.compareTo(kb.size)
    }

    /** Copies maps and lists so stored data and snapshots never share mutable containers. */
    fun deepCopy(value: Any?): Any? = when (value) {
        is Map<*, *> -> {
            val copy = LinkedHashMap<String, Any?>()
            for ((k, v) in value) copy[k as String] = deepCopy(v)
            copy
        }
        is List<*> -> value.mapTo(ArrayList(value.size)) { deepCopy(it) }
        is ByteArray -> value.copyOf()
        else -> value
    }

    @Suppress("UNCHECKED_CAST")
    fun deepCopyMap(map: Map<String, Any?>): LinkedHashMap<String, Any?> = deepCopy(map) as LinkedHashMap<String, Any?>

    /** Splits a dotted field path ("a.b.c") into its segments. */
    fun parseFieldPath(path: String): List<String> {
        require(path.isNotEmpty()) { "Invalid field path. Provided path must not be empty." }
        val segments = path.split('.')
        require(segments.none { it.isEmpty() }) {
            "Invalid field path ($path). Paths must not be empty, begin with '.', end with '.', or contain '..'"
        }
        return segments
    }

    /** The value at [segments] inside [data]; [MISSING] when some segment does not exist. */
    fun lookup(data: Map<String, Any?>, segments: List<String>): Any? {
        var current: Any? = data
        for (segment in segments) {
            val map = current as? Map<*, *> ?: return MISSING
            if (!map.containsKey(segment)) return MISSING
            current = map[segment]
        }
        return current
    }

    /** Marks a field that is absent, as opposed to one holding null. */
    val MISSING = Any()
}
