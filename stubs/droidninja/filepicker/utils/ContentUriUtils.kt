// A small working replacement of the file picker's ContentUriUtils: the readable file path of a picked URI.
package droidninja.filepicker.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

object ContentUriUtils {
    /**
     * A file:// URI gives its path; a content:// URI gives the file its provider names when that can be
     * read, else its content is copied into the app's cache under its display name. Null when it can't be opened.
     */
    fun getFilePath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        var name: String? = null
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (data >= 0) cursor.getString(data)?.let { if (File(it).canRead()) return it }
                val displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (displayName >= 0) name = cursor.getString(displayName)
            }
        }
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, name ?: uri.lastPathSegment ?: "picked")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }
}
