/*
 * Lets the user choose which launcher entry the app shows, switching between SplashActivity and a
 * set of activity aliases named by string, with banner and interstitial ads around that. Each card
 * click goes through loadAds, which may show an interstitial before it runs that card's switch
 * method. Every switch method first calls disableIcon, which turns off the entry that is live now
 * and clears its session flag; only then does it enable the new entry and set that entry's flag,
 * so the session booleans track which entry is live. setSelectedItem reads the same flags to
 * highlight the current choice, and bannerAd rebuilds the banner on every resume.
 */
package com.welteno.photovault.activity

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityFackIconBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import org.jetbrains.anko.textColor

class FackIconActivity : BaseActivity() {

    /**
     * Inflated in onCreate; bannerAd, setSelectedItem and the ad listener all reach views through
     * it, so none of them may run before onCreate.
     */
    lateinit var activityFackIconBinding: ActivityFackIconBinding
    /**
     * Stays null until bannerAd builds a banner, which is why onDestroy calls destroy through a
     * safe call.
     */
    var ad_view: AdView? = null

    /**
     * Enables CalenderAlias only when disableIcon reports that it turned some other entry off.
     * When disableIcon returns false, because no flag was set or this alias is already the live
     * one, no component changes and the flag stays as it was.
     */
    internal fun CalenderAlias() {
        if (disableIcon(Constants.isCalender)) {
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "com.welteno.photovault.CalenderAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            // Saving the flag after enabling the alias lets the next disableIcon call find this
            // alias and turn it off.
            sessionmanager?.saveBoolean(Constants.isCalender, true)
        }
    }

    /**
     * Same pattern as CalenderAlias for ClockAlias, which disableIcon checks tenth in its order.
     */
    internal fun ClockAlias() {
        if (disableIcon(Constants.isClock)) {
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "com.welteno.photovault.ClockAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            sessionmanager?.saveBoolean(Constants.isClock, true)
        }
    }

    /**
     * Same pattern for CoolerAlias, the last entry disableIcon checks.
     */
    internal fun CoolerAlias() {
        if (disableIcon(Constants.isCooler)) {
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "com.welteno.photovault.CoolerAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            sessionmanager?.saveBoolean(Constants.isCooler, true)
        }
    }

