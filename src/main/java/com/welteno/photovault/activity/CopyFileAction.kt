package com.welteno.photovault.activity

import android.os.Environment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CopyFileAction(private val file: File?, private val activity: DocumentLockdataActivity) {
    suspend fun invokeSuspend() {
        // The destination is Download/Document under external storage.
        val directory = File(Environment.getExternalStorageDirectory().toString() + "/Download/Document/")

        // copyFile gives a name another file holds there a "copy_" prefix, so neither is lost.
        activity.copyFile(file?.absolutePath.toString(), file?.name.toString(), directory.absolutePath)
        // This runs on the main thread whether or not the copy worked, so the dialog always
        // closes.
        CoroutineScope(Dispatchers.Main).launch {
            RemoveRestoreAlertAction(activity, file).invokeSuspend()
        }
    }

}
