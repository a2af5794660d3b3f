/*
 * Collects a name, a birth date and a reminder day count, and appends them as one BirthdateModel
 * to a JSON list kept in sessionmanager under Constants.birthDateList. Taps on the date field, the
 * back icon and Done each pass through loadAds first, which may show an interstitial before
 * running the action. Done then runs Validation and saveData. saveData writes only once calendar
 * permission is held; otherwise onRequestPermissionsResult resumes the save after a grant.
 * finalSaveData relies on selectedDate, which the date picker listener sets and
 * onSaveInstanceState keeps across recreation, while a native ad is loaded into the top banner on
 * creation and released in onDestroy.
 */
package com.welteno.photovault.activity

import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityBirthDateFormBinding
import com.welteno.photovault.model.BirthdateModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.Calendar

class BirthDateFormActivity : BaseActivity() {
    lateinit var activityBirthDateFormBinding: ActivityBirthDateFormBinding
    /**
     * Holds the picked birth date. It starts as the current moment and also seeds the picker's
     * initial year, month and day, so reopening the picker shows the last choice.
     */
    var cal = Calendar.getInstance()
    /**
     * Format for the text shown in editBirthdate, which is also the text stored in the model; the
     * month comes first.
     */
    var fieldDateFormat = SimpleDateFormat("MM-dd-yyyy")
    var birthdate: String? = null
    var name: String? = null
    var reminder: String? = null
    var spinner: Spinner? = null
    var birthdateModeldata: BirthdateModel? = null
    var dayFirstFormat = SimpleDateFormat("dd/MM/yyyy")
    /**
     * The birthday in the current year as dd/MM/yyyy, passed to listAllCalenderData. It stays
     * empty until a date is picked, and while it is empty finalSaveData writes nothing.
     */
    var selectedDate = ""
    /**
     * The picked birth date itself as dd/MM/yyyy, keeping its real year.
     */
    var selectedMyBirthdate = ""
    /**
     * The Done button runs these checks in this order. The reminder must be a whole number from 1
     * through 30, so "7" passes and "0", "31" or a number too long for an Int is rejected. Text
     * with "." or "," is rejected before it is read as a number.
     */
    fun Validation(): Boolean {
        if (activityBirthDateFormBinding.editName.text.toString().trim().isEmpty()) {
            activityBirthDateFormBinding.editName.requestFocus()
            activityBirthDateFormBinding.editName.error = resources.getString(R.string.entername)
            return false
        }
        // editBirthdate is filled by the date picker rather than typed, so a missing date gets a
        // toast instead of a field error.
        if (activityBirthDateFormBinding.editBirthdate.text.toString().trim().isEmpty()) {
            Toast.makeText(baseContext, resources.getString(R.string.enterbirthdate), Toast.LENGTH_SHORT)
                .show()
            return false
        }
        if (activityBirthDateFormBinding.editRiminder.text.toString().trim().isEmpty()) {
            activityBirthDateFormBinding.editRiminder.requestFocus()
            activityBirthDateFormBinding.editRiminder.error =
                resources.getString(R.string.enterreminder)
            return false
        }
        if (activityBirthDateFormBinding.editRiminder.text.toString().contains(".") ||
            activityBirthDateFormBinding.editRiminder.text.toString().contains(",")
        ) {
            Toast.makeText(this, "Enter only digits", Toast.LENGTH_SHORT).show()
            return false
        } else if ((activityBirthDateFormBinding.editRiminder.text.toString().toIntOrNull() ?: 0) <= 0 || activityBirthDateFormBinding.editRiminder.text.toString().toInt() > 30) {
            Toast.makeText(this, "Set maximum 30 days as reminder", Toast.LENGTH_SHORT).show()
            return false
        } else {
            return true
        }

    }

