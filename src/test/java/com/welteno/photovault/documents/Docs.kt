package com.welteno.photovault.documents

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.DocumentFolderlistActivity
import com.welteno.photovault.activity.DocumentLockdataActivity
import com.welteno.photovault.utils.SqliteDatabase
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Test helpers for the document vault. */
object Docs {
    val db get() = SqliteDatabase(Flow.app)

    /** A device with shared storage, where the user gave the app storage and camera access. */
    fun grant() {
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(Flow.app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
    }

    fun vault(name: String) = File(Flow.app.getFileStreamPath("Document"), name)

    /** A vault folder holding [files] (name to content), each recorded as an import records it. */
    fun folder(name: String, vararg files: Pair<String, ByteArray>): File {
        val dir = vault(name).apply { mkdirs() }
        for ((n, bytes) in files) {
            File(dir, n).writeBytes(bytes)
            db.savePhotoVideo(n, "/sdcard/Documents", dir.path, "${dir.path}/$n")
        }
        return dir
    }

    /** Opens the folder list and, in it, the folder [name]. */
    fun open(name: String): DocumentLockdataActivity {
        val list = Flow.launch(DocumentFolderlistActivity::class.java)
        Flow.click(row(list.binding.recyclerview, R.id.tvFolderName, name))
        return Flow.next() as DocumentLockdataActivity
    }

    /** The shown row of [rv] whose view [id] shows [text]. */
    fun row(rv: RecyclerView, id: Int, text: String): View =
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(id)?.text?.toString() == text }

    fun names(a: DocumentLockdataActivity) =
        if (a.binding.recyclerview.isShown) (0 until a.binding.recyclerview.childCount)
            .mapNotNull { a.binding.recyclerview.getChildAt(it).findViewById<TextView>(R.id.tvFilename)?.text?.toString() } else emptyList()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun <T : View> Dialog.view(id: Int): T = findViewById(id)

    /** Waits for work on real threads (Dispatchers.IO), running the main looper meanwhile. */
    fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            Flow.idle()
        }
    }
}
