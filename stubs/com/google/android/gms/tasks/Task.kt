// A small working replacement of the Play services Task: the finished outcome of a call, handed to each
// listener on the main looper (the callers of sign-in, Firestore and the in-app review read it this way).
package com.google.android.gms.tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper

class Task<T> internal constructor(private val value: T?, val exception: Exception? = null) {
    private val main = Handler(Looper.getMainLooper())

    val isSuccessful: Boolean get() = exception == null

    @Suppress("UNCHECKED_CAST")
    val result: T get() = if (exception == null) value as T else throw IllegalStateException(exception)

    fun addOnCompleteListener(listener: (Task<T>) -> Unit) = apply { main.post { listener(this) } }

    fun addOnCompleteListener(activity: Activity, listener: (Task<T>) -> Unit) = addOnCompleteListener(listener)

    fun addOnSuccessListener(listener: (T) -> Unit) = apply { if (isSuccessful) main.post { listener(result) } }

    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { exception?.let { main.post { listener(it) } } }
}
