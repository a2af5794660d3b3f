package com.welteno.photovault.activity

/**
 * Run on the main thread by OnActivityResultCopy once every picked document is stored: the
 * progress dialog closes and the list shows the new documents.
 */
internal class OnActivityResultRefresh(private val activity: DocumentLockdataActivity) {
    suspend fun invokeSuspend() {
        activity.hideDialog()
        activity.getAllListofFolder()
    }
}