    /**
     * Toast-only check with a narrower range: the reminder must be from 0 through 10, so "10"
     * passes and "11" is refused.
     */
    fun validate(): Boolean {
        if (activityBirthDateFormBinding.editName.text.length == 0) {
            Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (activityBirthDateFormBinding.editRiminder.text.length == 0) {
            Toast.makeText(this, "Please enter reminder day", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!(activityBirthDateFormBinding.editRiminder.text.toString().toInt() >= 0) ||!(activityBirthDateFormBinding.editRiminder.text.toString().toInt() <= 10)) {
            Toast.makeText(this, "Set maximum 10 days as reminder", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true
    }

    /**
     * calenderEventIdList is reset to a fresh list before listAllCalenderData and handed to the
     * new model inside its callback, where the whole stored list plus the new entry is written
     * back as JSON. finish() runs whether or not selectedDate was set, so without a picked date
     * the screen closes with nothing saved.
     */
    private fun finalSaveData() {
        if (selectedDate.isNotEmpty()) {
            calenderEventIdList = ArrayList()
            listAllCalenderData(
                selectedDate,
                activityBirthDateFormBinding.editRiminder.text.toString()
            ) {
                val list = getItemList()
                val birthDateModel = BirthdateModel(
                    activityBirthDateFormBinding.editName.text.toString(),
                    activityBirthDateFormBinding.editBirthdate.text.toString(),
                    activityBirthDateFormBinding.editRiminder.text.toString(), null, null,
                    calenderEventIdList, false
                )
                list.add(birthDateModel)
                Log.e("TAG", "saveData: calender data" + Gson().toJson(list))
                sessionmanager?.saveString(Constants.birthDateList, Gson().toJson(list))
            }
        }

        finish()
    }

    /**
     * Reads the stored JSON list. A null or empty string yields a new empty list, so the first
     * save starts a list of one entry.
     */
    private fun getItemList(): ArrayList<BirthdateModel> {
        val jsonString = sessionmanager?.getString(Constants.birthDateList)
        if (jsonString != null && jsonString.isNotEmpty()) {
            val listType = object : TypeToken<ArrayList<BirthdateModel>>() {

            }.type
            return Gson().fromJson<ArrayList<BirthdateModel>>(jsonString, listType)
        }
        return ArrayList()
    }

    /**
     * Runs only when BuildConfig.isLoadAds is set. A stored NativeBanner id wins; otherwise a
     * fixed fallback id is used. Without a connection the top banner container is hidden instead
     * of loading.
     */
    private fun loadNativeBanner() {
        if (BuildConfig.isLoadAds) {
            val adsId = if (sessionmanager?.getString("NativeBanner")
                    .isNullOrEmpty()
            ) "ca-app-pub-3940256099942544/2247696110" else sessionmanager?.getString(
                "NativeBanner"
            )
            if (Common.isConnectedToInternet(this@BirthDateFormActivity) && adsId != null && adsId.isNotEmpty()) {
                refreshAd(adsId)
            } else {
                Common.gone(activityBirthDateFormBinding.routBannerAdTop)
            }

        }
    }

    /**
     * The asset views are registered on the ad view first. Each is then filled or hidden depending
     * on whether the ad has that asset, and setNativeAd comes last, once all assets are in place.
     */
    private fun populateNativeAdView(nativeAd: NativeAd) {
        activityBirthDateFormBinding.adView?.mediaView = activityBirthDateFormBinding.adMedia

        // Set other ad assets.
        activityBirthDateFormBinding.adView!!.headlineView = activityBirthDateFormBinding.adHeadline
        activityBirthDateFormBinding.adView!!.bodyView = activityBirthDateFormBinding.adBody
        activityBirthDateFormBinding.adView!!.callToActionView = activityBirthDateFormBinding.adCallToAction
        activityBirthDateFormBinding.adView!!.iconView = activityBirthDateFormBinding.adAppIcon
        activityBirthDateFormBinding.adView!!.priceView = activityBirthDateFormBinding.adPrice
        activityBirthDateFormBinding.adView!!.starRatingView = activityBirthDateFormBinding.adStars
        activityBirthDateFormBinding.adView!!.storeView = activityBirthDateFormBinding.adStore
        activityBirthDateFormBinding.adView!!.advertiserView = activityBirthDateFormBinding.adAdvertiser

        (activityBirthDateFormBinding.adView!!.headlineView as TextView).text = nativeAd.headline

        // Optional assets are shown only when the ad provides them.
        activityBirthDateFormBinding.adView!!.mediaView?.mediaContent = nativeAd.mediaContent!!
        if (nativeAd.body == null) {
            activityBirthDateFormBinding.adView!!.bodyView?.let { Common.invisible(it) }
        } else {
            activityBirthDateFormBinding.adView!!.bodyView?.let { Common.visible(it) }
            (activityBirthDateFormBinding.adView!!.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            activityBirthDateFormBinding.adView!!.callToActionView?.let { Common.invisible(it) }
        } else {
            activityBirthDateFormBinding.adView!!.callToActionView?.let { Common.visible(it) }
            (activityBirthDateFormBinding.adView!!.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            // The icon is set gone, so it gives up its space, while the other missing assets are
            // made invisible and keep theirs.
            activityBirthDateFormBinding.adView!!.iconView?.let { Common.gone(it) }
        } else {
            (activityBirthDateFormBinding.adView!!.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            activityBirthDateFormBinding.adView!!.iconView?.let { Common.visible(it) }
        }
        if (nativeAd.price == null) {
            activityBirthDateFormBinding.adView!!.priceView?.let { Common.invisible(it) }
        } else {
            activityBirthDateFormBinding.adView!!.priceView?.let { Common.visible(it) }
            (activityBirthDateFormBinding.adView!!.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            activityBirthDateFormBinding.adView!!.storeView?.let { Common.invisible(it) }
        } else {
            activityBirthDateFormBinding.adView!!.storeView?.let { Common.visible(it) }
            (activityBirthDateFormBinding.adView!!.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            activityBirthDateFormBinding.adView!!.starRatingView?.let { Common.invisible(it) }
        } else {
            (activityBirthDateFormBinding.adView!!.starRatingView as RatingBar).rating =
                nativeAd.starRating!!.toFloat()
            activityBirthDateFormBinding.adView!!.starRatingView?.let { Common.visible(it) }
        }
        if (nativeAd.advertiser == null) {
            activityBirthDateFormBinding.adView!!.advertiserView?.let { Common.invisible(it) }
        } else {
            (activityBirthDateFormBinding.adView!!.advertiserView as TextView).text = nativeAd.advertiser
            activityBirthDateFormBinding.adView!!.advertiserView?.let { Common.visible(it) }
        }

        activityBirthDateFormBinding.adView!!.setNativeAd(nativeAd)

        nativeAd.mediaContent?.videoController
    }

    /**
     * Saves at once when calendar permission is already held. Otherwise the request result reaches
     * onRequestPermissionsResult, which calls finalSaveData on a grant.
     */
    fun saveData() {
        if (checkPermissionCalender()) {
            finalSaveData()
        } else
            requestPermissionCalender()
    }

    /**
     * Counts taps in the session under Constants.interstitialAdCounter. Below
     * Constants.interstitialAdCounterValue the callback runs at once, so a stored 2 becomes 3. At
     * or above it, with ads enabled, a non-empty Interstitial id and a connection, the callback
     * waits for the interstitial to close, and onAdClosed sets the counter to 0. In every other
     * branch the callback runs immediately.
     */
    fun loadAds(callBack: () -> Unit) {
        var count = sessionmanager?.getInteger(Constants.interstitialAdCounter) ?: 0

        if (count >= Constants.interstitialAdCounterValue) {

            if (BuildConfig.isLoadAds) {
                val adsId =
                    if (sessionmanager?.getString("Interstitial").isNullOrEmpty()
                    ) "" else sessionmanager?.getString("Interstitial")
                if (Common.isConnectedToInternet(this@BirthDateFormActivity) && adsId != null && adsId.isNotEmpty()) {
                    showInterstitial(object : adCallbackInterface {
                        override fun onAdClosed() {

                            callBack.invoke()
                            sessionmanager?.saveInteger(Constants.interstitialAdCounter, 0)
                        }

                    })
                } else
                    callBack.invoke()


            } else {
                callBack.invoke()
            }
        } else {
            callBack.invoke()
        }
        // Every call stores the count read at the start plus one, whichever branch ran.
        count++
        sessionmanager?.saveInteger(Constants.interstitialAdCounter, count)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBirthDateFormBinding =
            ActivityBirthDateFormBinding.inflate(LayoutInflater.from(this))
        setContentView(activityBirthDateFormBinding.root)
        // After a rotation the date picked before it is the one saved, as the field shows.
        savedInstanceState?.getString("selectedDate")?.let { selectedDate = it }

        // cal takes the picked date. Calendar months are zero-based, so month index 2 with day 15
        // shows as "03-15-" plus the year in the field, and as "15/03/" plus the year in
        // selectedMyBirthdate.
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, month)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            activityBirthDateFormBinding.editBirthdate.setText(fieldDateFormat.format(cal.time))
            selectedMyBirthdate = dayFirstFormat.format(cal.time);
            // Same day and month in the current year
            val calendar = Calendar.getInstance()
            // Setting YEAR to its own value leaves it unchanged. Calendar is lenient by default,
            // so day 29 in month index 1 becomes the first of month index 2 when the current year
            // is not a leap year.
            calendar.set(Calendar.YEAR, calendar[Calendar.YEAR])
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            selectedDate = dayFirstFormat.format(calendar.time)
        }
        activityBirthDateFormBinding.editBirthdate.setOnClickListener {
            loadAds {
                val year = cal[Calendar.YEAR]
                val month = cal[Calendar.MONTH]
                val day = cal[Calendar.DAY_OF_MONTH]

                val dpd =
                    DatePickerDialog(this@BirthDateFormActivity, listener, year, month, day)
                // The picker caps the date at the current moment, so no future birth date can be
                // chosen.
                dpd.datePicker.maxDate = Calendar.getInstance().timeInMillis
                dpd.show()
            }

        }
        activityBirthDateFormBinding.ivBack.setOnClickListener {
            loadAds {
                finish()
            }
        }
        // Done runs the ad step first. Validation runs only inside its callback, and saveData runs
        // only when Validation passes.
        activityBirthDateFormBinding.tvDone.setOnClickListener {
            loadAds {
                if (Validation()
                ) {
                    saveData()


                }
            }
        }
        // The native ad request starts during onCreate, apart from the interstitial counter.
        loadNativeBanner()
    }

    /**
     * Only selectedDate is put in the bundle, and onCreate reads it back under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("selectedDate", selectedDate)
    }

    var currentNativeAd: NativeAd? = null
    /**
     * Releases the ad kept by refreshAd when the screen is destroyed.
     */
    override fun onDestroy() {
        if (currentNativeAd != null) {
            currentNativeAd!!.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mMyApp?.setCurrentActivity(this@BirthDateFormActivity)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The first and second grant results must both be granted for the save to go ahead. Any
        // denial goes to checkCalenderPermissionAgain with nothing written, and an empty result
        // array does nothing.
        if (requestCode == CALENDER_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                val readCalendar = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeCalendar = grantResults[1] == PackageManager.PERMISSION_GRANTED

                if (readCalendar && writeCalendar) {

                    finalSaveData()

                } else {
                    Log.e("TAG", "Permission Denied, You cannot access Read State Permission Data.")
                    checkCalenderPermissionAgain()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    fun refreshAd(adsId: String) {
        val builder = AdLoader.Builder(this@BirthDateFormActivity, adsId)

        // An ad that arrives while the screen is being destroyed, finishing or recreated is
        // released straight away and never shown.
        builder.forNativeAd { nativeAd ->
            if (isDestroyed || isFinishing || isChangingConfigurations) {
                nativeAd.destroy()
                return@forNativeAd
            }
            // Release the previous ad before replacing it.
            if (currentNativeAd != null) {
                currentNativeAd!!.destroy()
            }
            currentNativeAd = nativeAd
            populateNativeAdView(nativeAd)
        }

        val videoOptions =
            VideoOptions.Builder()
                .setStartMuted(false)

                .build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)

        // On success the ad view is shown and the loading text hidden. A failure is only logged,
        // so the loading text stays as it was.
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                val error =
                    ("domain: " + loadAdError.domain + ", code: " + loadAdError.code + ", message: " + loadAdError.message + "\"")
                Log.e("TAG", "onAdFailedToLoad: $error")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Common.visible(activityBirthDateFormBinding.adView)
                Common.gone(activityBirthDateFormBinding.txtAdLoading)

            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())


    }


    companion object {
        var BirthDateFormCounter = 4
        var isBirthdayformIronAdLoad = true
    }

}
