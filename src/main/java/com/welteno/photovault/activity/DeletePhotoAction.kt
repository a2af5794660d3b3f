/*
 * Forwards to the activity's deletePhoto as a () -> Unit callback.
 */
package com.welteno.photovault.activity

class DeletePhotoAction(private val activity: PhotoVideoLockdataActivity) : () -> Unit {
    override fun invoke() {
        activity.deletePhoto()
    }
}
