/*
 * Runs the given callback when an interstitial ad closes, then resets the saved interstitial
 * counter to 0.
 */
package com.welteno.photovault.activity

import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Constants

class DocumentLoadAdsCallback(private val callback: () -> Unit, private val activity: DocumentLockdataActivity) : BaseActivity.adCallbackInterface {
    override fun onAdClosed() {
    callback.invoke()
    // When sessionmanager is null, the reset is skipped but the callback has already run.
    activity.sessionmanager?.saveInteger(Constants.interstitialAdCounter, 0)
}
}
