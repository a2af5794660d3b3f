/*
 * Wraps finishing the activity as a () -> Unit callback.
 */
package com.welteno.photovault.activity

class FinishActivityAction(private val activity: PhotoVideoLockdataActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
