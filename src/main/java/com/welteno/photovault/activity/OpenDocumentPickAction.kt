/*
 * Resets the shared share flag before opening the document picker.
 */
package com.welteno.photovault.activity

class OpenDocumentPickAction(private val activity: DocumentLockdataActivity) : Function0<Unit> {
    override fun invoke() {
    DocumentLockdataActivity.isDocumentShare = false
    activity.openDocumentPicker()
}
}
