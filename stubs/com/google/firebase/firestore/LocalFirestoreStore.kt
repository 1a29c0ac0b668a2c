// Local stand-in for Firebase Cloud Firestore (not Google's code): the in-memory document store
// behind one FirebaseFirestore instance. It keeps every document (path -> fields) for the life of
// the process, applies writes atomically, runs queries and feeds snapshot listeners. There is no
// server and nothing is written to disk.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps documents in a map guarded by one lock, and hands out deep copies on every read so that
 * callers never share stored containers. The Write factories convert and check data when the call
 * is made; commit then applies the writes in order to a staged path-to-fields map, with a later
 * write to the same path seeing the earlier one's result. An update of a missing document aborts
 * the whole batch before anything is stored. After storing, it refreshes each listener whose
 * document or collection was touched. Each refresh queues an event only when that listener's view
 * changed. drain runs after the lock is released and passes queued events to their executors in
 * order.
 */
internal class LocalFirestoreStore(private val firestore: FirebaseFirestore) {

    // ------------------------------------------------------------------ writes

    sealed class Write(val path: String) {
        class Set(path: String, val data: Map<String, Any?>, val merge: Boolean) : Write(path)
        class Update(path: String, val fields: List<Pair<List<String>, Any?>>) : Write(path)
        class Delete(path: String) : Write(path)

        companion object {
            /** Converts [data] and checks its FieldValues now, so bad input throws at the call. */
            fun set(ref: DocumentReference, data: Any, merge: Boolean): Write {
                val stored = LocalDocumentMapper.toStoredDocument(data)
                checkSentinels(stored, inArray = false)
                return Set(ref.path, stored, merge)
            }

            fun update(ref: DocumentReference, data: Map<String, Any?>): Write {
                val fields = data.map { (k, v) -> LocalValues.parseFieldPath(k) to LocalDocumentMapper.toStored(v) }
                for ((_, v) in fields) checkSentinels(v, inArray = false)
                return Update(ref.path, fields)
            }

            fun update(ref: DocumentReference, pairs: List<Pair<String, Any?>>): Write = update(ref, LinkedHashMap<String, Any?>().apply {
                for ((k, v) in pairs) put(k, v)
            })

            fun delete(ref: DocumentReference): Write = Delete(ref.path)

            private fun checkSentinels(value: Any?, inArray: Boolean) {
                when (value) {
                    is FieldValue -> require(!inArray) {
                        "Invalid data. ${value} is not currently supported inside arrays"
                    }
                    is Map<*, *> -> value.values.forEach { checkSentinels(it, inArray) }
                    is List<*> -> value.forEach { checkSentinels(it, true) }
                }
            }
        }
    }

    companion object {
        /** update(field, value, moreFieldsAndValues...) as (field, value) pairs. */
        fun pairs(field: String, value: Any?, more: Array<out Any?>): List<Pair<String, Any?>> {
            require(more.size % 2 == 0) { "Missing value in call to update(). There must be an even number of arguments that alternate between field names and values" }
            val out = mutableListOf(field to value)
            var i = 0
            while (i < more.size) {
                val name = more[i] as? String
                    ?: throw IllegalArgumentException("Expected field name at argument position ${i + 2} but got ${more[i]} in call to update.")
                out += name to more[i + 1]
                i += 2
            }
            return out
        }
    }

    // ------------------------------------------------------------------ state

    private val lock = Any()

    /** Document path -> fields. Stored maps are private copies and are never handed out. */
    private val documents = HashMap<String, LinkedHashMap<String, Any?>>()

    private val listeners = LinkedHashSet<Listener>()

    private val pendingEvents = ConcurrentLinkedQueue<Pair<Executor, Runnable>>()
    private val draining = AtomicBoolean(false)

    /** Forgets every document and detaches every listener, without events. */
    fun clear() {
        synchronized(lock) {
            documents.clear()
            for (listener in listeners) listener.active.set(false)
            listeners.clear()
            pendingEvents.clear()
        }
    }

