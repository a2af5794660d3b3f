/*
 * Delegates the back action to the activity's back press handling.
 */
package com.welteno.photovault.activity

class DocumentBackAction(private val activity: DocumentLockdataActivity) : Function0<Unit> {
    override fun invoke() {
    activity.onBackPressed()
}
}
