/*
 * Opens the hide-password dialog only when the adapter has at least one checked item. Otherwise it
 * shows a toast.
 */
package com.welteno.photovault.activity

import android.widget.Toast

class HideDocumentPasswordAction(private val activity: DocumentLockdataActivity) : Function0<Unit> {
    override fun invoke() {
    if (activity.superFolderAdapter != null && activity.superFolderAdapter!!.getCheckedItem().size > 0)
        activity.openHidePhotoPassword()
    else {
        Toast.makeText(
            activity, "Please select image", Toast.LENGTH_SHORT
        ).show()
    }
}
}
