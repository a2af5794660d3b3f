package com.welteno.photovault.activity

import android.util.Log
import com.welteno.photovault.utils.replaceSpecialCharacter
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaSelectedTask(
    private val selectedMediaPathList: ArrayList<String>,
    private val activity: PhotoVideoLockdataActivity
) {
    fun run() {
        // i tracks the position of path in selectedMediaPathList and goes to moveFile with the
        // list.
        var i = 0
        val failed = ArrayList<String>()
        for (path in selectedMediaPathList) {
            Log.e(activity.TAG, "onMediaSelected: $path")
            var imgName = File(path).name
            // Sanitised before the existence check, so the collision test and the saved path use
            // the same name.
            imgName = replaceSpecialCharacter(imgName)
            // Prefix a random UUID so an existing file in the vault is not overwritten
            if (File(activity.path, imgName).exists()) {
                val uuid = UUID.randomUUID().toString()
                imgName = uuid + imgName
            }
            // A file that could not be copied is not recorded.
            if (activity.moveFile(path, imgName, activity.path, false, 0, selectedMediaPathList, i))
                activity.sqlDb.saveToDatabase(activity.path + "/" + imgName)
            else failed.add(path)
            i++
        }
        // The offer to delete the originals, read when the user answers it, leaves out those never
        // copied.
        selectedMediaPathList.removeAll(failed)

        // Runs once every path is moved and saved.
        CoroutineScope(Dispatchers.Main).launch {
            HideDialogAction(activity).run()
        }
    }
}
