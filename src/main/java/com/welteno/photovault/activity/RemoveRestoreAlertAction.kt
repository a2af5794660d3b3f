/*
 * Passes the file's path as a one-item list to deleteRestoreAlert, then closes the progress
 * dialog.
 */
package com.welteno.photovault.activity

import java.io.File

internal class RemoveRestoreAlertAction(private val activity: DocumentLockdataActivity, private val file: File?) {
    suspend fun invokeSuspend() {
        activity.deleteRestoreAlert(arrayListOf(file?.absolutePath.toString()))
        activity.hideDialog()
    }
}
