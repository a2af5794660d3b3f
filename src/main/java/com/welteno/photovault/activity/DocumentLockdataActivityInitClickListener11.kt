package com.welteno.photovault.activity

/**
 * Click handler that only forwards to the activity's back navigation.
 */
class DocumentLockdataActivityInitClickListener11(private val activity: DocumentLockdataActivity) : Function0<Unit> {
    override fun invoke() {
    activity.onBackPressed()
}
}
