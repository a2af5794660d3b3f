/*
 * Passes one file's path to deleteRestoreAlert as a one-item list, then hides the activity's
 * dialog.
 */
package com.welteno.photovault.activity

import java.io.File

class RestoreAlertTask(private val activity: PhotoVideoLockdataActivity, private val file: File?) {
    fun run() {
        activity.deleteRestoreAlert(arrayListOf(file?.absolutePath.toString()))
        activity.hideDialog()
    }
}
