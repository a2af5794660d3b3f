package com.welteno.photovault.activity

import android.os.Environment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CopyFileAction(private val file: File?, private val activity: DocumentLockdataActivity) {
    suspend fun invokeSuspend() {
        // The destination is Download/Document under external storage.
        val direct = File(Environment.getExternalStorageDirectory().toString() + "/Download/Document/")

        // Copy only if the target doesn't already exist
        if (!File("${direct.absolutePath}/${file?.name}").exists()) {
            activity.copyFile(file?.absolutePath.toString(), file?.name.toString(), direct.absolutePath)
        }
        // This runs on the main thread whether or not a copy happened, so the dialog always
        // closes.
        CoroutineScope(Dispatchers.Main).launch {
            RemoveRestoreAlertAction(activity, file).invokeSuspend()
        }
    }

}
