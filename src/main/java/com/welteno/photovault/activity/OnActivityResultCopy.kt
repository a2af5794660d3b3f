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
        for (i in selectionResult.indices) {
            Log.e(activity.TAG, "onActivityResult: docc" + selectionResult[i])
            val receivedFile = File(selectionResult[i]).name
            val existingFile = File(activity.path, receivedFile)
            if (existingFile.exists()) {
                // Seconds, not milliseconds: two clashes on the same name within one second get
                // the same prefix, e.g. T + "copy_a.pdf".
                val timestamp = System.currentTimeMillis() / 1_000
                val cpyFileName = "${timestamp}copy_$receivedFile"
                activity.moveFile(
                    selectionResult[i], cpyFileName, activity.path, false,
                    0, selectionResult, i
                )
                // Records the prefixed name so the database entry matches the file actually
                // written.
                activity.sqlDb.saveToDatabase("${activity.path}/$cpyFileName")
            } else {
                activity.moveFile(
                    selectionResult[i], receivedFile, activity.path, false,
                    0, selectionResult, i
                )
                activity.sqlDb.saveToDatabase(activity.path + "/" + receivedFile)
            }

        }
        // The progress dialog closes on the main thread only after every file has been moved and
        // recorded; moveFile reloads the list after each file.
        CoroutineScope(Dispatchers.Main).launch(block = DocumentLockdataActivityOnActivityResult11(activity))
    }
}
