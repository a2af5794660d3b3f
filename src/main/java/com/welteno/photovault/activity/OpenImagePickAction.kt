/*
 * Opens the image/video picker and increments the counter shared on the activity class.
 */
package com.welteno.photovault.activity

class OpenImagePickAction(private val activity: PhotoVideoLockdataActivity) : () -> Unit {
    override fun invoke() {
        activity.openImageVideoPick()
        PhotoVideoLockdataActivity.photoVideoLockCounter++
    }
}
