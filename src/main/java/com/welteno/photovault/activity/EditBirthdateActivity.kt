/*
 * Edits or deletes one saved birthday entry, picked by the "position" intent extra, in a JSON list
 * kept under Constants.birthDateList through sessionmanager. onCreate reads the position and
 * showData fills the name, birth date and reminder fields from the stored entry. The date picker
 * keeps the birth date in the field and puts the same day and month in the current year into
 * selectedDate. An update tap passes through loadAds, then Validation, then saveData, which checks
 * calendar permission before finalEditData. finalEditData deletes the entry's old calendar events,
 * creates new ones through listAllCalenderData and writes the rewritten list back. Every button
 * first passes through loadAds, which counts taps and may show an interstitial before the action
 * runs, and a native banner ad is loaded once in onCreate.
 */
package com.welteno.photovault.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityCreateBirthdateBinding
import com.welteno.photovault.model.BirthdateModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.changeDrawableColor
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EditBirthdateActivity : BaseActivity() {

    lateinit var binding: ActivityCreateBirthdateBinding
    /**
     * Index of the edited entry in the stored list; -1 means none was passed, and showData and
     * finalEditData then return without touching the list.
     */
    var position = -1
    /**
     * Holds the last date picked and seeds the picker; it starts at the current moment and is not
     * loaded from the stored entry.
     */
    var cal = Calendar.getInstance()
    /**
     * Day-first pattern using the default locale; the picker uses it for both selectedDate and
     * selectedMyBirthdate.
     */
    var dayFirstFormat = SimpleDateFormat("dd/MM/yyyy")
    /**
     * The birthday's day and month in the current year, e.g. 14 March 1990 picked during 2024
     * gives "14/03/2024"; it is handed to listAllCalenderData, and while it is empty finalEditData
     * skips the rewrite.
     */
    var selectedDate: String = ""
    /**
     * Full birth date including the birth year; the picker writes it day first and showData month
     * first, and only validate reads it.
     */
    var selectedMyBirthdate: String = ""
    /**
     * Checks the fields in order and stops at the first failure: empty name (error set on the
     * field), empty birth date (toast), empty reminder, a decimal separator in the reminder, then
     * a reminder outside 0 to 30, so "45" and "-3" both fail.
     */
    internal fun Validation(): Boolean {
        if (binding.editName.text.isNullOrEmpty()) {
            binding.editName.requestFocus()
            binding.editName.error = getString(R.string.entername)
            return false
        } else if (binding.editBirthdate.text.isNullOrEmpty()) {
            Toast.makeText(baseContext, getString(R.string.enterbirthdate), Toast.LENGTH_SHORT).show()
            return false
        } else if (binding.editRiminder.text.isNullOrEmpty()) {
            binding.editRiminder.requestFocus()
            binding.editRiminder.error = getString(R.string.enterreminder)
            return false

        } else if (binding.editRiminder.text.toString().contains(".") || binding.editRiminder.getText().toString().contains(",")) {
            val toast = Toast.makeText(this, "Enter only digits",Toast.LENGTH_SHORT)
            toast.show()
            return false
        }
        else if ((binding.editRiminder.text.toString().toIntOrNull() ?: -1) <0 || binding.editRiminder.text.toString().toInt() > 30) {
            val toast = Toast.makeText(this, "Set maximum 30 days as reminder",Toast.LENGTH_SHORT)
            toast.show()
            return false
        }


        return true
    }

    /**
     * Reloads the list from storage, deletes every calendar event recorded for the entry, removes
     * the entry, writes the list back and closes the screen.
     */
    private fun cleardata() {
        var birthdateModel: ArrayList<BirthdateModel> = getItemList()
        // The event ids must be read before removeAt, since the entry and its ids leave the list
        // afterwards.
        for (i in birthdateModel[position].calenderEventID){
            DeleteCalendarEntry(i)
        }
        birthdateModel.removeAt(position)
        update(birthdateModel)

        Toast.makeText(baseContext, "Birthdate deleted sucessfully", Toast.LENGTH_SHORT).show()

        finish()
    }

    /**
     * Each handler is wrapped in loadAds, so its action runs at once or only after an interstitial
     * is closed.
     */
    private fun clickListner() {
        binding.editBirthdate.setOnClickListener {
            loadAds {
                // Runs when the user confirms a date; it updates cal, the visible field and both
                // derived date strings.
                val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    cal.set(Calendar.YEAR, year)
                    cal.set(Calendar.MONTH, monthOfYear)
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    val myFormat = "MM-dd-yyyy"

                    val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
                    // The field text is what gets stored as the birth date, in the same
                    // month-first pattern that showData parses.
                    binding.editBirthdate.setText(sdf.format(cal.getTime()))
                    selectedMyBirthdate = dayFirstFormat.format(cal.time)
                    // Same day and month in the current year
                    val thisYearCal = Calendar.getInstance()
                    thisYearCal[Calendar.YEAR] = thisYearCal.get(Calendar.YEAR)

                    thisYearCal[Calendar.MONTH] = monthOfYear
                    thisYearCal[Calendar.DAY_OF_MONTH] = dayOfMonth
                    selectedDate = dayFirstFormat.format(thisYearCal.time)
                }
                // The picker opens on cal, which is today until a date has been picked on this
                // screen.
                val dialog = DatePickerDialog(
                    this,
                    dateSetListener,
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH]
                )
                // Limits choices to today or earlier, so no birth date can lie in the future.
                dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                dialog.show()
            }
        }
        binding.ivBack.setOnClickListener {
            loadAds {
                onBackPressed()
            }
        }
        binding.ivDelete.setOnClickListener {
            loadAds {
                deleteItem()
            }
        }
        binding.tvUpdate.setOnClickListener {
            loadAds {
                if (Validation()) {
                    saveData()
                }
            }

        }
    }

    /**
     * Asks for confirmation; only the positive button reaches cleardata, and the negative one just
     * closes the dialog.
     */
    internal fun deleteItem() {

        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.confirm_delete))
            .setMessage(getString(R.string.confirm_delete_photo))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                cleardata()
            }
            .setNegativeButton(getString(R.string.no)) { _, _ -> }
            .setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_delete
                    ), ContextCompat.getColor(this, R.color.black)
                )
            )
            .show()
            .apply {
                // getButton returns the dialog's buttons only after show() has created them, which
                // is why the colours are set in apply on the shown dialog.
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
    }


    /**
     * With a position and a picked date, it deletes the entry's old calendar events, then calls
     * listAllCalenderData with selectedDate and the reminder text; its callback replaces the entry
     * with a new model carrying calenderEventIdList and saves the list. finish() is called after
     * that call returns, and also when selectedDate is empty.
     */
    private fun finalEditData() {
        if (position == -1) {
            return
        } else if (selectedDate.isNotEmpty() && position != -1) {
           var birthdateModel  : ArrayList<BirthdateModel> = getItemList()
            for (i in birthdateModel[position].calenderEventID){
                DeleteCalendarEntry(i)
            }
            // A fresh list is assigned before listAllCalenderData, and the callback reads it, so
            // the saved entry holds only the ids from this edit.
            calenderEventIdList = ArrayList()
            listAllCalenderData(selectedDate,binding.editRiminder.text.toString()){
            birthdateModel.set(
                position, BirthdateModel(
                    binding.editName.text.toString(),
                    binding.editBirthdate.text.toString(),
                    binding.editRiminder.text.toString(),
                    calenderEventID = calenderEventIdList
                )
            )
            update(birthdateModel)
            Log.e("TAG", "saveData: calender data" + Gson().toJson(birthdateModel))
            sessionmanager?.saveString(Constants.birthDateList, Gson().toJson(birthdateModel))
            Toast.makeText(baseContext, "Birthdate updated successfully", Toast.LENGTH_SHORT).show()
        }
        }
        finish()
    }





    /**
     * Without the extra, position stays -1.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra("position")) {
            position = intent.getIntExtra("position", -1)
        }
    }

    /**
     * Parses the stored JSON into a new list on each call; callers change that copy and write it
     * back through update.
     */
    private fun getItemList() : ArrayList<BirthdateModel> {
        val item = sessionmanager?.getString(Constants.birthDateList)
        val gson = Gson()
        val type = object : TypeToken<ArrayList<BirthdateModel>>() {}.type
        return gson.fromJson<ArrayList<BirthdateModel>>(item, type)
    }


    companion object {
        var EditBirthdatecounter = 4
        var isEditBirthdateIronAdLoad = true
    }

    /**
     * Runs only when BuildConfig.isLoadAds is set; it uses the stored "NativeBanner" id, or a
     * fixed one when none is stored, and hides the banner container when there is no connection.
     */
    private fun loadNativeBanner() {
        if (BuildConfig.isLoadAds) {
            var BannerAdsId: String? = null
            if (sessionmanager?.getString("NativeBanner").isNullOrEmpty()) {
                BannerAdsId = "ca-app-pub-3940256099942544/2247696110"
            } else {
                BannerAdsId = sessionmanager?.getString("NativeBanner")
            }
            if (Common.isConnectedToInternet(this@EditBirthdateActivity) && !BannerAdsId.isNullOrEmpty()) {
                refreshAd(BannerAdsId)
            } else {
                Common.gone(binding.routBannerAdTop)
            }
        }
    }

    /**
     * The order matters: the binding must exist first, position must be read before showData uses
     * it, and showData's selectedDate is then overwritten by any saved value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBirthdateBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        getDataFromIntent()
        showData()
        // After a rotation the date picked before it is the one saved, as the field shows.
        savedInstanceState?.getString("selectedDate")?.let { selectedDate = it }
        clickListner()
        loadNativeBanner()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only selectedDate is kept across recreation; cal starts over at now, and showData
        // rebuilds selectedMyBirthdate.
        outState.putString("selectedDate", selectedDate)
    }

    /**
     * Without calendar permission it only requests it, and onRequestPermissionsResult calls
     * finalEditData once both are granted.
     */
    internal fun saveData() {
        if (checkPermissionCalender()) {
            finalEditData()
        } else {
            requestPermissionCalender()
        }
    }
    /**
     * Fills the fields from the stored entry and derives the two date strings, e.g. a stored
     * "03-14-1990" seen in 2024 gives selectedDate "14/03/2024" and selectedMyBirthdate
     * "03/14/1990". Any exception, such as a bad index, a null birth date or a failed parse, is
     * caught and ignored, leaving the fields filled up to that point.
     */
    private fun showData() {
        if (position == -1) {
            return
        } else {
            try {
                binding.editName.setText(getItemList()[position].name)
                binding.editBirthdate.setText(getItemList()[position].birthdate)
                binding.editRiminder.setText(getItemList()[position].reminder)
                val searchedDate: String = getItemList()[position].birthdate!!
                val sdf = SimpleDateFormat("MM-dd-yyyy")
                val birthDate = sdf.parse(searchedDate)

                // Same day and month in the current year, as the picker sets it.
                selectedDate = SimpleDateFormat("dd/MM/").format(birthDate) + Calendar.getInstance()[Calendar.YEAR]
                var dateFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy")
                selectedMyBirthdate = dateFormat.format(birthDate)
            }catch (e:Exception){

            }
        }
    }
    /**
     * Serialises the whole list over the stored one; nothing is written when sessionmanager is
     * null.
     */
    internal fun update(birthdateModel : ArrayList<BirthdateModel>) {
        if (sessionmanager != null) {
            sessionmanager?.saveString(Constants.birthDateList, Gson().toJson(birthdateModel))
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * The ad now shown; a newer one destroys it before taking its place.
     */
    var currentNativeAd: NativeAd?=null
    /**
     * Requests one native ad for the given unit id. A loaded ad is destroyed at once if the
     * activity is going away, and otherwise replaces currentNativeAd and is drawn. onAdLoaded
     * shows the ad view and hides the loading text, while a failure is only logged, so the loading
     * text stays.
     */
    fun refreshAd(adsId: String) {
        val builder = AdLoader.Builder(this, adsId)
        builder.forNativeAd(NativeAd.OnNativeAdLoadedListener { nativeAd ->
            // You must call destroy on old ads when you are done with them,
            // otherwise you will have a memory leak.
            if (isDestroyed || isFinishing || isChangingConfigurations) {
                nativeAd.destroy()
                return@OnNativeAdLoadedListener
            }
            if (currentNativeAd != null) {
                currentNativeAd!!.destroy()
            }
            currentNativeAd = nativeAd
            populateNativeAdView(nativeAd)
        })
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .build()
        // Video in the ad starts with sound.
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(
                    "TAG", "onAdFailedToLoad: "
                            + "domain: " + loadAdError.domain + ", code: " + loadAdError.code + ", message: " + loadAdError.message + "\""
                )
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Common.visible(binding.adView)
                Common.gone(binding.txtAdLoading)
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
    /**
     * Registers each subview with the ad view, fills it from the ad's assets, then calls
     * setNativeAd. A missing optional asset makes its view invisible, keeping its space, except
     * the icon, which is removed from the layout with gone. The headline and media content are set
     * without a null check.
     */
    private fun populateNativeAdView(nativeAd: NativeAd) {
        binding.adView.mediaView = binding.adMedia
        binding.adView.headlineView = binding.adHeadline
        binding.adView.bodyView = binding.adBody
        binding.adView.callToActionView = binding.adCallToAction
        binding.adView.iconView = binding.adAppIcon
        binding.adView.priceView = binding.adPrice
        binding.adView.starRatingView = binding.adStars
        binding.adView.storeView = binding.adStore
        binding.adView.advertiserView = binding.adAdvertiser
        (binding.adView.headlineView as TextView).text = nativeAd.headline
        binding.adView.mediaView?.setMediaContent(nativeAd.mediaContent!!)

        // Set the secondary views to be visible or hidden, depending on the existence of the secondary assets.
        if (nativeAd.body == null) {
            binding.adView.bodyView?.let { Common.invisible(it) }
        } else {
            binding.adView.bodyView?.let { Common.visible(it) }
            (binding.adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            binding.adView.callToActionView?.let {
                Common.invisible(it)
            }
        } else {
            binding.adView.callToActionView?.let {
                Common.visible(
                    it
                )
            }
            (binding.adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            binding.adView.iconView?.let { Common.gone(it) }
        } else {
            (binding.adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
        }
        if (nativeAd.price == null) {
            binding.adView.priceView?.let { Common.invisible(it) }
        } else {
            binding.adView.priceView?.let { Common.visible(it) }
            (binding.adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            binding.adView.storeView?.let { Common.invisible(it) }
        } else {
            binding.adView.storeView?.let { Common.visible(it) }
            (binding.adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            binding.adView.starRatingView?.let {
                Common.invisible(
                    it
                )
            }
        } else {
            (binding.adView.starRatingView as RatingBar).rating =
                nativeAd.starRating!!.toFloat()
            binding.adView.starRatingView?.let { Common.visible(it) }
        }
        if (nativeAd.advertiser == null) {
            binding.adView.advertiserView?.let { Common.invisible(it) }
        } else {
            (binding.adView.advertiserView as TextView).text = nativeAd.advertiser
            binding.adView.advertiserView?.let { Common.visible(it) }
        }
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        binding.adView.setNativeAd(nativeAd)
        nativeAd.mediaContent?.videoController
    }

    /**
     * Treats result 0 as read calendar and result 1 as write calendar; only both granted continues
     * the edit, otherwise checkCalenderPermissionAgain runs. An empty result array, as when the
     * request is cancelled, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CALENDER_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                val readCalendar =
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeCalendar =
                    grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (readCalendar && writeCalendar) {
                    // only continue if permission was granted

                    finalEditData()
                } else {
                    Log.e("TAG", "Permission Denied, You cannot access Read State Permission Data.")
                    checkCalenderPermissionAgain()
                }
            }
        }
    }

    /**
     * Calls getDifferenceBetweenTwoDate with selectedMyBirthdate and the reminder count first,
     * then checks name and reminder, accepting a reminder of 0 to 10 days.
     */
    fun validate(): Boolean {
        getDifferenceBetweenTwoDate(selectedMyBirthdate, binding.editRiminder.text.toString().toInt())
        if (binding.editName.getText().length == 0) {
            val toast = Toast.makeText(this, "Please enter name", Toast.LENGTH_SHORT)
            toast.show()
            return false
        } else if (binding.editRiminder.getText().length == 0) {
            val toast = Toast.makeText(this, "Please enter reminder day", Toast.LENGTH_SHORT)
            toast.show()
            return false
        } else if (binding.editRiminder.text.toString().toInt() < 0 || binding.editRiminder.text.toString()
                .toInt() > 10
        ) {
            val toast = Toast.makeText(this, "Set maximum 10 days as reminder", Toast.LENGTH_SHORT)
            toast.show()
            return false
        }
        return true
    }

    /**
     * Reads the stored tap counter, 0 if absent. At or above Constants.interstitialAdCounterValue,
     * with ads enabled, a connection and a stored "Interstitial" id, it shows an interstitial and
     * runs callback only when the ad is closed, resetting the counter to 0 then. In every other
     * case callback runs at once.
     */
    fun loadAds(callback: () -> Unit) {
        var InterstitailCounter = sessionmanager?.getInteger(Constants.interstitialAdCounter) ?: 0

        if (InterstitailCounter >= Constants.interstitialAdCounterValue) {
            if (BuildConfig.isLoadAds) {
                var InterstitialId: String? = null
                if (sessionmanager?.getString("Interstitial").isNullOrEmpty()) {
                    // With no stored id, the non-empty check below fails and callback runs at
                    // once.
                    InterstitialId = ""
                } else {
                    InterstitialId = sessionmanager?.getString("Interstitial")
                }
                if (Common.isConnectedToInternet(this@EditBirthdateActivity) && !InterstitialId.isNullOrEmpty()) {
                    showInterstitial(object : BaseActivity.adCallbackInterface {
                        override fun onAdClosed() {
                            callback.invoke()
                            sessionmanager?.saveInteger(
                                Constants.interstitialAdCounter,
                                0
                            )
                        }
                    })
                } else {
                    callback.invoke()
                }
            } else {
                callback.invoke()
            }
        } else {
            callback.invoke()
        }
        // Increments the value read at the start, not the reset one. E.g. with a threshold of 5
        // and a read value of 5, 6 is saved now and 0 later when the ad closes; a read value of 2
        // simply saves 3.
        InterstitailCounter++
        sessionmanager?.saveInteger(Constants.interstitialAdCounter, InterstitailCounter)
    }
}
