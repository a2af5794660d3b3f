/*
 * Settings screen whose rows open the disguise, PIN, escape, lock-theme, contact, share, store and
 * policy pages, each through loadAds, which may put an interstitial first. onCreate inflates the
 * binding before anything else runs, and every other method reads that binding. Two counters kept
 * in sessionmanager are shared: a per-screen value read into settingCounter, and a global
 * interstitial counter that loadAds raises on each call and sets back to 0 after an ad closes.
 * Each onResume rebuilds the banner, and onDestroy saves the theme settings and frees the last
 * banner.
 */
package com.welteno.photovault.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivitySettingBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.ThemeSettings
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.vimalcvs.switchdn.DayNightSwitchAnimListener

class SettingActivity : BaseActivity() {
    /**
     * Assigned in onCreate; any use before then throws, so bannerAd, the bubble and the click
     * handlers all depend on onCreate having run first.
     */
    lateinit var activitySettingBinding: ActivitySettingBinding
    /**
     * Banner from the latest onResume, kept so that the next resume and onDestroy can destroy it.
     */
    var ad_view: AdView? = null
    var spyDialog: Dialog? = null
    private val TAG = "Settingactivity"
    /**
     * Starts at 4; setAdSharedPreferenceData and, on every resume, preLoadingAd overwrite it with
     * the stored screen counter.
     */
    var settingCounter = 4

    /**
     * Builds and shows a hint bubble anchored to the disguise row; showOnce with a fixed key asks
     * the library to display it a single time, so it can be called on every onCreate.
     */
    fun getDisguiseBubble(): BubbleShowCase {
        return BubbleShowCaseBuilder(this) //Activity instance
            .title("Disguise") //Any title for the bubble view
            .description("Make strong your privacy by choose different disguise") //More detailed description
            .backgroundColor(Color.parseColor("#3EA1FF"))
            .textColor(Color.WHITE)
            .closeActionImage(ContextCompat.getDrawable(this, R.drawable.ic_close_)!!)
            .listener(object : BubbleShowCaseListener {
                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {}
                override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {}
                override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {}
                override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {}
            })
            .showOnce("disguis")
            .targetView(activitySettingBinding.disguise)
            .show()
    }


    /**
     * A stored value of -1 marks that nothing was saved yet: 3 is then written to storage while
     * settingCounter keeps its current value; otherwise the stored value is copied in.
     */
    private fun setAdSharedPreferenceData() {
        if (sessionmanager?.getIntegerCounterValue(Constants.settingScreen) == -1) {
            saveCounter(3)
        } else {
            settingCounter = getCounter()
        }
    }

    /**
     * Returns 0 when there is no sessionmanager, so callers always get a number.
     */
    fun getCounter(): Int {
        return sessionmanager?.getIntegerCounterValue(Constants.settingScreen) ?: 0
    }

    private fun saveCounter(i: Int) {
        sessionmanager?.saveInteger(Constants.settingScreen, i)
    }

    /**
     * Wires every row of the screen; each target opens only when loadAds calls back, which can be
     * straight away or after an interstitial has closed.
     */
    private fun clickList() {
        try {
            // The version label is filled from the installed package; if the lookup fails, the
            // label keeps its layout text and only the stack trace is printed.
            val pInfo: PackageInfo = this.packageManager.getPackageInfo(packageName, 0)
            var version: String? = pInfo.versionName
            activitySettingBinding.txtVersionName.setText(version)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }


        activitySettingBinding.ivBack.setOnClickListener {
            loadAds {
                finish()
            }
        }
        activitySettingBinding.disguise.setOnClickListener {
            loadAds {
                startActivity(Intent(this, DisguiseScreenActivity::class.java))
            }
        }
        activitySettingBinding.pin.setOnClickListener {
            loadAds {
                startActivity(Intent(this, ChangePinCodeActivity::class.java))
            }
        }
        activitySettingBinding.escape.setOnClickListener {
            loadAds {
                startActivity(Intent(this, PasswordTypeActivity::class.java))
            }
        }
        activitySettingBinding.locktheme.setOnClickListener {
            loadAds {
                startActivity(Intent(this, ThemesActivity::class.java))
            }
        }
        activitySettingBinding.contect.setOnClickListener {
            loadAds {
                // startActivity throws when no app can handle the intent, and this catch keeps the
                // screen running; the tap is then lost without any message.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@mailbox.example"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, "your_subject")
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@mailbox.example"))
                    intent.putExtra(Intent.EXTRA_TEXT, "your_text")
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
        activitySettingBinding.shareapp.setOnClickListener {
            loadAds {
                try {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Keep Vault")
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" +
                                packageName
                    )
                    sendIntent.type = "text/plain"
                    startActivity(sendIntent)
                } catch (e: Exception) {
                }
            }

        }
        activitySettingBinding.palystore.setOnClickListener {
            loadAds {
                try {
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    startActivity(browserIntent)
                } catch (e: Exception) {
                }
            }
        }
        activitySettingBinding.version.setOnClickListener {

        }
        activitySettingBinding.policy.setOnClickListener {
            loadAds {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://developers.google.com/assistant/console/policies/privacy-policy-guide")
                )
                startActivity(browserIntent)
            }
        }
        activitySettingBinding.terms.setOnClickListener {

            loadAds {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://developers.google.com/assistant/console/policies/privacy-policy-guide")
                )
                startActivity(browserIntent)
            }

        }

        // Night mode is set at once, so the theme refresh at the animation's end applies it even
        // when an interstitial shows; the tap counts toward it like the other actions.
        activitySettingBinding.switchItem.setListener { isNight ->
            ThemeSettings.getInstance(this)?.nightMode = isNight
            // The empty callback still lets loadAds count this tap and, once the threshold is
            // reached, show an interstitial.
            loadAds {
            }

        }

