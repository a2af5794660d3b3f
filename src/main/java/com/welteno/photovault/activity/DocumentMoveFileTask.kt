/*
 * Records a document move in activity's sqlDb, run as a coroutine block: it saves the file's old
 * folder and new path, or with isDelete removes the row id.
 */
package com.welteno.photovault.activity

import kotlinx.coroutines.CoroutineScope

class DocumentMoveFileTask(private val isDelete: Boolean, private val inputPath: String, private val activity: DocumentLockdataActivity, private val inputFile: String, private val outputPath: String, private val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    if (!isDelete) {

        val inputPathLastIndex =  inputPath.lastIndexOf("/")
        // The folder part of inputPath: "/sdcard/Docs/a.pdf" gives "/sdcard/Docs".
        val parentPath = inputPath.substring(0, inputPathLastIndex)

        activity.sqlDb.savePhotoVideo(inputFile, parentPath, outputPath, outputPath + "/" + inputFile)
    } else {
        activity.sqlDb.deletePhotoVideo(id)
    }
}
}
