/*
 * Starts copying one file to Download/Document while a dialog is shown.
 */
package com.welteno.photovault.activity

import com.welteno.photovault.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShowCopyingAction(private val activity: DocumentLockdataActivity, private val file: File?) {
    fun invoke() {
        activity.showDialog(activity.getString(R.string.copying))
        // The copy runs off the main thread, and CopyFileAction then closes this dialog on the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch {
            CopyFileAction(file, activity).invokeSuspend()
        }
    }
}
