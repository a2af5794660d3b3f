/*
 * Dismisses the activity's dialog when run is called; it is not a function type.
 */
package com.welteno.photovault.activity

class HideDialogAction(private val activity: PhotoVideoLockdataActivity) {
    fun run() {
        activity.hideDialog()
    }
}
