/*
 * Runs the given callback when an ad closes, then resets the stored interstitial ad counter to
 * zero. If the session manager is null, the reset is skipped.
 */
package com.welteno.photovault.activity

import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Constants

class LoadAdsCallback(
    private val callback: () -> Unit,
    private val activity: PhotoVideoLockdataActivity
) : BaseActivity.adCallbackInterface {
    override fun onAdClosed() {
        callback()
        activity.sessionmanager?.saveInteger(Constants.interstitialAdCounter, 0)
    }
}
