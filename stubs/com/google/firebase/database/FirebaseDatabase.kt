// A small working replacement of the Firebase Realtime Database: an in-process tree that this app only
// reads. Its content is the database's data file, firebase-database.json on the class path (src/main/resources).
// A value listener gets the root's snapshot on the main looper once it is added, as the real database answers
// asynchronously.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson

class FirebaseDatabase private constructor() {
    val reference = DatabaseReference(
        javaClass.classLoader?.getResourceAsStream("firebase-database.json")?.reader()
            ?.use { Gson().fromJson(it, HashMap::class.java) }
    )

    companion object {
        private val database by lazy { FirebaseDatabase() }

        fun getInstance() = database
    }
}

class DatabaseReference internal constructor(private val value: Any?) {
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        Handler(Looper.getMainLooper()).post { listener.onDataChange(DataSnapshot(value)) }
        return listener
    }
}

class DataSnapshot internal constructor(val value: Any?)

class DatabaseError private constructor()

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