    /**
     * Returns the launcher to SplashActivity by class rather than by alias name. It uses
     * COMPONENT_ENABLED_STATE_DEFAULT, not ENABLED, so the activity falls back to the state its
     * manifest declares.
     */
    internal fun EnableOldIcon() {
        if (disableIcon(Constants.isDefault)) {
            packageManager.setComponentEnabledSetting(
                ComponentName(this, SplashActivity::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                PackageManager.DONT_KILL_APP
            )
            sessionmanager?.saveBoolean(Constants.isDefault, true)
        }
    }

    /**
     * Same pattern for MapsAlias, fourth in disableIcon's order.
     */
    internal fun MapsAlias() {
        if (disableIcon(Constants.isMaps)) {
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "com.welteno.photovault.MapsAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            sessionmanager?.saveBoolean(Constants.isMaps, true)
        }
    }

    /**
     * Same pattern for MassagerAlias, second in disableIcon's order, right after the default
     * entry.
     */
    internal fun MassagerAlias() {
        if (disableIcon(Constants.isMassager)) {
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "com.welteno.photovault.MassagerAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            sessionmanager?.saveBoolean(Constants.isMassager, true)
        }
    }

    /**
     * Same pattern for MicrophoneAlias, sixth in disableIcon's order.
     */
    internal fun MicrophoneAlias() {
        if (disableIcon(Constants.isMicrophone)) {
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "com.welteno.photovault.MicrophoneAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            sessionmanager?.saveBoolean(Constants.isMicrophone, true)
        }
    }

    /**
     * Same pattern for MusicAlias, third in disableIcon's order.
     */
    internal fun MusicAlias() {
        if (disableIcon(Constants.isMusic)) {
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "com.welteno.photovault.MusicAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            sessionmanager?.saveBoolean(Constants.isMusic, true)
        }
    }

    /**
     * Same pattern for QrCodeAlias, eighth in disableIcon's order.
     */
    internal fun QrCodeAlias() {
        if (disableIcon(Constants.isQrCode)) {
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "com.welteno.photovault.QrCodeAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            sessionmanager?.saveBoolean(Constants.isQrCode, true)
        }
    }

    /**
     * Same pattern for RadioAlias, fifth in disableIcon's order.
     */
    internal fun RadioAlias() {
        if (disableIcon(Constants.isRadio)) {
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "com.welteno.photovault.RadioAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            sessionmanager?.saveBoolean(Constants.isRadio, true)
        }
    }

    /**
     * Same pattern for StickerMakerAlias, keyed by Constants.isStickeMaker, ninth in disableIcon's
     * order.
     */
    internal fun StickerMakerAlias() {
        if (disableIcon(Constants.isStickeMaker)) {
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "com.welteno.photovault.StickerMakerAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            sessionmanager?.saveBoolean(Constants.isStickeMaker, true)
        }
    }

    /**
     * Same pattern for TubioAlias, seventh in disableIcon's order.
     */
    internal fun TubioAlias() {
        if (disableIcon(Constants.isTubio)) {
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "com.welteno.photovault.TubioAlias"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            sessionmanager?.saveBoolean(Constants.isTubio, true)
        }
    }


    // Banner ad
    private fun bannerAd() {
        // The loading label is shown first and hidden only in onAdLoaded, so it stays visible when
        // ads are off, the device is offline or the load fails.
        Common.visible(activityFackIconBinding.tvAdsLoadingBanner)
        if (BuildConfig.isLoadAds) {
            var adUnitId = sessionmanager?.getString("Banner")
            // With no stored "Banner" value, a fixed unit id is used instead, so the emptiness
            // test below only fails if the session lookup itself yields nothing.
            if (adUnitId.isNullOrEmpty()) {
                adUnitId = "ca-app-pub-3940256099942544/6300978111"
            } else {
                adUnitId = sessionmanager?.getString("Banner")
            }

            if (Common.isConnectedToInternet(this) && !adUnitId.isNullOrEmpty()) {
                // A new AdView is built on each call, and bannerAd runs from onResume, so this
                // happens on every return to the screen; the banner of an earlier resume is freed
                // and taken out first, so one banner shows.
                ad_view?.destroy()
                activityFackIconBinding.llAdView.removeAllViews()
                ad_view = AdView(this)
                ad_view!!.setAdSize(AdSize.BANNER)
                ad_view!!.adUnitId = adUnitId
                val adRequest = AdRequest.Builder().build()
                ad_view!!.loadAd(adRequest)
                // The banner goes into llAdView, while rlAds, its surrounding container, is shown
                // only once a load succeeds.
                activityFackIconBinding.llAdView.addView(ad_view)
                ad_view!!.adListener =
                    object : AdListener() {
                        // A failure is only logged; the loading label and hidden container are
                        // left as they were.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            Log.e(
                                "Banner",
                                "onAdFailedToLoad: ${loadAdError.message}"
                            )
                        }

                        // On success the ad area appears and the loading label is removed.
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            Common.visible(activityFackIconBinding.rlAds)
                            Common.gone(activityFackIconBinding.tvAdsLoadingBanner)

                        }


                    }
            }
        }

    }

    // Disables the first currently active launcher entry other than the requested one
    private fun disableIcon(which: String): Boolean {
        // Stays null when no flag other than the requested one is set, which makes the method
        // return false.
        var launcherActivity: String? = null

        // The branches are checked in a fixed order and only the first match is turned off.
        // Example: isMusic is true and the user taps Maps, so which is isMaps. The isDefault and
        // isMassager tests fail, the isMusic test passes, isMusic is cleared and MusicAlias is
        // chosen. The method returns true, and MapsAlias then enables its own alias and sets
        // isMaps.
        if (sessionmanager?.getBoolean(Constants.isDefault) == true && which != Constants.isDefault) {
            sessionmanager?.saveBoolean(Constants.isDefault, false)
            launcherActivity = "com.welteno.photovault.activity.SplashActivity"
        } else if (sessionmanager?.getBoolean(Constants.isMassager) == true && which != Constants.isMassager) {
            sessionmanager?.saveBoolean(Constants.isMassager, false)
            launcherActivity = "com.welteno.photovault.MassagerAlias"
        } else if (sessionmanager?.getBoolean(Constants.isMusic) == true && which != Constants.isMusic) {
            sessionmanager?.saveBoolean(Constants.isMusic, false)
            launcherActivity = "com.welteno.photovault.MusicAlias"
        } else if (sessionmanager?.getBoolean(Constants.isMaps) == true && which != Constants.isMaps) {
            sessionmanager?.saveBoolean(Constants.isMaps, false)
            launcherActivity = "com.welteno.photovault.MapsAlias"
        } else if (sessionmanager?.getBoolean(Constants.isRadio) == true && which != Constants.isRadio) {
            sessionmanager?.saveBoolean(Constants.isRadio, false)
            launcherActivity = "com.welteno.photovault.RadioAlias"
        } else if (sessionmanager?.getBoolean(Constants.isMicrophone) == true && which != Constants.isMicrophone) {
            sessionmanager?.saveBoolean(Constants.isMicrophone, false)
            launcherActivity = "com.welteno.photovault.MicrophoneAlias"
        } else if (sessionmanager?.getBoolean(Constants.isTubio) == true && which != Constants.isTubio) {
            sessionmanager?.saveBoolean(Constants.isTubio, false)
            launcherActivity = "com.welteno.photovault.TubioAlias"
        } else if (sessionmanager?.getBoolean(Constants.isQrCode) == true && which != Constants.isQrCode) {
            sessionmanager?.saveBoolean(Constants.isQrCode, false)
            launcherActivity = "com.welteno.photovault.QrCodeAlias"
        } else if (sessionmanager?.getBoolean(Constants.isStickeMaker) == true && which != Constants.isStickeMaker) {
            sessionmanager?.saveBoolean(Constants.isStickeMaker, false)
            launcherActivity = "com.welteno.photovault.StickerMakerAlias"
        } else if (sessionmanager?.getBoolean(Constants.isClock) == true && which != Constants.isClock) {
            sessionmanager?.saveBoolean(Constants.isClock, false)
            launcherActivity = "com.welteno.photovault.ClockAlias"
        } else if (sessionmanager?.getBoolean(Constants.isCalender) == true && which != Constants.isCalender) {
            sessionmanager?.saveBoolean(Constants.isCalender, false)
            launcherActivity = "com.welteno.photovault.CalenderAlias"
        } else if (sessionmanager?.getBoolean(Constants.isCooler) == true && which != Constants.isCooler) {
            sessionmanager?.saveBoolean(Constants.isCooler, false)
            launcherActivity = "com.welteno.photovault.CoolerAlias"
        }

        // A false result tells the caller not to enable anything, so a tap on the live entry
        // leaves the component states untouched.
        if (launcherActivity.isNullOrEmpty()) {
            return false
        } else {
            sessionmanager?.saveBoolean(Constants.isChangeIcon, true)
            // DONT_KILL_APP keeps the process running while the launcher entry changes. The caller
            // then enables the new entry, so the old entry is already off when the new one turns
            // on.
            packageManager.setComponentEnabledSetting(
                ComponentName(this, launcherActivity),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            return true

        }

    }

    /**
     * Highlights the card of the first flag that is true, checked in the same order as
     * disableIcon. If no flag is true, no card is marked.
     */
    private fun setSelectedItem() {
        if (sessionmanager?.getBoolean(Constants.isDefault) == true) {
            activityFackIconBinding.llKeepVault.background =
                ContextCompat.getDrawable(this, R.drawable.selected_card)
            // Besides the card background, the card's label is turned black to mark the choice.
            activityFackIconBinding.tvKeepVault.textColor = ContextCompat.getColor(this, R.color.black)

        } else if (sessionmanager?.getBoolean(Constants.isMassager) == true) {
            activityFackIconBinding.llMessager.background =
                ContextCompat.getDrawable(this, R.drawable.selected_card)
            activityFackIconBinding.tvWallpaper.textColor = ContextCompat.getColor(this, R.color.black)
        } else if (sessionmanager?.getBoolean(Constants.isMusic) == true) {
            activityFackIconBinding.llMusic.background =
                ContextCompat.getDrawable(this, R.drawable.selected_card)
            activityFackIconBinding.tvMusic.textColor = ContextCompat.getColor(this, R.color.black)
        } else if (sessionmanager?.getBoolean(Constants.isMaps) == true) {
            activityFackIconBinding.llMap.background =
                ContextCompat.getDrawable(this, R.drawable.selected_card)
            activityFackIconBinding.tvMaps.textColor = ContextCompat.getColor(this, R.color.black)
        } else if (sessionmanager?.getBoolean(Constants.isRadio) == true) {
            activityFackIconBinding.llRadio.background =
                ContextCompat.getDrawable(this, R.drawable.selected_card)
            activityFackIconBinding.tvRadio.textColor = ContextCompat.getColor(this, R.color.black)
        } else if (sessionmanager?.getBoolean(Constants.isMicrophone) == true) {
            activityFackIconBinding.llMicrophone.background =
                ContextCompat.getDrawable(this, R.drawable.selected_card)
            activityFackIconBinding.tvMicrophone.textColor = ContextCompat.getColor(this, R.color.black)
        } else if (sessionmanager?.getBoolean(Constants.isTubio) == true) {
            activityFackIconBinding.llTubio.background =
                ContextCompat.getDrawable(this, R.drawable.selected_card)
            activityFackIconBinding.tvTubio.textColor = ContextCompat.getColor(this, R.color.black)
        } else if (sessionmanager?.getBoolean(Constants.isQrCode) == true) {
            activityFackIconBinding.llQrCode.background =
                ContextCompat.getDrawable(this, R.drawable.selected_card)
            activityFackIconBinding.tvQrCode.textColor = ContextCompat.getColor(this, R.color.black)
        } else if (sessionmanager?.getBoolean(Constants.isStickeMaker) == true) {
            activityFackIconBinding.llStickerMaker.background =
                ContextCompat.getDrawable(this, R.drawable.selected_card)
            activityFackIconBinding.tvStickerMaker.textColor = ContextCompat.getColor(this, R.color.black)
        } else if (sessionmanager?.getBoolean(Constants.isClock) == true) {
            activityFackIconBinding.llClockIcon.background =
                ContextCompat.getDrawable(this, R.drawable.selected_card)
            activityFackIconBinding.tvClock.textColor = ContextCompat.getColor(this, R.color.black)
        } else if (sessionmanager?.getBoolean(Constants.isCalender) == true) {
            activityFackIconBinding.llCalculatoricon.background =
                ContextCompat.getDrawable(this, R.drawable.selected_card)
            activityFackIconBinding.tvCalender.textColor = ContextCompat.getColor(this, R.color.black)
        } else if (sessionmanager?.getBoolean(Constants.isCooler) == true) {
            activityFackIconBinding.llCpuIcon.background =
                ContextCompat.getDrawable(this, R.drawable.selected_card)
            activityFackIconBinding.tvCooler.textColor = ContextCompat.getColor(this, R.color.black)
        }
    }

    /*interstitialAd*/
    fun loadAds(callback: () -> Unit) {
        //show an interstitial once the counter has reached the configured value
        val count = sessionmanager?.getInteger(Constants.interstitialAdCounter) ?: 0
        // The stored count starts at 0 when missing. Example: with a configured value of 3, counts
        // 0, 1 and 2 run the callback at once, and from count 3 on the interstitial path is tried.
        if (count >= Constants.interstitialAdCounterValue) {
            if (BuildConfig.isLoadAds) {
                // No fallback id exists here; with no stored "Interstitial" value the id stays
                // empty and the callback runs without an ad.
                var adId = sessionmanager?.getString("Interstitial")
                if (adId.isNullOrEmpty()) {
                    adId = ""
                } else {
                    adId = sessionmanager?.getString("Interstitial")
                }
                if (Common.isConnectedToInternet(this) && !adId.isNullOrEmpty()) {
                    // The action is passed to showInterstitial, so when it runs is decided there
                    // rather than here.
                    showInterstitial(AdCloseListener(callback, this))
                } else {
                    callback()
                }

            } else {
                callback()
            }
        } else {
            callback()
        }
        // The counter is raised after every call, whichever branch ran. On the direct paths that
        // means after the callback, such as onBackPressed, has already run.
        sessionmanager?.saveInteger(Constants.interstitialAdCounter, count + 1)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setSelectedItem and the listeners below touch its views.
        activityFackIconBinding = ActivityFackIconBinding.inflate(LayoutInflater.from(this))
        setContentView(activityFackIconBinding.root)

        // Even the back button goes through loadAds, so leaving the screen also counts toward the
        // interstitial counter.
        activityFackIconBinding.ivBack.setOnClickListener { loadAds(BackPressedAction(this)) }
        // Runs before the listeners are attached, so the highlight reflects the flags as they
        // stood when the screen opened.
        setSelectedItem()
        // Each card pairs with one switch method, and loadAds decides whether an interstitial
        // comes before the switch.
        activityFackIconBinding.llKeepVault.setOnClickListener { loadAds(EnableOldIconAction(this)) }
        activityFackIconBinding.llMessager.setOnClickListener { loadAds(MassagerIconAction(this)) }
        activityFackIconBinding.llMusic.setOnClickListener { loadAds(MusicAliasSelector(this)) }
        activityFackIconBinding.llMap.setOnClickListener { loadAds(MapsAliasSelector(this)) }
        activityFackIconBinding.llRadio.setOnClickListener { loadAds(RadioAliasSelector(this)) }
        activityFackIconBinding.llMicrophone.setOnClickListener { loadAds(MicrophoneAliasSelector(this)) }
        activityFackIconBinding.llTubio.setOnClickListener { loadAds(TubioAliasSelector(this)) }
        activityFackIconBinding.llQrCode.setOnClickListener { loadAds(QrCodeAliasSelector(this)) }
        activityFackIconBinding.llStickerMaker.setOnClickListener { loadAds(StickerMakerAliasAction(this)) }
        activityFackIconBinding.llClockIcon.setOnClickListener { loadAds(ClockAliasAction(this)) }
        activityFackIconBinding.llCalculatoricon.setOnClickListener { loadAds(CalenderAliasAction(this)) }
        activityFackIconBinding.llCpuIcon.setOnClickListener { loadAds(CoolerIconAction(this)) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the most recently built banner; ad_view holds only the last one bannerAd created.
        ad_view?.destroy()
    }

    override fun onResume() {
        super.onResume()

        // Calling bannerAd here rather than in onCreate reloads the banner and shows the loading
        // label again each time the screen comes back.
        bannerAd()
    }


}
