/*
 * Shows a three-column grid of lock-screen theme images, saves the picked image and its position,
 * and restores that selection when the screen opens. Taps on back, the day/night switch and a
 * theme all go through loadAds, which counts actions and, once the stored counter reaches its
 * threshold, may show an interstitial before running the action. A banner is rebuilt on every
 * resume and freed on destroy, which is also when theme settings are saved.
 */
package com.welteno.photovault.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.adapter.ThemeAdapter
import com.welteno.photovault.databinding.ActivityThemesBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.SpacingItemDecoration
import com.welteno.photovault.utils.ThemeSettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.vimalcvs.switchdn.DayNightSwitchAnimListener

class ThemesActivity : BaseActivity() {
    lateinit var binding: ActivityThemesBinding
    var themeAdapter:ThemeAdapter? = null
    var ad_view: AdView? = null
    /**
     * Index 0 is the no-theme entry, and a grid position indexes this array, so the saved position
     * and the saved drawable id come from the same slot.
     */
    val themes = arrayOf(
        R.drawable.none,
        R.drawable.screen1,
        R.drawable.screen2,
        R.drawable.screen3,
        R.drawable.screen4,
        R.drawable.screen5,
        R.drawable.screen6,
        R.drawable.screen7,
        R.drawable.screen8,
        R.drawable.screen9,
        R.drawable.screen10,
        R.drawable.screen11,
        R.drawable.screen12,
        R.drawable.screen13,
        R.drawable.screen14,
        R.drawable.screen15,
        R.drawable.image16,
        R.drawable.image17
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemesBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.root)
        ThemeSettings.getInstance(this)?.nightMode?.let {
            binding.switchItem.setIsNight(it)
        }
        initClick()
        setAdapter()
        // Runs after setAdapter because themeAdapter is null until then; with no stored position,
        // the first entry (the no-theme image) is marked.
        themeAdapter?.toggleSelection(sessionmanager?.getInteger(Constants.selectedThemePosition) ?: 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner is freed and theme settings are written out on destroy, so a night-mode
        // change made here is kept.
        if (ad_view != null) {
            ad_view!!.destroy()
        }
        ThemeSettings.getInstance(this)?.save(this)
    }
    override fun onResume() {
        super.onResume()
        bannerAd()
    }
    /**
     * The loading label is shown first and swapped for the ad container only in onAdLoaded; a
     * failed load is just logged.
     */
    private fun bannerAd() {
        Common.visible(binding.tvAdsLoadingBanner)
        if (BuildConfig.isLoadAds) {
            // Fall back to the test banner unit when no unit id is stored
            val FB_Banner = if (sessionmanager?.getString("Banner").isNullOrEmpty()
            ) "ca-app-pub-3940256099942544/6300978111" else sessionmanager?.getString("Banner")
            if (Common.isConnectedToInternet(this) && !FB_Banner.isNullOrEmpty()) {
                // The banner of an earlier resume is freed and taken out, so one banner shows.
                ad_view?.destroy()
                binding.llAdView.removeAllViews()
                ad_view = AdView(this)
                ad_view!!.setAdSize(AdSize.BANNER)
                ad_view!!.adUnitId = FB_Banner
                val adRequest = AdRequest.Builder().build()
                ad_view!!.loadAd(adRequest)
                binding.llAdView.addView(ad_view)
                ad_view!!.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Log.e("Banner", "onAdFailedToLoad: " + loadAdError.message)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Common.visible(binding.rlAds)
                        Common.gone(binding.tvAdsLoadingBanner)
                    }
                }
            }
        }
    }

    fun initClick()
    {
        // Leaving also goes through loadAds, so finish may wait until an interstitial is closed.
        binding.ivBack.setOnClickListener {
            loadAds  {
                finish()
            }
        }

        binding.switchItem.setListener {
            // Night mode is set at once, so the theme refresh at the animation's end applies it
            // even when an interstitial shows; the tap counts toward it like the other actions.
            ThemeSettings.getInstance(this)?.nightMode = it
            loadAds{
            }
        }

        binding.switchItem.setAnimListener(object: DayNightSwitchAnimListener {
            override fun onAnimStart() {

            }

            override fun onAnimEnd() {
                ThemeSettings.getInstance(this@ThemesActivity)?.refreshTheme()
            }

            override fun onAnimValueChanged(value: Float) {

            }

        })
    }

    fun setAdapter()
    {
        // The save and the toast run inside loadAds, so when an interstitial is shown they happen
        // only after it is closed.
        themeAdapter = ThemeAdapter(this, themes) { selectedPosition ->
            loadAds{
                sessionmanager?.saveInteger(Constants.selectedTheme,themes[selectedPosition])
                sessionmanager?.saveInteger(Constants.selectedThemePosition,selectedPosition)
                Toast.makeText(this,"Theme selected successfully and it will show on lock screen",Toast.LENGTH_SHORT).show()
            }
        }
        with(binding.rcTheme) {
            layoutManager = GridLayoutManager(this@ThemesActivity, 3, RecyclerView.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(3, Common.dpToPx(this@ThemesActivity, 10), true))
            adapter = themeAdapter
        }
    }

    /**
     * Reads the action counter and runs callback at once unless four conditions all hold: the
     * counter has reached Constants.interstitialAdCounterValue, ads are enabled, there is a
     * connection, and an interstitial id is stored. In that case callback runs from onAdClosed
     * instead. For example, with a threshold of 3, counts 0, 1 and 2 run the action at once and
     * store 1, 2 and 3. At 3 an interstitial is requested and 4 is stored, and closing the ad
     * resets the counter to 0.
     */
    fun loadAds(callback : () -> Unit){
        val adCounter: Int = sessionmanager?.getInteger(Constants.interstitialAdCounter) ?: 0
        if (adCounter >= Constants.interstitialAdCounterValue){
            if (BuildConfig.isLoadAds){
                val interstitialId = if (sessionmanager?.getString("Interstitial").isNullOrEmpty()
                ) "" else sessionmanager?.getString("Interstitial")
                if (Common.isConnectedToInternet(this) && !interstitialId.isNullOrEmpty()){
                    showInterstitial(object : adCallbackInterface{
                        override fun onAdClosed() {
                            callback()
                            // Setting the counter to 0 here restarts the count from the close of
                            // the ad.
                            sessionmanager?.saveInteger(Constants.interstitialAdCounter,0)
                        }
                    })
                }
                else{
                    callback()
                }
            }
            else{
                callback()
            }
        }else{
            callback()
        }
        // Every call adds one, whichever branch ran, including the ones that ran callback straight
        // away.
        sessionmanager?.saveInteger(Constants.interstitialAdCounter,adCounter + 1)
    }
}
