/*
 * Holds helpers for text files kept in the app's private files directory, plus a colour-darkening
 * routine. Every helper appends TEXT_FILE_EXTENSION to the name it is given, and getFiles filters
 * by the same extension, so changing that var changes which files all of them touch. readFile
 * calls fileExists before opening, and both readFile and writeFile show exceptions as a long Toast
 * instead of throwing. writeFile records the file's absolute path in the given SqliteDatabase only
 * after the text has been written and the stream closed.
 */
package com.welteno.photovault.utils

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.widget.Toast
import com.welteno.photovault.R
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import kotlin.math.max

object HelperUtils {
    var TEXT_FILE_EXTENSION = ".txt"
    var PREFERENCE_COLOUR_PRIMARY = "colourPrimary"
    var PREFERENCE_COLOUR_FONT = "colourFont"
    var PREFERENCE_COLOUR_BACKGROUND = "colourBackground"
    var PREFERENCE_COLOUR_NAVBAR = "colourNavbar"

    /**
     * Reduces one channel by a fraction of itself and clamps at zero, e.g. 200 with 0.25 gives
     * 150, while 200 with 1.5 gives -100 and clamps to 0.
     */
    private fun darken(colour: Int, fraction: Double): Int {
        return max(colour - colour * fraction, 0.0).toInt()
    }

    /**
     * Darkens red, green and blue by the same fraction and keeps alpha unchanged, so transparency
     * is preserved.
     */
    fun darkenColor(color: Int, fraction: Double): Int {
        val a = Color.alpha(color)
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        val red: Int = darken(r, fraction)
        val green: Int = darken(g, fraction)
        val blue: Int = darken(b, fraction)
        return Color.argb(a, red, green, blue)
    }

    fun fileExists(context: Context, fileName: String): Boolean {
        val noteFile = context.getFileStreamPath(fileName + TEXT_FILE_EXTENSION)
        Log.e("TAG", "fileExists: notefile$noteFile")
        return noteFile.exists()
    }

fun getFiles(context: Context): ArrayList<File> {
    val rootDir = context.filesDir
    // The extension check is lower-cased, so a file ending in ".TXT" also matches.
    val files = rootDir.listFiles { _, s -> s.lowercase(Locale.getDefault()).endsWith(TEXT_FILE_EXTENSION) }
    return ArrayList(Arrays.asList(*files!!))
}

fun readFile(context: Context, fileName: String): String {
    var returnString: String = ""

    // A missing file skips reading, so the result is the empty string.
    if (fileExists(context, fileName)) {
        try {
            val inputStream = context.openFileInput(fileName + TEXT_FILE_EXTENSION)

            if (inputStream != null) inputStream.use {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)

                var line: String?
                val stringBuilder = StringBuilder()

                // Each line gets a newline appended, so the text always ends with one before the
                // final trim removes it.
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line).append("\n")
                }

                inputStream.close()
                returnString = stringBuilder.toString()
            }
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.exception) + e, Toast.LENGTH_LONG).show()
        }
    }

    // Strips spaces and control characters from both ends
    return returnString.trim { it <= ' ' }
}

    /**
     * MODE_PRIVATE replaces any existing file of that name rather than appending.
     */
    fun writeFile(context: Context, fileName: String, fileContent: String?, sqlDb: SqliteDatabase) {
        try {
            val outputStreamWriter = OutputStreamWriter(
                context.openFileOutput(
                    fileName + TEXT_FILE_EXTENSION, Context.MODE_PRIVATE
                )
            )
            outputStreamWriter.use { it.write(fileContent) }
            // These calls run only after use has closed the writer, so a failed write records
            // nothing in the database.
            sqlDb.saveToDatabase(context.filesDir.absolutePath + "/" + fileName + TEXT_FILE_EXTENSION)
            sqlDb.savePhotoVideo(
                fileName + TEXT_FILE_EXTENSION,
                "",
                "",
                context.filesDir.absolutePath + "/" + fileName + TEXT_FILE_EXTENSION
            )
            Log.d(
                "TAG",
                "writeFile: " + context.filesDir.absolutePath + "/" + fileName + TEXT_FILE_EXTENSION
            )
        } catch (e: Throwable) {
            Toast.makeText(
                context,
                context.getString(R.string.exception) + e,
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
