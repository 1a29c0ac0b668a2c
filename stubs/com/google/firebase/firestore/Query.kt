// Local stand-in for Firebase Cloud Firestore's Query (not Google's code): the filters, ordering,
// cursors and limits the app uses, evaluated over the documents of one collection in the local
// in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.internal.MainThread

open class Query internal constructor(
    /** The Firestore instance this query reads from. */
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    internal val filters: List<Filter> = emptyList(),
    internal val orders: List<Order> = emptyList(),
    internal val limitCount: Long? = null,
    internal val limitToLast: Boolean = false,
    internal val startCursor: Cursor? = null,
    internal val endCursor: Cursor? = null
) {

    enum class Direction { ASCENDING, DESCENDING }

    internal enum class Op(val text: String) {
        EQUAL("=="), NOT_EQUAL("!="), LESS_THAN_OR_EQUAL("<="), GREATER_THAN(">"),
        GREATER_THAN_OR_EQUAL(">="), IN("in")
    }

    internal data class Filter(val field: String, val segments: List<String>, val op: Op, val value: Any?)

    internal data class Order(val field: String, val segments: List<String>, val direction: Direction)

    /** [values] are compared with the order-by fields in turn. */
    internal data class Cursor(val values: List<Any?>, val inclusive: Boolean)

    private fun copy(
        filters: List<Filter> = this.filters,
        orders: List<Order> = this.orders,
        limitCount: Long? = this.limitCount,
        limitToLast: Boolean = this.limitToLast,
        startCursor: Cursor? = this.startCursor,
        endCursor: Cursor? = this.endCursor
    ): Query = Query(firestore, collectionPath, filters, orders, limitCount, limitToLast, startCursor, endCursor)

    // ------------------------------------------------------------------ filters

    private fun where(field: String, op: Op, value: Any?): Query {
        val segments = LocalValues.parseFieldPath(field)
        val stored: Any? = when (op) {
            Op.IN -> {
                val list = value as? List<*>
                    ?: throw IllegalArgumentException("Invalid Query. A non-empty array is required for '${op.text}' filters.")
                require(list.isNotEmpty()) { "Invalid Query. A non-empty array is required for '${op.text}' filters." }
                require(list.size <= 30) { "Invalid Query. '${op.text}' filters support a maximum of 30 elements in the value array." }
                LocalDocumentMapper.toStored(list)
            }
            else -> LocalDocumentMapper.toStored(value)
        }
        if (stored is FieldValue) throw IllegalArgumentException("Invalid data. FieldValue cannot be used in queries.")
        if (stored == null && op != Op.EQUAL && op != Op.NOT_EQUAL) {
            throw IllegalArgumentException("Invalid Query. Null only supports comparisons via whereEqualTo() and whereNotEqualTo().")
        }
        return copy(filters = filters + Filter(field, segments, op, stored))
    }

    fun whereEqualTo(field: String, value: Any?): Query = where(field, Op.EQUAL, value)

    fun whereNotEqualTo(field: String, value: Any?): Query = where(field, Op.NOT_EQUAL, value)

    fun whereLessThanOrEqualTo(field: String, value: Any): Query = where(field, Op.LESS_THAN_OR_EQUAL, value)

    fun whereGreaterThan(field: String, value: Any): Query = where(field, Op.GREATER_THAN, value)

    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query = where(field, Op.GREATER_THAN_OR_EQUAL, value)

    fun whereIn(field: String, values: List<Any?>): Query = where(field, Op.IN, values)

    // ------------------------------------------------------------------ order, limit, cursors

    @JvmOverloads
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query {
        require(startCursor == null && endCursor == null) {
            "Invalid query. You must not call Query.startAt() or Query.startAfter() before calling Query.orderBy()."
        }
        return copy(orders = orders + Order(field, LocalValues.parseFieldPath(field), direction))
    }

    fun limit(limit: Long): Query {
        require(limit > 0) { "Invalid Query. Query limit ($limit) is invalid. Limit must be positive." }
        return copy(limitCount = limit, limitToLast = false)
    }

    fun limitToLast(limit: Long): Query {
        require(limit > 0) { "Invalid Query. Query limitToLast ($limit) is invalid. Limit must be positive." }
        return copy(limitCount = limit, limitToLast = true)
    }

    private fun cursorFromValues(method: String, values: Array<out Any?>, inclusive: Boolean): Cursor {
        require(values.size <= orders.size) {
            "Too many arguments provided to $method(). The number of arguments must be less than or equal to the number of orderBy() clauses."
        }
        return Cursor(values.map { LocalDocumentMapper.toStored(it) }, inclusive)
    }

    /** Starts after the documents whose order-by fields equal [fieldValues]. */
    fun startAfter(vararg fieldValues: Any?): Query = copy(startCursor = cursorFromValues("startAfter", fieldValues, false))

    /** Ends before the documents whose order-by fields equal [fieldValues]. */
    fun endBefore(vararg fieldValues: Any?): Query = copy(endCursor = cursorFromValues("endBefore", fieldValues, false))

    // ------------------------------------------------------------------ reading

    /** Runs the query over the local store; the task is already complete when returned. */
    fun get(): Task<QuerySnapshot> = try {
        Tasks.forResult(firestore.store.getQuery(this))
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    }

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.store.listenQuery(this, MainThread, listener)

    // ------------------------------------------------------------------ evaluation

    /** Order-by clauses, with the field of an inequality filter first when none was given. */
    internal fun effectiveOrders(): List<Order> {
        if (orders.isNotEmpty()) return orders
        val inequality = filters.firstOrNull {
            it.op == Op.LESS_THAN_OR_EQUAL || it.op == Op.GREATER_THAN || it.op == Op.GREATER_THAN_OR_EQUAL || it.op == Op.NOT_EQUAL
        } ?: return emptyList()
        return listOf(Order(inequality.field, inequality.segments, Direction.ASCENDING))
    }

    private fun matches(filter: Filter, data: Map<String, Any?>): Boolean {
        val v = LocalValues.lookup(data, filter.segments)
        if (v === LocalValues.MISSING) return false
        val target = filter.value
        return when (filter.op) {
            Op.EQUAL -> LocalValues.equal(v, target)
            Op.NOT_EQUAL -> !LocalValues.equal(v, target)
            Op.LESS_THAN_OR_EQUAL -> sameType(v, target) && LocalValues.compare(v, target) <= 0
            Op.GREATER_THAN -> sameType(v, target) && LocalValues.compare(v, target) > 0
            Op.GREATER_THAN_OR_EQUAL -> sameType(v, target) && LocalValues.compare(v, target) >= 0
            Op.IN -> (target as List<*>).any { LocalValues.equal(v, it) }
        }
    }

    private fun sameType(a: Any?, b: Any?) = LocalValues.typeOrder(a) == LocalValues.typeOrder(b)

    /** Compares two documents by the order-by fields, then by path, in the last direction. */
    private fun compareDocs(orders: List<Order>, a: Pair<String, Map<String, Any?>>, b: Pair<String, Map<String, Any?>>): Int {
        for (order in orders) {
            val c = LocalValues.compare(LocalValues.lookup(a.second, order.segments), LocalValues.lookup(b.second, order.segments))
            if (c != 0) return if (order.direction == Direction.ASCENDING) c else -c
        }
        val c = LocalValues.comparePaths(a.first, b.first)
        val lastDirection = orders.lastOrNull()?.direction ?: Direction.ASCENDING
        return if (lastDirection == Direction.ASCENDING) c else -c
    }

    /** Sign of (document - cursor) in query order, over the values the cursor has. */
    private fun compareToCursor(orders: List<Order>, doc: Pair<String, Map<String, Any?>>, cursor: Cursor): Int {
        for ((i, value) in cursor.values.withIndex()) {
            val order = orders[i]
            val c = LocalValues.compare(LocalValues.lookup(doc.second, order.segments), value)
            if (c != 0) return if (order.direction == Direction.ASCENDING) c else -c
        }
        return 0
    }

    /** Picks and orders the matching documents among [docs], all children of this collection. */
    internal fun evaluate(docs: List<Pair<String, Map<String, Any?>>>): List<Pair<String, Map<String, Any?>>> {
        if (limitToLast && orders.isEmpty()) {
            throw IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause")
        }
        val effective = effectiveOrders()
        var result = docs.filter { doc ->
            filters.all { matches(it, doc.second) } &&
                effective.all { LocalValues.lookup(doc.second, it.segments) !== LocalValues.MISSING }
        }.sortedWith { a, b -> compareDocs(effective, a, b) }
        startCursor?.let { cursor ->
            result = result.filter { val c = compareToCursor(effective, it, cursor); if (cursor.inclusive) c >= 0 else c > 0 }
        }
        endCursor?.let { cursor ->
            result = result.filter { val c = compareToCursor(effective, it, cursor); if (cursor.inclusive) c <= 0 else c < 0 }
        }
        limitCount?.let { n ->
            if (result.size > n) result = if (limitToLast) result.takeLast(n.toInt()) else result.take(n.toInt())
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Query) return false
        return firestore === other.firestore && collectionPath == other.collectionPath && filters == other.filters &&
            orders == other.orders && limitCount == other.limitCount && limitToLast == other.limitToLast &&
            startCursor == other.startCursor && endCursor == other.endCursor
    }

    override fun hashCode(): Int {
        var h = collectionPath.hashCode()
        h = 31 * h + filters.hashCode()
        h = 31 * h + orders.hashCode()
        h = 31 * h + (limitCount?.hashCode() ?: 0)
        h = 31 * h + limitToLast.hashCode()
        h = 31 * h + (startCursor?.hashCode() ?: 0)
        h = 31 * h + (endCursor?.hashCode() ?: 0)
        return h
    }
}
