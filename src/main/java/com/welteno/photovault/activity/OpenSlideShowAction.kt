/*
 * Starts SlideShowActivity, passing the activity's current path under the "path" extra key.
 */
package com.welteno.photovault.activity

import android.content.Intent

class OpenSlideShowAction(private val activity: PhotoVideoLockdataActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, SlideShowActivity::class.java)
        intent.putExtra("path", activity.path)
        activity.startActivity(intent)
    }
}
