/*
 * Opens the hide-photo password step only when at least one adapter item is checked; otherwise it
 * shows a short toast asking for a selection.
 */
package com.welteno.photovault.activity

import android.widget.Toast

class HidePhotoPasswordAction(private val activity: PhotoVideoLockdataActivity) : () -> Unit {
    override fun invoke() {
        // A null adapter counts as no selection.
        if (activity.superFolderAdapter != null && activity.superFolderAdapter!!.getCheckedItem()
                .size > 0
        ) {
            activity.openHidePhotoPassword()
        } else {
            Toast.makeText(activity, "Please select image", Toast.LENGTH_SHORT).show()
        }
    }
}
