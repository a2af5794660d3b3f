// A small working replacement of Cloud Firestore: one in-process store of collections of documents (field
// maps). Writes apply at once; their Tasks and the snapshot listeners of the queries whose result they change
// are called back on the main looper. A query's listener gets its first snapshot on registration, and none
// after its registration is removed.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestore private constructor() {
    /**
     * Documents keep the order they were written in, so queries and snapshots list them in that
     * order, unlike Firestore, which orders results by document id.
     */
    private val collections = HashMap<String, LinkedHashMap<String, Map<String, Any>>>()
    private val listeners = ArrayList<Registration>()
    private val main = Handler(Looper.getMainLooper())

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun documents(path: String) = collections.getOrPut(path) { LinkedHashMap() }

    internal fun write(path: String, id: String, data: Map<String, Any>) {
        documents(path)[id] = copy(data)
        listeners.filter { it.query.path == path }.forEach { it.publish() }
    }

    internal fun listen(registration: Registration) {
        listeners += registration
        registration.publish()
    }

    internal fun unlisten(registration: Registration) {
        listeners -= registration
        registration.removed = true
    }

    internal fun delete(path: String, id: String) {
        documents(path).remove(id)
        listeners.filter { it.query.path == path }.forEach { it.publish() }
    }

    internal fun post(action: () -> Unit) {
        main.post(action)
    }

    internal class Registration(val query: Query, private val listener: EventListener<QuerySnapshot>) {
        private var last: List<Pair<String, Map<String, Any>>>? = null
        var removed = false

        fun publish() {
            val now = query.matches()
            if (now == last) return
            last = now
            val snapshot = QuerySnapshot(now.map { QueryDocumentSnapshot(it.first, copy(it.second)) })
            query.db.post { if (!removed) listener.onEvent(snapshot, null) }
        }
    }

    internal companion object {
        val instance by lazy { FirebaseFirestore() }

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> copy(value: T): T = when (value) {
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { it.key to it.value?.let(::copy) }
            is List<*> -> value.mapTo(ArrayList()) { it?.let(::copy) }
            else -> value
        } as T
    }
}

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, Any?>>,
) {
    fun whereEqualTo(field: String, value: Any?) = Query(db, path, filters + (field to value))

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(matches().map { QueryDocumentSnapshot(it.first, it.second) }))

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val registration = FirebaseFirestore.Registration(this, listener)
        db.listen(registration)
        return ListenerRegistration { db.unlisten(registration) }
    }

    /** The documents that pass every filter, as copies of their fields. */
    internal fun matches() = db.documents(path).filter { (_, data) -> filters.all { (field, value) -> data[field] == value } }
        .map { (id, data) -> id to FirebaseFirestore.copy(data) }
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path, emptyList()) {
    fun document(documentPath: String) = DocumentReference(db, path, documentPath)

    /** A reference to a new document with a generated id. */
    fun document() = document(java.util.UUID.randomUUID().toString().replace("-", "").take(20))
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, private val path: String, val id: String) {
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(id, db.documents(path)[id]?.let(FirebaseFirestore::copy)))

    /** SetOptions.merge keeps the document's other fields. */
    fun set(data: Map<String, Any>, options: SetOptions): Task<Void> {
        // The options are not read and the merge is shallow: a nested map in data replaces the
        // stored one whole, unlike Firestore, whose merge combines nested maps field by field.
        db.write(path, id, (db.documents(path)[id] ?: emptyMap()) + data)
        return Tasks.forResult(null)
    }

    fun update(data: Map<String, Any>): Task<Void> {
        val old = db.documents(path)[id] ?: return Tasks.forException(FirebaseFirestoreException("NOT_FOUND: No document to update: $path/$id"))
        db.write(path, id, old + data)
        return Tasks.forResult(null)
    }

    /**
     * The field name is used as a literal key, unlike Firestore, which reads dots in it as a path
     * into nested maps.
     */
    fun update(field: String, value: Any): Task<Void> = update(mapOf(field to value))

    fun delete(): Task<Void> {
        db.delete(path, id)
        return Tasks.forResult(null)
    }
}

class SetOptions private constructor() {
    companion object {
        fun merge() = SetOptions()
    }
}

open class DocumentSnapshot internal constructor(val id: String, open val data: Map<String, Any>?) {
    operator fun get(field: String): Any? = data?.get(field)
}

class QueryDocumentSnapshot internal constructor(id: String, override val data: Map<String, Any>) : DocumentSnapshot(id, data)

class QuerySnapshot internal constructor(val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    override fun iterator() = documents.iterator()
}

/** remove() ends the snapshot listener's events. */
fun interface ListenerRegistration {
    fun remove()
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

class FirebaseFirestoreException(message: String) : Exception(message)
