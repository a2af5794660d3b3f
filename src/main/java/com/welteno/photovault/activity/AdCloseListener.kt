package com.welteno.photovault.activity

import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Constants

class AdCloseListener(private val callback: () -> Unit, private val activity: FackIconActivity) : BaseActivity.adCallbackInterface {
    override fun onAdClosed() {
        // The callback runs before the counter reset, so it still reads the old count.
        callback()

        // Resets the interstitial counter once the ad has been dismissed
        activity.sessionmanager?.saveInteger(Constants.interstitialAdCounter, 0)
    }

}
