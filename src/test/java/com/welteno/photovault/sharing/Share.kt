/*
 * Seeds Firestore the way the other side of a share would, and reads back what the app wrote, for
 * the sharing tests. logIn marks a session as signed in by writing the three keys the app reads.
 * user and invite write with merge, so seeding an existing id overwrites the given fields and
 * keeps any others. field and status read an invitation's values straight from the get task's
 * result; status goes through Gson and JSONObject so that delete_status comes back as an Int.
 */
package com.welteno.photovault.sharing

import android.view.View
import com.welteno.photovault.Flow
import com.welteno.photovault.utils.Sessionmanager
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import org.json.JSONObject
import java.io.File

/** Firestore content as another user's app would write it, and what the tests read back. */
object Share {
    val db = Firebase.firestore

    fun logIn(id: String, name: String) = Sessionmanager(Flow.app).run {
        saveBoolean("IsLogin", true); saveString("USER_ID", id); saveString("USER_NAME", name)
    }

    fun user(id: String, name: String) = db.collection("users").document(id).set(hashMapOf("_id" to id, "name" to name, "token" to ""), SetOptions.merge())

    /** A file of the sender's, served from this machine; its "uri" is a download URL. */
    fun served(name: String, text: String) = File(Flow.app.cacheDir, "sender").let { dir ->
        dir.mkdirs(); File(dir, name).apply { writeText(text) }.toURI().toString()
    }

    /**
     * delete_status defaults to 0, meaning no request. The tests pass 1 for a pending request and
     * 3 for a rejected one.
     */
    fun entry(uri: String, type: String, filename: String, status: Long = 0) =
        hashMapOf("uri" to uri, "type" to type, "delete_status" to status, "filename" to filename)

    /**
     * Field names are spelled as the app stores them, reciverId and roal included. open always
     * starts as false.
     */
    fun invite(id: String, sender: String, receiver: String, request: String, vararg document: Map<String, Any>, roal: String = "write", password: String = "") =
        db.collection("invitation").document(id).set(hashMapOf("senderId" to sender, "reciverId" to receiver, "roal" to roal,
            "password" to password, "senderemail" to "$sender@example.org", "request" to request, "open" to false, "document" to document.toList()), SetOptions.merge())

    fun field(id: String, name: String) = db.collection("invitation").document(id).get().result[name]

    fun status(id: String, index: Int) = JSONObject(Gson().toJson((field(id, "document") as List<*>)[index])).getInt("delete_status")

    fun <T : View> View.view(id: Int): T = findViewById(id)
}
