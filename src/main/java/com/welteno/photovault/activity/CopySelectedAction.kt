/*
 * Copies the files behind the adapter's checked items into the Download/Images and videos folder
 * on external storage. The progress dialog is shown on the calling thread, and the copying runs in
 * an IO coroutine. That coroutine collects each copied file's absolute path and then hands off to
 * a main-thread coroutine. The main-thread coroutine passes the paths to deleteRestoreAlert, hides
 * the download button, resets the select label and dismisses the dialog.
 */
package com.welteno.photovault.activity

import android.os.Environment
import android.util.Log

import com.welteno.photovault.R
import com.welteno.photovault.utils.Common

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CopySelectedAction(private val activity: PhotoVideoLockdataActivity) : () -> Unit {
    override fun invoke() {
        val copying = activity.getString(R.string.copying)
        activity.showDialog(copying)
        CoroutineScope(Dispatchers.IO).launch {
            // Copying only proceeds when an adapter exists and at least one item is checked.
            if (activity.superFolderAdapter != null && (activity.superFolderAdapter?.getCheckedItem()?.size ?: 0) > 0
            ) {
                Log.e(
                    activity.TAG, "deletePhoto:size " + activity.superFolderAdapter?.getCheckedItem()?.size
                )
                val dir =
                    File(Environment.getExternalStorageDirectory().toString() + "/Download/Images and videos/")
                // Only items that were actually copied are listed here, so the later alert
                // receives exactly those paths.
                val fileArrayList = ArrayList<String>()
                for (superPhotoList in activity.superFolderAdapter?.getCheckedItem().orEmpty()) {
                    // Items without a file or path are skipped
                    val absolutePath = superPhotoList.file?.absolutePath ?: continue
                    fileArrayList.add(absolutePath)
                    // copyFile gives a name another file already holds in the destination a
                    // "copy_" prefix, so neither is lost.
                    activity.copyFile(
                        absolutePath,
                        superPhotoList.file?.name.toString(),
                        dir.absolutePath
                    )
                }
                // The views and dialog are touched here, so this work must run on the main thread
                // rather than on the IO thread.
                CoroutineScope(Dispatchers.Main).launch {
                    activity.deleteRestoreAlert(fileArrayList)
                    Common.gone(activity.bindind.fabDownload)
                    activity.bindind.tvAselect.text =
                        activity.getString(R.string.select)
                    activity.hideDialog()
                }
            }
        }
    }
}
