package com.welteno.photovault.documents

import android.widget.TextView
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.DocumentFolderlistActivity
import com.welteno.photovault.activity.DocumentLockdataActivity
import com.welteno.photovault.utils.SqliteDatabase
import java.io.File

/** Test helpers for the document vault. */
object Docs {
    val db get() = SqliteDatabase(Flow.app)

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
        Flow.click(Flow.row(list.binding.recyclerview, R.id.tvFolderName, name))
        return Flow.next() as DocumentLockdataActivity
    }

    fun names(a: DocumentLockdataActivity) =
        if (a.binding.recyclerview.isShown) (0 until a.binding.recyclerview.childCount)
            .mapNotNull { a.binding.recyclerview.getChildAt(it).findViewById<TextView>(R.id.tvFilename)?.text?.toString() } else emptyList()
}