        activitySettingBinding.switchItem.setAnimListener(object : DayNightSwitchAnimListener {
            override fun onAnimStart() {}
            override fun onAnimValueChanged(v: Float) {}
            // Runs after the animation ends, by which time the switch listener has already stored
            // the new nightMode.
            override fun onAnimEnd() {
                ThemeSettings.getInstance(this@SettingActivity)?.refreshTheme()
            }
        })

    }

    /**
     * Re-reads the stored screen counter each time the screen comes back, so settingCounter
     * matches storage.
     */
    private fun preLoadingAd() {
        settingCounter = getCounter()
        Log.e("TAG", "onResume:resume setting counter" + settingCounter)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitySettingBinding = ActivitySettingBinding.inflate(LayoutInflater.from(this))
        setContentView(activitySettingBinding.getRoot())
        // Must come after inflate and setContentView, since the bubble targets a view inside the
        // binding.
        getDisguiseBubble()
        setAdSharedPreferenceData()
        // The switch is set to the saved mode before clickList attaches its listener, so this
        // first setIsNight does not pass through loadAds.
        ThemeSettings.getInstance(this)?.nightMode
            ?.let { activitySettingBinding.switchItem.setIsNight(it) }
        clickList()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Persists ThemeSettings, including any nightMode the switch changed.
        ThemeSettings.getInstance(this)?.save(this)
        ad_view?.destroy()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        // Marks this screen as the current preload screen before the banner is requested.
        Constants.setPreloadScreeName(Constants.settingScreen)
        bannerAd()
        preLoadingAd()
    }


    /**
     * Shows the loading label and, when ads are enabled, builds a new banner on every call. The
     * unit id is the stored "Banner" string, or a fixed fallback when that string is missing or
     * empty.
     */
    private fun bannerAd() {
        Common.visible(activitySettingBinding.tvAdsLoadingBanner)
        if (BuildConfig.isLoadAds) {
            var bannerId: String? = ""
            bannerId = if (sessionmanager?.getString("Banner") == null || sessionmanager?.getString(
                    "Banner"
                )!!.isEmpty()
            ) {
                "ca-app-pub-3940256099942544/6300978111"
            } else {
                sessionmanager?.getString("Banner")
            }
            Log.e("TAG", "bannerAd: bannerid " + bannerId)
            // The banner of an earlier resume is freed and taken out, so one banner shows.
            ad_view?.destroy()
            activitySettingBinding.llAdView.removeAllViews()
            ad_view = AdView(this)
            ad_view!!.setAdSize(
                AdSize.BANNER
            )
            ad_view!!.setAdUnitId(bannerId.toString())
            // When offline, the new AdView is created but never loaded or added, and the loading
            // label stays visible.
            if (Common.isConnectedToInternet(this) && bannerId != null) {
                if (!bannerId.isEmpty()) {
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    ad_view?.loadAd(adRequest)
                    activitySettingBinding.llAdView.addView(ad_view)
                    // rlAds is shown and the loading label hidden only after a successful load; a
                    // failure is only logged, so the label stays on screen.
                    ad_view!!.setAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            // Code to be executed when an ad request fails.
                            super.onAdFailedToLoad(adError)
                            Log.e("Banner", "onAdFailedToLoad: " + adError.message)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            Common.visible(activitySettingBinding.rlAds)
                            Common.gone(activitySettingBinding.tvAdsLoadingBanner)
                        }
                    })
                }
            }
        }
    }


    /**
     * Runs callback either at once or after an interstitial closes. An ad is tried only when the
     * stored counter has reached Constants.interstitialAdCounterValue, ads are enabled, the device
     * is online and a non-empty "Interstitial" id is stored; any failed check runs callback at
     * once.
     */
    fun loadAds(callback: () -> Unit) {
        var interstitialAdCounter = sessionmanager?.getInteger(Constants.interstitialAdCounter) ?: 0
        // Example with a threshold of 3: stored counts 0, 1 and 2 run callback directly and store
        // 1, 2 and 3, so the fourth call reaches the ad checks.
        if (interstitialAdCounter >= Constants.interstitialAdCounterValue) {
            if (BuildConfig.isLoadAds) {
                var interstitialId: String? = ""
                interstitialId =
                    if (sessionmanager?.getString("Interstitial") == null || sessionmanager?.getString(
                            "Interstitial"
                        )!!.isEmpty()
                    ) {
                        ""
                    } else {
                        sessionmanager?.getString("Interstitial")
                    }
                if (Common.isConnectedToInternet(this) && interstitialId != null) {
                    if (!interstitialId.isEmpty()) {
                        showInterstitial(object : adCallbackInterface {
                            override fun onAdClosed() {
                                // The action waits until the ad is closed, and the counter goes
                                // back to 0, so the count toward the next ad starts over.
                                callback()
                                sessionmanager?.saveInteger(
                                    Constants.interstitialAdCounter,
                                    0
                                )
                            }
                        }
                        )
                    } else {
                        callback()
                    }
                } else {
                    callback()
                }
            } else {
                callback()
            }
        } else {
            callback()
        }
        // Runs on every path, including the one that asked for an ad, so each call raises the
        // stored count by one; the 0 written in onAdClosed replaces that value only if the
        // callback runs afterwards.
        interstitialAdCounter++
        sessionmanager?.saveInteger(
            Constants.interstitialAdCounter,
            interstitialAdCounter
        )

    }

    companion object {
        /**
         * Held in the companion, so one value is shared by all instances for the life of the
         * process; it starts as true.
         */
        var isSettingIronAdLoad = true
    }

}
