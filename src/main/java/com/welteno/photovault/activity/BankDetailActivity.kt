/*
 * Lets the user enter one set of bank details, checks that every field has text and appends the
 * entry to a JSON list kept in the session store. The back and done buttons both pass through
 * loadAds, which counts taps in the session store and shows an interstitial once the count reaches
 * a threshold before running the button's action. Done runs Validation first, and only then
 * saveData, which reads the stored list with getItemList, adds the new entry, writes it back and
 * closes the screen. A banner ad is set up on every resume.
 */
package com.welteno.photovault.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager

import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityBankDetailBinding
import com.welteno.photovault.model.BankModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class BankDetailActivity : BaseActivity() {
    lateinit var activityBankDetailBinding: ActivityBankDetailBinding
    var ad_view: AdView? = null

    /**
     * Checks the fields top to bottom and stops at the first one that is blank after trimming, so
     * only that field gets focus and an error. For example, a name of "   " fails here, and the
     * account number is never checked.
     */
    fun Validation(): Boolean {
        if (activityBankDetailBinding.editName.text.toString().trim().isEmpty()) {
            activityBankDetailBinding.editName.requestFocus()
            activityBankDetailBinding.editName.error = getString(R.string.entername)
            return false
        }
        if (activityBankDetailBinding.editAcNo.text.toString().trim().isEmpty()) {
            activityBankDetailBinding.editAcNo.requestFocus()
            activityBankDetailBinding.editAcNo.error = getString(R.string.enteracno)
            return false
        }
        if (activityBankDetailBinding.editCode.text.toString().trim().isEmpty()) {
            activityBankDetailBinding.editCode.requestFocus()
            activityBankDetailBinding.editCode.error = getString(R.string.enterifsc)
            return false
        }
        if (activityBankDetailBinding.editBankName.text.toString().trim().isEmpty()) {
            activityBankDetailBinding.editBankName.requestFocus()
            activityBankDetailBinding.editBankName.error = getString(R.string.enterbankname)
            return false
        }
        if (activityBankDetailBinding.editBranch.text.toString().trim().isEmpty()) {
            activityBankDetailBinding.editBranch.requestFocus()
            activityBankDetailBinding.editBranch.error = getString(R.string.enterbranchname)
            return false
        }
        if (activityBankDetailBinding.editRemarks.text.toString().trim().isEmpty()) {
            activityBankDetailBinding.editRemarks.requestFocus()
            activityBankDetailBinding.editRemarks.error = getString(R.string.enterremark)
            return false
        }
        return true
    }

    private fun bannerAd() {
        // The loading label is shown before anything else and is hidden only in onAdLoaded, so it
        // stays visible when ads are off, when the device is offline or when loading fails.
        Common.visible(activityBankDetailBinding.tvAdsLoadingBanner)
        if (BuildConfig.isLoadAds) {
            // When the session store has no "Banner" value, or an empty one, this fixed unit ID is
            // used, so the empty-ID check below only matters if the stored value is used.
            val bannerAddId =
                if (sessionmanager?.getString("Banner").isNullOrEmpty()) "ca-app-pub-3940256099942544/6300978111" else sessionmanager?.getString(
                    "Banner"
                )
            Log.e("TAG", "bannerAd: bannerid $bannerAddId")
            // The banner of an earlier resume is freed and taken out, so one banner shows.
            ad_view?.destroy()
            activityBankDetailBinding.llAdView.removeAllViews()
            ad_view = AdView(this)
            ad_view?.setAdSize(com.google.android.gms.ads.AdSize.BANNER)
            ad_view?.adUnitId = bannerAddId.toString()
            // When offline, the AdView is still created but is never added to the layout or
            // loaded.
            if (Common.isConnectedToInternet(this) && !bannerAddId.isNullOrEmpty()) {
                val adRequest =
                    AdRequest.Builder().build()
                ad_view?.loadAd(adRequest)
                activityBankDetailBinding.llAdView.addView(ad_view)
                // The listener is attached after loadAd is called; the load result arrives through
                // callbacks, so this listener is what receives it.
                ad_view?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Common.visible(activityBankDetailBinding.rlAds)
                        Common.gone(activityBankDetailBinding.tvAdsLoadingBanner)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Log.e("Banner", "onAdFailedToLoad: ${adError.message}")
                    }
                }
            }
        }
    }

    private fun clickList(){
        activityBankDetailBinding.ivBack.setOnClickListener {
            loadAds {
                onBackPressed()
            }

        }
        activityBankDetailBinding.tvDone.setOnClickListener {
            loadAds {
                // The check runs inside the ad callback, so any interstitial is shown before an
                // invalid form reports its errors.
                if (Validation()) {
                    saveData()
                }
            }
        }
    }

    private fun getItemList(): ArrayList<BankModel> {
        // A missing or empty value gives a new empty list, so the first save starts the list from
        // nothing.
        val jsonString = sessionmanager?.getString(Constants.bankList)
        if (!jsonString.isNullOrEmpty()) {
            val gson = Gson()
            // A TypeToken keeps the element type, which a plain class literal would lose to
            // erasure, so Gson builds BankModel items.
            val type: Type = object : TypeToken<java.util.ArrayList<BankModel?>?>() {}.type
            return gson.fromJson(jsonString, type)
        } else {
            return ArrayList<BankModel>()
        }
    }


     fun saveData() {
        // The whole list is read, extended and written back in one pass, so the new entry goes
        // after all earlier ones.
        val itemList = getItemList()
        // Field text is stored as typed; trimming is used only for the Validation check.
        val obj = BankModel(
            activityBankDetailBinding.editName.text.toString(),
            activityBankDetailBinding.editAcNo.text.toString(),
            activityBankDetailBinding.editCode.text.toString(),
            activityBankDetailBinding.editBankName.text.toString(),
            activityBankDetailBinding.editBranch.text.toString(),
            activityBankDetailBinding.editRemarks.text.toString()
        )
        itemList.add(obj)
        val gson = Gson()
        val json = gson.toJson(itemList)
        sessionmanager?.saveString(Constants.bankList, json)
        finish()
    }

    companion object{
        var BankDetailCounter = 4
        var isBankIronAdLoad = true
    }

    // Shows an interstitial once the click counter reaches the threshold; the counter resets when the ad is closed.
    fun loadAds(callback: () -> Unit) {
        // A missing counter is treated as 0.
        val counter = sessionmanager?.getInteger(Constants.interstitialAdCounter) ?: 0
        val thresholdCounter = Constants.interstitialAdCounterValue

        if (counter >= thresholdCounter) {
            if (BuildConfig.isLoadAds) {
                // A missing or empty "Interstitial" value becomes "", which sends control to the
                // plain callback below.
                val interstitialAdId = sessionmanager?.getString("Interstitial").takeIf { !it.isNullOrEmpty() } ?: ""

                if (Common.isConnectedToInternet(this) && !interstitialAdId.isNullOrEmpty()) {
                    // Here the button action runs only when the ad is closed, and the counter is
                    // reset to 0 at that moment.
                    showInterstitial(object : BaseActivity.adCallbackInterface {
                        override fun onAdClosed() {
                            callback()
                            sessionmanager?.saveInteger(Constants.interstitialAdCounter, 0)
                        }
                    })
                } else {
                    callback()
                }
            } else {
                callback()
            }
        } else {
            callback()
        }

        // Every tap writes counter + 1, on every path. If the ad is closed after this write, the
        // reset to 0 above replaces it.
        sessionmanager?.saveInteger(Constants.interstitialAdCounter, counter + 1)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBankDetailBinding = ActivityBankDetailBinding.inflate(
            LayoutInflater.from(
                this))
        setContentView(activityBankDetailBinding.root)
        // Keeps the keyboard hidden when the screen opens, until the user taps a field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        clickList()
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including on return from an interstitial, so each resume builds
        // and requests a new banner.
        bannerAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        ad_view?.destroy()
    }

}
