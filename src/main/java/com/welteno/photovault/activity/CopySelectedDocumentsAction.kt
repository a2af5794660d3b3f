/*
 * Copies every checked document out of the vault into Download/Document on an IO coroutine, then
 * updates the screen on the main thread. A progress dialog shows first, and it is hidden only
 * after the copy loop ends. When nothing is checked, a toast is shown and nothing runs.
 */
package com.welteno.photovault.activity

import android.os.Environment
import android.util.Log
import android.widget.Toast
import com.welteno.photovault.R
import com.welteno.photovault.utils.Common
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CopySelectedDocumentsAction(private val activity: DocumentLockdataActivity) : Function0<Unit> {
    override fun invoke() {
    // A null adapter or null checked list counts as zero through ?:0, so that case falls to the
    // toast branch.
    if (activity.superFolderAdapter != null && activity.superFolderAdapter?.getCheckedItem()?.size?:0 > 0) {
        val progressMessage = activity.getString(R.string.copying)
        activity.showDialog(progressMessage)
        CoroutineScope(Dispatchers.IO).launch {
            // The checked list is read again on the IO thread. If it is empty by then, nothing is
            // copied and the UI block below is skipped.
            if (activity.superFolderAdapter != null && (activity.superFolderAdapter?.getCheckedItem()?.size?:0 > 0)
            ) {
                Log.e(activity.TAG, "deletePhoto:size ${activity.superFolderAdapter?.getCheckedItem()?.size}")
                val documentDir = File(
                    Environment.getExternalStorageDirectory().toString() + "/Download/Document/"
                )
                // Collects the source paths of the copied items for the restore alert, not the
                // paths of the new copies.
                val restoredPaths = ArrayList<String>()
                val selectedDocuments = activity.superFolderAdapter?.getCheckedItem()
                if (selectedDocuments != null) {
                    // Every selected path goes to the restore alert.
                    for (document in selectedDocuments) {
                        // Entries with no file or no absolute path are skipped: they are not
                        // copied and not added to the alert.
                        if (document.file != null && (document.file?.absolutePath != null)) {
                            val fullPath = document.file!!.absolutePath // Full path
                            restoredPaths.add(fullPath)
                            // If Download/Document already holds a file with this name, that file
                            // is left as it is and copyFile gives the copy a "copy_" prefix.
                            activity.copyFile(fullPath,
                                document.file!!.name,
                                documentDir.absolutePath)
                        }
                    }
                }
                // Create a scope for working with the main thread (UI updates)
                CoroutineScope(Dispatchers.Main).launch {
                    activity.deleteRestoreAlert(restoredPaths)
                    Common.gone(activity.binding.fabDownload)
                    activity.binding.tvAselect.text = activity.getString(R.string.select)
                    activity.hideDialog()
                }
            }
        }
    } else {
        Toast.makeText(
            activity, "Please select file", Toast.LENGTH_SHORT
        ).show()
    }
}
}
