package com.welteno.photovault.activity

import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Moves the selected documents into activity.path and records them in the database.
// When a file with the same name already exists, it's uniqued with a timestamp prefix.
internal class OnActivityResultCopy(
    private val selectionResult: ArrayList<String>,
    private val activity: DocumentLockdataActivity
) {
    suspend fun invokeSuspend() {
        val failed = ArrayList<String>()
        for (i in selectionResult.indices) {
            Log.e(activity.TAG, "onActivityResult: docc" + selectionResult[i])
            val receivedFile = File(selectionResult[i]).name
            val existingFile = File(activity.path, receivedFile)
            if (existingFile.exists()) {
                // Seconds, not milliseconds: a second clash on the same name within one second
                // takes the next free second's prefix, so no copy overwrites another.
                var timestamp = System.currentTimeMillis() / 1_000
                while (File(activity.path, "${timestamp}copy_$receivedFile").exists()) timestamp++
                val cpyFileName = "${timestamp}copy_$receivedFile"
                if (!activity.moveFile(
                    selectionResult[i], cpyFileName, activity.path, false,
                    0, selectionResult, i
                )) { failed.add(selectionResult[i]); continue }
                // Records the prefixed name so the database entry matches the file actually
                // written. A file that could not be copied is not recorded.
                activity.sqlDb.saveToDatabase("${activity.path}/$cpyFileName")
            } else {
                if (!activity.moveFile(
                    selectionResult[i], receivedFile, activity.path, false,
                    0, selectionResult, i
                )) { failed.add(selectionResult[i]); continue }
                activity.sqlDb.saveToDatabase(activity.path + "/" + receivedFile)
            }

        }
        // The offer to delete the originals, read when the user answers it, leaves out those
        // never copied.
        selectionResult.removeAll(failed)
        // The progress dialog closes on the main thread only after every file has been moved and
        // recorded; moveFile reloads the list after each file.
        CoroutineScope(Dispatchers.Main).launch(block = DocumentHideDialogAction(activity))
    }
}
