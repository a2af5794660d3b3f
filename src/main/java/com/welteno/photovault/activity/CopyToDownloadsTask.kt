package com.welteno.photovault.activity

import android.os.Environment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CopyToDownloadsTask(private val file: File?, private val activity: PhotoVideoLockdataActivity) {
    fun run() {
        val directory = File(Environment.getExternalStorageDirectory().toString() + "/Download/Images and videos/")
        // A file of the same name already there is kept, and the copy gets a "copy_" prefix.
        var name = file?.name.toString()
        while (File(directory, name).exists()) name = "copy_$name"
        activity.copyFile(file?.absolutePath.toString(), name, directory.absolutePath)
        // The restore alert runs on the main dispatcher whether or not the copy worked.
        CoroutineScope(Dispatchers.Main).launch {
            RestoreAlertTask(activity, file).run()
        }
    }
}