    private fun ref(path: String) = DocumentReference(firestore, path)

    private fun parentOf(path: String) = path.substringBeforeLast('/')

    // ------------------------------------------------------------------ reads

    fun getDocument(ref: DocumentReference): DocumentSnapshot = synchronized(lock) {
        firestore.markStarted()
        DocumentSnapshot(ref, documents[ref.path]?.let { LocalValues.deepCopyMap(it) })
    }

    private fun collectionDocs(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        documents.entries.filter { parentOf(it.key) == collectionPath }.map { it.key to (it.value as Map<String, Any?>) }

    private fun runQuery(query: Query): List<Pair<String, Map<String, Any?>>> =
        query.evaluate(collectionDocs(query.collectionPath)).map { it.first to LocalValues.deepCopyMap(it.second) }

    fun getQuery(query: Query): QuerySnapshot = synchronized(lock) {
        firestore.markStarted()
        val result = runQuery(query)
        val docs = result.map { QueryDocumentSnapshot(ref(it.first), it.second) }
        QuerySnapshot(query, docs, docs.mapIndexed { i, d -> DocumentChange(d, DocumentChange.Type.ADDED, -1, i) })
    }

    // ------------------------------------------------------------------ commits

    /** Applies [writes] all together and completes the returned task before returning it. */
    fun commitTask(writes: List<Write>): Task<Void> {
        val error = commit(writes)
        // The task is already complete when it is returned, unlike Firestore, where a write's task
        // completes only after the backend acknowledges it. An exception thrown while applying a
        // write, such as an unsupported FieldValue, escapes this call instead of failing the task.
        return if (error == null) Tasks.forResult(null) else Tasks.forException(error)
    }

    private fun commit(writes: List<Write>): FirebaseFirestoreException? {
        synchronized(lock) {
            firestore.markStarted()
            // Server timestamps come from this device's clock at commit time. In Firestore they
            // are assigned by the server, and local snapshots show null for them until the write
            // is acknowledged.
            val now = Timestamp.now()
            val changed = LinkedHashMap<String, LinkedHashMap<String, Any?>?>()
            for (write in writes) {
                val current = if (changed.containsKey(write.path)) changed[write.path] else documents[write.path]
                changed[write.path] = when (write) {
                    is Write.Set -> {
                        val target = if (write.merge && current != null) LocalValues.deepCopyMap(current) else LinkedHashMap()
                        if (write.merge) mergeInto(target, write.data, now) else putAll(target, write.data, now)
                        target
                    }
                    is Write.Update -> {
                        if (current == null) {
                            return FirebaseFirestoreException(
                                "NOT_FOUND: No document to update: ${write.path}",
                                FirebaseFirestoreException.Code.NOT_FOUND
                            )
                        }
                        val target = LocalValues.deepCopyMap(current)
                        for ((segments, value) in write.fields) updatePath(target, segments, value, now)
                        target
                    }
                    is Write.Delete -> null
                }
            }
            for ((path, data) in changed) {
                if (data == null) documents.remove(path) else documents[path] = data
            }
            val touchedDocs = changed.keys
            val touchedCollections = touchedDocs.mapTo(HashSet()) { parentOf(it) }
            for (listener in listeners.toList()) {
                val affected = when (listener) {
                    is Listener.Doc -> listener.path in touchedDocs
                    is Listener.QueryListener -> listener.query.collectionPath in touchedCollections
                }
                if (affected) refresh(listener)
            }
        }
        drain()
        return null
    }

    /** Writes a non-merge set's fields into [target]. */
    private fun putAll(target: MutableMap<String, Any?>, data: Map<String, Any?>, now: Timestamp) {
        for ((key, value) in data) {
            when (value) {
                is FieldValue -> applySentinel(target, key, value, now)
                is Map<*, *> -> {
                    val child = LinkedHashMap<String, Any?>()
                    @Suppress("UNCHECKED_CAST")
                    putAll(child, value as Map<String, Any?>, now)
                    target[key] = child
                }
                else -> target[key] = LocalValues.deepCopy(value)
            }
        }
    }

    /** Deep-merges [data] into [target], as set() with SetOptions.merge() does. */
    private fun mergeInto(target: MutableMap<String, Any?>, data: Map<String, Any?>, now: Timestamp) {
        for ((key, value) in data) {
            when {
                value is FieldValue -> applySentinel(target, key, value, now)
                value is Map<*, *> && value.isNotEmpty() -> {
                    @Suppress("UNCHECKED_CAST")
                    val child = (target[key] as? Map<String, Any?>)?.let { LocalValues.deepCopyMap(it) } ?: LinkedHashMap()
                    @Suppress("UNCHECKED_CAST")
                    mergeInto(child, value as Map<String, Any?>, now)
                    target[key] = child
                }
                else -> target[key] = LocalValues.deepCopy(value)
            }
        }
    }

    /** Writes [value] at the field path [segments], creating (or replacing with) maps on the way. */
    private fun updatePath(target: MutableMap<String, Any?>, segments: List<String>, value: Any?, now: Timestamp) {
        var current = target
        for (segment in segments.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            val next = current[segment] as? LinkedHashMap<String, Any?>
                ?: LinkedHashMap<String, Any?>().also { current[segment] = it }
            current = next
        }
        val last = segments.last()
        when (value) {
            is FieldValue -> applySentinel(current, last, value, now)
            is Map<*, *> -> {
                val child = LinkedHashMap<String, Any?>()
                @Suppress("UNCHECKED_CAST")
                putAll(child, value as Map<String, Any?>, now)
                current[last] = child
            }
            else -> current[last] = LocalValues.deepCopy(value)
        }
    }

    private fun applySentinel(target: MutableMap<String, Any?>, key: String, value: FieldValue, now: Timestamp) {
        // Only serverTimestamp and increment are applied here; any other FieldValue throws.
        // Firestore also applies delete(), arrayUnion() and arrayRemove().
        when (value) {
            is FieldValue.ServerTimestamp -> target[key] = now
            is FieldValue.Increment -> {
                val current = target[key]
                val operand = value.operand
                target[key] = when (current) {
                    is Long -> {
                        val sum = current + operand
                        // Saturates instead of wrapping around.
                        if (((current xor sum) and (operand xor sum)) < 0) (if (current < 0) Long.MIN_VALUE else Long.MAX_VALUE) else sum
                    }
                    is Double -> current + operand.toDouble()
                    else -> operand
                }
            }
            else -> throw IllegalArgumentException("Unsupported FieldValue $value")
        }
    }

    // ------------------------------------------------------------------ listeners

    private sealed class Listener(val executor: Executor) {
        val active = AtomicBoolean(true)

        class Doc(val ref: DocumentReference, executor: Executor, val callback: EventListener<DocumentSnapshot>) : Listener(executor) {
            val path: String get() = ref.path
            var delivered = false
            var last: Map<String, Any?>? = null
        }

        class QueryListener(val query: Query, executor: Executor, val callback: EventListener<QuerySnapshot>) : Listener(executor) {
            var delivered = false
            var last: List<Pair<String, Map<String, Any?>>> = emptyList()
        }
    }

    fun listenDocument(ref: DocumentReference, executor: Executor, callback: EventListener<DocumentSnapshot>): ListenerRegistration {
        val listener = Listener.Doc(ref, executor, callback)
        synchronized(lock) {
            firestore.markStarted()
            listeners.add(listener)
            refresh(listener)
        }
        drain()
        return registration(listener)
    }

    fun listenQuery(query: Query, executor: Executor, callback: EventListener<QuerySnapshot>): ListenerRegistration {
        if (query.limitToLast && query.orders.isEmpty()) {
            throw IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause")
        }
        val listener = Listener.QueryListener(query, executor, callback)
        synchronized(lock) {
            firestore.markStarted()
            listeners.add(listener)
            refresh(listener)
        }
        drain()
        return registration(listener)
    }

    private fun registration(listener: Listener) = ListenerRegistration {
        listener.active.set(false)
        synchronized(lock) { listeners.remove(listener) }
    }

    /** Recomputes what [listener] sees and queues an event when it differs from the last one.
     * Called with the lock held. */
    private fun refresh(listener: Listener) {
        when (listener) {
            is Listener.Doc -> {
                val now = documents[listener.path]?.let { LocalValues.deepCopyMap(it) }
                if (listener.delivered && now == listener.last) return
                listener.delivered = true
                listener.last = now
                val snapshot = DocumentSnapshot(listener.ref, now?.let { LocalValues.deepCopyMap(it) })
                enqueue(listener) { listener.callback.onEvent(snapshot, null) }
            }
            is Listener.QueryListener -> {
                val now = runQuery(listener.query)
                if (listener.delivered && now == listener.last) return
                val changes = if (listener.delivered) diff(listener.last, now)
                else now.mapIndexed { i, d -> DocumentChange(docSnapshot(d), DocumentChange.Type.ADDED, -1, i) }
                listener.delivered = true
                listener.last = now
                val snapshot = QuerySnapshot(listener.query, now.map { docSnapshot(it) }, changes)
                enqueue(listener) { listener.callback.onEvent(snapshot, null) }
            }
        }
    }

    private fun docSnapshot(doc: Pair<String, Map<String, Any?>>) =
        QueryDocumentSnapshot(ref(doc.first), LocalValues.deepCopyMap(doc.second))

    /** Changes turning [old] into [new]: removals first, then additions and modifications in the
     * new order, with indexes counted as if the earlier changes were already applied. */
    private fun diff(
        old: List<Pair<String, Map<String, Any?>>>,
        new: List<Pair<String, Map<String, Any?>>>
    ): List<DocumentChange> {
        val changes = ArrayList<DocumentChange>()
        val newByPath = new.associateBy { it.first }
        val newPosition = new.withIndex().associate { it.value.first to it.index }
        val working = old.map { it.first }.toMutableList()
        for (doc in old) {
            if (doc.first !in newByPath) {
                val index = working.indexOf(doc.first)
                working.removeAt(index)
                changes += DocumentChange(docSnapshot(doc), DocumentChange.Type.REMOVED, index, -1)
            }
        }
        val oldByPath = old.associateBy { it.first }
        for (doc in new) {
            val before = oldByPath[doc.first]
            if (before != null && before.second == doc.second) continue
            var oldIndex = -1
            if (before != null) {
                oldIndex = working.indexOf(doc.first)
                working.removeAt(oldIndex)
            }
            val position = newPosition.getValue(doc.first)
            val insertAt = working.indexOfLast { newPosition.getValue(it) < position } + 1
            working.add(insertAt, doc.first)
            val type = if (before == null) DocumentChange.Type.ADDED else DocumentChange.Type.MODIFIED
            changes += DocumentChange(docSnapshot(doc), type, oldIndex, insertAt)
        }
        return changes
    }

    private fun enqueue(listener: Listener, event: () -> Unit) {
        pendingEvents.add(listener.executor to Runnable { if (listener.active.get()) event() })
    }

    /** Hands queued events to their executors in the order they were queued, one thread at a time. */
    private fun drain() {
        while (true) {
            if (!draining.compareAndSet(false, true)) return
            try {
                while (true) {
                    val (executor, runnable) = pendingEvents.poll() ?: break
                    executor.execute(runnable)
                }
            } finally {
                draining.set(false)
            }
            if (pendingEvents.isEmpty()) return
        }
    }
}
