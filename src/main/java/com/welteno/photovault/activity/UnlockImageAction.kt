/*
 * Hands the file, which may be null, to the activity's unlock dialog.
 */
package com.welteno.photovault.activity

import java.io.File

internal class UnlockImageAction(private val activity: DocumentLockdataActivity, private val file: File?) {

    fun invoke() {
        activity.unLockImageDialog(file)
    }
}
