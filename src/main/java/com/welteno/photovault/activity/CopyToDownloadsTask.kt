package com.welteno.photovault.activity

import android.os.Environment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CopyToDownloadsTask(private val file: File?, private val activity: PhotoVideoLockdataActivity) {
    fun run() {
        val directory = File(Environment.getExternalStorageDirectory().toString() + "/Download/Images and videos/")
        // A file of the same name already there is kept, and copyFile gives the copy a "copy_" prefix.
        activity.copyFile(file?.absolutePath.toString(), file?.name.toString(), directory.absolutePath)
        // The restore alert runs on the main dispatcher whether or not the copy worked.
        CoroutineScope(Dispatchers.Main).launch {
            RestoreAlertTask(activity, file).run()
        }
    }
}
