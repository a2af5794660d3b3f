// A small working replacement of the Firebase Realtime Database: an in-process tree that this app only
// reads. Nothing in the app writes it, so it is empty and its root value is null. A value listener gets the
// root's snapshot on the main looper once it is added, as the real database answers asynchronously.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper

class FirebaseDatabase private constructor() {
    val reference = DatabaseReference()

    companion object {
        private val database by lazy { FirebaseDatabase() }

        fun getInstance() = database
    }
}

class DatabaseReference internal constructor() {
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        Handler(Looper.getMainLooper()).post { listener.onDataChange(DataSnapshot(null)) }
        return listener
    }
}

class DataSnapshot internal constructor(val value: Any?)

class DatabaseError private constructor()

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
