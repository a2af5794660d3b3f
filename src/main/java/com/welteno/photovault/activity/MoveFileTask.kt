/*
 * Records or removes a vault entry in the activity's database. When isDelete is false, it saves
 * inputFile with the folder part of inputPath and the output location, and id is unused. When
 * isDelete is true, only id matters.
 */
package com.welteno.photovault.activity

import android.util.Log

class MoveFileTask(private val isDelete: Boolean, private val inputPath : String, private val activity: PhotoVideoLockdataActivity,
    private val outputPath : String, private val inputFile : String, private val id : Int) {

    fun run() {
        if (!isDelete) {
            var i = inputPath.lastIndexOf("/")
            // For example, an inputPath of /a/b/c.jpg gives a parentPath of /a/b.
            val parentPath = inputPath.substring(0, i)
            Log.e(
                activity.TAG,
                "moveFile: inputFile   " + outputPath + "/" + inputFile
            )
            activity.sqlDb.savePhotoVideo(
                inputFile,
                parentPath,
                outputPath,
                outputPath + "/" + inputFile
            )
        } else {
            activity.sqlDb.deletePhotoVideo(id)
        }
    }
}
