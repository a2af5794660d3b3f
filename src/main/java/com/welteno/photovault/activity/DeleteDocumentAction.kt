/*
 * Delegates the delete action to the activity's deletePhoto.
 */
package com.welteno.photovault.activity

class DeleteDocumentAction(private val activity: DocumentLockdataActivity) : Function0<Unit> {
    override fun invoke() {
    activity.deletePhoto()
}
}
