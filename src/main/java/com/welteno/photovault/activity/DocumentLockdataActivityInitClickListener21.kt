package com.welteno.photovault.activity

/**
 * Click handler that leaves deleting the selection to the activity.
 */
class DocumentLockdataActivityInitClickListener21(private val activity: DocumentLockdataActivity) : Function0<Unit> {
    override fun invoke() {
    activity.deletePhoto()
}
}
