/*
 * Gives every screen in the app one shared set of helpers through inheritance: interstitial ads,
 * calendar reminders for a birth date, runtime permissions, MediaStore content URIs, progress and
 * alert dialogs, keyboard hiding, a bounce animation and the launcher-style logo. onCreate creates
 * the session store and starts the first ad preload. showInterstitial then either shows the cached
 * ad or reports onAdClosed at once. For calendar reminders, listAllCalenderData picks a calendar
 * id, minusDate expands the date into days, and addEventToCalender writes one event per day. Ad
 * state, dialogs and the calendar id are held in fields that these paths share.
 */
package com.welteno.photovault.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.welteno.photovault.MyApplication
import com.welteno.photovault.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A subclass that overrides onCreate must call super so that sessionmanager and mMyApp exist and
 * the first ad preload starts; most helpers below read sessionmanager through safe calls and
 * silently get null if it is missing.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Assigned only by doBounceAnimation, so calling stopBounceAnimation before any bounce has
     * started throws UninitializedPropertyAccessException.
     */
    private lateinit var animator: ObjectAnimator

    /**
     * Set in onCreate by casting the application context, so it stays null until then.
     */
    var mMyApp: MyApplication? = null
    /**
     * builder and dialog belong to setProgressDialog and stopProgressDialog; each
     * setProgressDialog call replaces both, so stopProgressDialog can dismiss only the newest one.
     */
    var builder: AlertDialog.Builder? = null
    var dialog: AlertDialog? = null
    /**
     * Created in onCreate; supplies the interstitial unit id, the ad counter and the logo flags.
     */
    @JvmField
    var sessionmanager: Sessionmanager? = null
    /**
     * At most one loaded ad is cached here. It is set when a load succeeds and cleared when the ad
     * is dismissed or fails to show, so a shown ad is never shown again. preLoad and reLoad start
     * a load only while this is null.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Set by showInterstitial and called as onAdClosed when an ad is dismissed or fails to show,
     * when loadAd fails, or at once when no ad is ready.
     */
    var adInterfaceCall: adCallbackInterface? = null
    /**
     * Blocks overlapping reLoad calls: reLoad sets it before loadAd, and only loadAd's callbacks
     * clear it.
     */
    private var mAdIsLoading = false
    /**
     * Shared by showDialog and hideDialog, and read by loadAd, which shows a freshly loaded ad
     * only while this dialog is on screen.
     */
    var progressDialog: Dialog? = null
    /**
     * Filled and closed inside listAllCalenderData only.
     */
    lateinit var cursor: Cursor
    /**
     * Collects the id of every event that addEventToCalender inserts during this activity's life;
     * nothing here removes entries. Each id fits DeleteCalendarEntry.
     */
    var calenderEventIdList = ArrayList<Long>()
    /**
     * Calendar that new events go into. It starts at 1 and is replaced by the first calendar row's
     * _id when listAllCalenderData finds at least one calendar.
     */
    var default_cal_id = 1


    /**
     * Walks day by day from firstDate forward to lastDate, both inclusive, keeping the time of day.
     * minusDate passes the later date first, so a birth date of the 10th at 07:00 with reminderDay
     * 3 gives the 7th, 8th, 9th and 10th. If firstDate is after lastDate the list is empty.
     */
    private fun getListOfDate(lastDate: Date, firstDate: Date): List<Date> {
        val list = ArrayList<Date>()
        val day = Calendar.getInstance()
        day.time = firstDate
        val lastDay = Calendar.getInstance()
        lastDay.time = lastDate
        while (!day.after(lastDay)) {
            list.add(day.time)
            day.add(Calendar.DATE, 1)
        }
        return list
    }

    /**
     * Request codes that let permission results be told apart: 200 goes with requestPermission, 20
     * with requestPermissionCalender and checkCalenderPermissionAgain.
     */
    val PERMISSION_REQUEST_CODE = 200
    val CALENDER_PERMISSION_REQUEST_CODE = 20
    val PERMISSION_EXTERNAL_STORAGE = 501
    /**
     * Reached through reLoad, which has already set mAdIsLoading. The unit id is read from the
     * session key Interstitial. When the load succeeds, the ad is shown at once only if a
     * showDialog spinner is still up, meaning a caller is waiting. Otherwise it stays cached for
     * showInterstitial.
     */
    private fun loadAd() {
        var adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            (if (sessionmanager?.getString("Interstitial").isNullOrEmpty()) "" else sessionmanager?.getString(
                "Interstitial"
            )).toString(), adRequest, object : InterstitialAdLoadCallback() {
                // Clearing mAdIsLoading lets a later reLoad try again. Calling onAdClosed and
                // hiding the spinner lets a waiting caller carry on without an ad.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    mAdIsLoading = false
                    adInterfaceCall?.onAdClosed()
                    hideDialog()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    // If the spinner has already gone, the ad is not shown here and remains in
                    // mInterstitialAd.
                    if (progressDialog != null) {
                        if (progressDialog != null && progressDialog!!.isShowing) {
                            mInterstitialAd?.show(this@BaseActivity)
                        }
                    }
                    hideDialog()
                    // These callbacks clear the ad and notify the caller but start no new load.
                    // showInterstitial replaces them with its own callbacks when it shows the
                    // cached ad.
                    mInterstitialAd?.setFullScreenContentCallback(object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Log.d("TAG", "Ad was dismissed.")
                            mInterstitialAd = null
                            adInterfaceCall?.onAdClosed()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e("TAG", "reLoad Ad failed to show. " + adError.message)
                            mInterstitialAd = null
                            adInterfaceCall?.onAdClosed()
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d("TAG", "Ad showed fullscreen content.")
                        }
                    })
                    // Cleared only after the ad is stored, so a reLoad in between still sees a
                    // load in progress.
                    mAdIsLoading = false
                }
            })
    }

    // Shows the permission rationale; cancelling closes the screen
    private fun showMessageOKCancel_Calender(message: String, okListener: DialogInterface.OnClickListener) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel") { dialog, which ->
                finish()
            }
            .create()
            .show()
    }
    /**
     * Inserts one event with a fixed title, the given times and description, the device time zone,
     * the calendar default_cal_id and the alarm flag set. It then inserts a reminder row tied to
     * the new event id. This needs calendar write permission. minusDate passes the same Date as
     * start and end, which gives zero-length events.
     */
    fun addEventToCalender(startdate:Date, enddate : Date, description: String?) {
        val start = startdate.time
        val end = enddate.time

        val cr = contentResolver
            val values = ContentValues().apply {
                put(CalendarContract.Events.DTSTART, start)
                put(CalendarContract.Events.DTEND, end)
                put(CalendarContract.Events.TITLE, "KeepVaultApp")
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(CalendarContract.Events.CALENDAR_ID, default_cal_id)
                put(CalendarContract.Events.HAS_ALARM, true)
            }
            Log.e("mainactivity", "AddCalendarEvent: "+values)
            // The event id is the last path segment of the returned URI. A null URI or segment
            // throws NullPointerException here, which ends minusDate's loop before its callback
            // runs.
            val uri: Uri? = cr.insert(CalendarContract.Events.CONTENT_URI, values)
            val eventID = uri!!.lastPathSegment!!.toLong()
            calenderEventIdList.add(eventID)
            val reminderValues = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventID)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                // Zero minutes with METHOD_ALERT makes the alert fire at the event's own start
                // time.
                put(CalendarContract.Reminders.MINUTES, 0)
            }
            val reminderUri = cr.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
        Log.e("mainacivity", "AddCalendarEvent:uri =>   "+eventID+" "+uri+" "+reminderUri )

    }


    /**
     * Appends the id to the calendar events URI and returns the provider's count of deleted rows.
     * Any exception, for example missing permission, is logged and 0 is returned, so 0 covers both
     * "no such event" and failure.
     */
    fun DeleteCalendarEntry(entryID: Long):Int {
        var result=0
        try {
            val eventUri = Uri.parse("content://com.android.calendar/events")
            val deleteUri = ContentUris.withAppendedId(eventUri, entryID)
           result= contentResolver.delete(deleteUri, null, null)
            Log.e("TAG", "DeleteCalendarEntry: try block "+result )
        }
        catch (ex:Exception){
            Log.e("TAG", "DeleteCalendarEntry: exception "+ex.message )
        }
        return result
    }

    /**
     * The client asks for the user's email plus two Drive scopes, per-file access and the app-data
     * folder, on top of the default sign-in.
     */
    fun buildGoogleSignInClient(): GoogleSignInClient {
            val signInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestScopes(Scope(DriveScopes.DRIVE_FILE), Scope(DriveScopes.DRIVE_APPDATA))
                    .build()
            return GoogleSignIn.getClient(this, signInOptions)
        }



    /**
     * Asks again only when the system reports that a rationale should be shown for either calendar
     * permission; otherwise, and below API 23, it does nothing. OK in the rationale dialog
     * requests both permissions with code 20.
     */
    fun checkCalenderPermissionAgain() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CALENDAR) || shouldShowRequestPermissionRationale(
                    android.Manifest.permission.WRITE_CALENDAR
                )
            ) {
                showMessageOKCancel_Calender(
                    "You need to allow access to the permissions"
                ) { dialogInterface, i ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                            arrayOf(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR),
                            CALENDER_PERMISSION_REQUEST_CODE
                        )
                    }
                }
            }
        }
    }

    /**
     * Each cycle runs 200 ms after the previous one and lasts 800 ms: the view moves down 80 px
     * and back, repeating until cancelled. The cubic curve from getPowIn compresses early time. At
     * 400 ms the eased fraction is 0.125, a quarter of the first keyframe span, so the view sits
     * at 20 px. The peak of 80 px is reached at about 635 ms.
     */
    open fun doBounceAnimation(targetView: View?) {
        val interpolator = Interpolator { input ->
            return@Interpolator getPowIn(
                input,
                3.0
            )
        }
        // Every call builds a new animator and overwrites the field, so stopBounceAnimation
        // cancels only the one from the latest call.
        animator = ObjectAnimator.ofFloat(
            targetView,
            "translationY",
            0.0f,
            80.0f,
            0.0f
        )
        animator.interpolator = interpolator
        animator.startDelay = 200
        animator.duration = 800
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
    }

    open fun stopBounceAnimation() {
        animator.cancel()
    }


    /**
     * MyBirthDate must parse as MM/dd/yyyy; otherwise birthDate stays null and setting it on the
     * calendar throws. Returns whole days from now to that month and day in the current year,
     * keeping the current time of day. It is negative once the date has passed. With today as 1
     * March 10:00 and 03/05/1990 the target is 5 March 10:00, giving 4. A 29 February date in a
     * non-leap year rolls over to 1 March.
     */
    fun getDifferenceBetweenTwoDate(MyBirthDate: String, reminderDay:Int): Long {

        val shortFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)

        var birthDate: Date? = null

        //parsing the entered date to calender
        try {
            birthDate = shortFormat.parse(MyBirthDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val birthDateCalendar = Calendar.getInstance()
        birthDateCalendar.time = birthDate


        // parse the current date
        val currentCalendar = Calendar.getInstance()
        val currentDate: Date = currentCalendar.time
        val currentYear = currentCalendar.get(Calendar.YEAR)

        //get month of birthdate
        val month: Int = birthDateCalendar.get(Calendar.MONTH)

        //get day of birthdate
        val day: Int = birthDateCalendar.get(Calendar.DATE)


        //update the current calendar
        currentCalendar.set(Calendar.YEAR, currentYear)
        currentCalendar.set(Calendar.MONTH, month)
        currentCalendar.set(Calendar.DAY_OF_MONTH, day)

        //get updated date
        val updatedDate: Date = currentCalendar.time

        //logg it
        Log.e("TAG", "getDifferenceBetweenTwoDate: "+birthDate+"   "+updatedDate )

        // Both dates share the same time of day, so the gap is a whole number of days unless a
        // daylight-saving change lies between them. Then 4 days minus an hour truncates to 3.
        return  printDifference(currentDate, updatedDate)

    }

    /**
     * Besides printing the breakdown to standard output, returns only the whole days, truncated
     * toward zero. For example, 90,061,000 ms prints 1 day, 1 hour, 1 minute, 1 second and returns
     * 1. A negative gap keeps its sign in every part.
     */
    fun printDifference(startDate: Date, endDate: Date): Long {

        //milliseconds
        var different = endDate.time - startDate.time
        System.out.println("startDate : $startDate")
        System.out.println("endDate : $endDate")
        System.out.println("different : $different")
        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24
        // Each % keeps only the remainder for the next, smaller unit.
        val elapsedDays = different / daysInMilli
        different %= daysInMilli
        val elapsedHours = different / hoursInMilli
        different %= hoursInMilli
        val elapsedMinutes = different / minutesInMilli
        different %= minutesInMilli
        val elapsedSeconds = different / secondsInMilli
        System.out.printf(
            "%d days, %d hours, %d minutes, %d seconds%n",
            elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds
        )
        return elapsedDays
    }

    /**
     * True only when all three permissions that requestPermission asks for are granted.
     */
    fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            applicationContext,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val result1 = ContextCompat.checkSelfPermission(
            applicationContext,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val result2 = ContextCompat.checkSelfPermission(
            applicationContext,
            android.Manifest.permission.CAMERA
        )
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True only when both calendar permissions are granted, the pair that
     * requestPermissionCalender asks for.
     */
    fun checkPermissionCalender(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            applicationContext,
            android.Manifest.permission.READ_CALENDAR
        )
        val result2 = ContextCompat.checkSelfPermission(
            applicationContext,
            android.Manifest.permission.WRITE_CALENDAR
        )
        if (result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED) {
            return true
        } else {
            return false
        }
    }


    /**
     * The Range lint is silenced because getColumnIndex can return -1 in general; here _ID is the
     * only projected column, so it resolves to 0. Finds the image row whose DATA path equals the
     * file's absolute path. If none matches and the file exists, a new row with just that path is
     * inserted. A missing file or any exception gives null.
     */
    @SuppressLint("Range")
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        return try {
            val filePath = imageFile.absolutePath
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DATA + "=? ", arrayOf(filePath), null
            )
            // For a match with id 42, the result is the images collection URI with /42 appended.
            if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                cursor.close()
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
            } else {
                cursor?.close()
                // The inserted row's URI is returned as is and may itself be null.
                if (imageFile.exists()) {
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DATA, filePath)
                    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same lookup as getFileContentUri's image twin, but against the general external Files
     * collection, so it works for any file type. A missing row and a missing file together leave
     * returningUri null.
     */
    @SuppressLint("Range")
    fun getFileContentUri(context: Context, docFile: File): Uri? {
        var returningUri: Uri? = null
        try {
            val filePath = docFile.absolutePath
            val cursor = context.contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DATA + "=? ", arrayOf(filePath), null
            )
            when {
                cursor != null && cursor.moveToFirst() -> {
                    val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                    returningUri = Uri.withAppendedPath(
                        MediaStore.Files.getContentUri("external"),
                        "" + id
                    )
                }
                // Reached only when no row matched; inserts a row holding just the DATA path.
                docFile.exists() -> {
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DATA, filePath)
                    returningUri = context.contentResolver.insert(
                        MediaStore.Files.getContentUri("external"),
                        values
                    )
                }
            }
            // Closed after both branches; the early return in catch skips it.
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return returningUri
    }

    /**
     * Turns a date string into one calendar event per day, from reminderDay days before the date
     * up to the date. onAllEventSet runs once, after the last insert. If parsing fails there are
     * no events and the callback runs at once. If reminderDay is negative, the day list is empty
     * and the callback is not called.
     */
    fun minusDate(strDate: String, reminderDay: Int, onAllEventSet: () -> Unit) {
        // hh reads hours 1 to 12 with no AM/PM marker, so the 07:00 appended by
        // listAllCalenderData parses as 7 in the morning.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm", Locale.ENGLISH)
        var date: Date? = null
        try {
            date = dateFormat.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        /* Calendar */
        val calendar = Calendar.getInstance()
        if (date != null) calendar.time = date
        // DAY_OF_YEAR subtraction rolls into earlier years, so 02/01/2024 07:00 minus 3 days gives
        // 30 December 2023 07:00.
        calendar.add(Calendar.DAY_OF_YEAR, -reminderDay)
        val subDate = calendar.time

        Log.e("TAG", "getDate:optuin " + date + " " + subDate)
        if (date!=null) {
            val dates = getListOfDate(date, subDate)
            for (i in 0 until dates.size) {
                Log.e("TAG", "list pf date : " + dates[i])
                addEventToCalender(dates[i], dates[i], "Birthday event")
                // Only the last iteration fires the callback, so it follows every insert.
                if (i == dates.size - 1) {
                    onAllEventSet()
                }
            }
        }else{
            onAllEventSet()
        }
    }

    /**
     * Picks the first calendar the provider returns, then schedules reminders. birthDate must be
     * dd/MM/yyyy and reminderDay must be an integer string, otherwise toInt throws
     * NumberFormatException. A null query result throws at the !!. For example, "25/12/2000" with
     * "2" creates events on 23, 24 and 25 December 2000, each at 07:00.
     */
    fun listAllCalenderData(birthDate: String, reminderDay: String, onAllEventSet: () -> Unit) {
        val calendars = Uri.parse("content://com.android.calendar/calendars")
        cursor = this.contentResolver.query(
            calendars, arrayOf(
                "_id",
                "calendar_displayName"
            ), null, null, null
        )!!
        Log.i("", "Cursor count " + cursor.count)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            // Column 0 is _id because of the projection order above.
            default_cal_id = cursor.getInt(0)
        }
        cursor.close()
        // The appended time matches minusDate's dd/MM/yyyy hh:mm pattern.
        minusDate("$birthDate 07:00", reminderDay.toInt(), onAllEventSet)
    }


    /**
     * Asks for all three permissions that checkPermission tests, under code 200.
     */
    fun requestPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
            ),
            PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Asks for both calendar permissions under code 20.
     */
    fun requestPermissionCalender() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                android.Manifest.permission.READ_CALENDAR,
                android.Manifest.permission.WRITE_CALENDAR
            ),
            CALENDER_PERMISSION_REQUEST_CODE
        )
    }


    /**
     * Raises the elapsed fraction to pow; with pow 3, an input of 0.5 gives 0.125. Inputs 0 and 1
     * map to themselves, so each cycle still starts and ends on its keyframes.
     */
    open fun getPowIn(elapsedTimeRate: Float, pow: Double): Float {
        return Math.pow(elapsedTimeRate.toDouble(), pow).toFloat()
    }

    /**
     * Runs before any subclass code that comes after super.onCreate, so sessionmanager is ready
     * and an ad load is already under way by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionmanager = Sessionmanager(this)
        // Seeds the interstitial counter with 0 only when the store returns null for it, so an
        // existing count is kept.
        if (sessionmanager?.getInteger(Constants.interstitialAdCounter) == null) {
            sessionmanager?.saveInteger(Constants.interstitialAdCounter, 0)
        }
        // Throws ClassCastException if the application class is not MyApplication.
        mMyApp = applicationContext as MyApplication
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        preLoad()
    }


    /**
     * Creates a new non-cancelable dialog on each call and overwrites progressDialog. A dialog
     * from an earlier call that is still showing can then no longer be reached by hideDialog. The
     * transparent window background leaves only the inflated layout visible.
     */
    open fun showDialog(loadingMsg: String = getString(R.string.loading)) {
        progressDialog = Dialog(this)
        val view = View.inflate(this, R.layout.dialog_progress, null)
        view.findViewById<TextView>(R.id.tvProgressMsg).text = loadingMsg
        progressDialog?.setContentView(view)
        progressDialog?.setCancelable(false)
        progressDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        progressDialog?.show()
    }


    /**
     * Does nothing when no dialog was ever created or the current one is already dismissed.
     */
    open fun hideDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Loads an ad into the cache without touching mAdIsLoading, progressDialog or adInterfaceCall,
     * so a failure here is only logged. Any exception from starting the load is swallowed.
     */
    fun preLoad() {
        try {
            var adRequest = AdRequest.Builder().build()
            // Nothing marks a load in flight here, so a second call before the first finishes
            // starts another request, and whichever onAdLoaded arrives last fills the cache.
            if (mInterstitialAd == null) {
                InterstitialAd.load(this,
                    (if (sessionmanager?.getString("Interstitial").isNullOrEmpty()) "" else sessionmanager?.getString(
                        "Interstitial"
                    )).toString(), adRequest, object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e("preLoad", "onAdFailedToLoad: " + adError.message)
                            mInterstitialAd = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            Log.e("preLoad", "onAdLoaded: " + interstitialAd.adUnitId)
                            mInterstitialAd = interstitialAd
                            mInterstitialAd?.setFullScreenContentCallback(object :
                                FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    Log.e("preLoad", "Ad was dismissed.")
                                    // Don't forget to set the ad reference to null so you
                                    // don't show the ad a second time.
                                    mInterstitialAd = null
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    Log.e(
                                        "preLoad",
                                        "reLoad Ad failed to show. " + adError.message
                                    )
                                    mInterstitialAd = null
                                }

                                override fun onAdShowedFullScreenContent() {
                                    Log.e("preLoad", "Ad showed fullscreen content.")
                                }
                            })
                        }
                    })

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Starts loadAd only when no load is in flight and no ad is cached.
     */
    fun reLoad() {
        if (!mAdIsLoading && mInterstitialAd == null) {
            mAdIsLoading = true
            loadAd()
        }
    }

    /**
     * The caller continues in onAdClosed. It is reached when the ad is dismissed or fails to show,
     * or immediately when no ad is cached; in the last case a preload starts for next time.
     */
    fun showInterstitial(interfacecall: adCallbackInterface) {
        adInterfaceCall = interfacecall
        if (mInterstitialAd != null) {
            // Replaces whatever callback preLoad or loadAd set, so these handlers are the ones
            // that run for this showing.
            mInterstitialAd?.setFullScreenContentCallback(object :
                FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("TAG", "Ad was dismissed.")
                    mInterstitialAd = null
                    preLoad()
                    adInterfaceCall?.onAdClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e("TAG", "Ad failed to show. " + adError.message)
                    mInterstitialAd = null
                    adInterfaceCall?.onAdClosed()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("TAG", "Ad showed fullscreen content.")
                    // The showing ad is still cached at this point, so this preLoad skips. The
                    // next load actually starts from onAdDismissedFullScreenContent, after the
                    // reference has been cleared.
                    preLoad()
                }
            })
            mInterstitialAd?.show(this)
        } else {
            // No ad ready: start loading one and continue right away
            preLoad()
            adInterfaceCall?.onAdClosed()
        }
    }

    interface adCallbackInterface {
        fun onAdClosed()
    }

    /**
     * Hides the soft keyboard for the activity's window, using the focused view's window token
     * when there is one.
     */
    fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Runs 100 ms later on the view's message queue, using the window token the view has at that
     * moment.
     */
    fun hideKeybord(view: View) {
        view.postDelayed({
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }, 100)
    }

    /**
     * Checks the flags in a fixed order and uses the first one that is true; if none is true, the
     * image is left as it was.
     */
    fun ImageView.setLogo(){
        if (sessionmanager?.getBoolean(Constants.isDefault)==true){
            setImageResource(R.mipmap.ic_launcher_round)
        }else if (sessionmanager?.getBoolean(Constants.isMassager)==true){
            setImageResource(R.mipmap.ic_launcher_massager_round)
        }else if (sessionmanager?.getBoolean(Constants.isMusic)==true){
            setImageResource(R.mipmap.ic_launcher_music_round)
        }else if (sessionmanager?.getBoolean(Constants.isMaps)==true){
            setImageResource(R.mipmap.ic_launcher_maps_round)
        }else if (sessionmanager?.getBoolean(Constants.isRadio)==true){
            setImageResource(R.mipmap.ic_launcher_radio_round)
        }else if (sessionmanager?.getBoolean(Constants.isMicrophone)==true){
            setImageResource(R.mipmap.ic_launcher_microphone_round)
        }else if (sessionmanager?.getBoolean(Constants.isTubio)==true){
            setImageResource(R.mipmap.ic_launcher_tubio_round)
        }else if (sessionmanager?.getBoolean(Constants.isQrCode)==true){
            setImageResource(R.mipmap.ic_launcher_qrcode_round)
        }else if (sessionmanager?.getBoolean(Constants.isStickeMaker)==true){
            setImageResource(R.mipmap.ic_launcher_sticker_maker_round)
        }else if (sessionmanager?.getBoolean(Constants.isClock)==true){
            setImageResource(R.mipmap.ic_launcher_clock_round)
        }else if (sessionmanager?.getBoolean(Constants.isCalender)==true){
            setImageResource(R.mipmap.ic_launcher_calendar_round)
        }else if (sessionmanager?.getBoolean(Constants.isCooler)==true){
            setImageResource(R.mipmap.ic_launcher_cooler_round)
        }
    }

    /**
     * Computes an age in years, months and days from a dd-MM-yyyy date and only logs it. A parse
     * failure leaves all three at 0. currentMonth holds today's month and birthMonth the birth
     * month, both counted from 1. For a birth date of 15-08-1990 on 10 March 2024 it logs 33 Y 6 M
     * 24.
     */
    fun getMyNextBirthDate(bdy:String) {
        var monthDay: Int
        var todayDay: Int
        var currentMonth: Int
        var birthMonth: Int
        var calculatedYears = 0
        var calculatedMonths = 0
        var calculatedDays = 0
        val birthday = Calendar.getInstance()
        val today = Calendar.getInstance()
        try {
            // Uses the device's default locale, unlike the other formats here, which use English.
            val pattern = SimpleDateFormat("dd-MM-yyyy")
            val date = pattern.parse(bdy)
            println(date)
            Log.e("TAG", "getMyNextBirthDate: " + date)
            birthday.timeInMillis = date.time

            today.timeInMillis = System.currentTimeMillis()
            calculatedYears = today[Calendar.YEAR] - birthday[Calendar.YEAR]
            currentMonth = today[Calendar.MONTH] + 1
            birthMonth = birthday[Calendar.MONTH] + 1
            calculatedMonths = currentMonth - birthMonth
            // Birth month still ahead this year: one year is taken off and the months wrap. August
            // against March gives 12 - 8 + 3 = 7, less one if the day of the month has not been
            // reached yet.
            if (calculatedMonths < 0) {
                calculatedYears--
                calculatedMonths = 12 - birthMonth + currentMonth
                if (today[Calendar.DATE] < birthday[Calendar.DATE]) {
                    calculatedMonths--
                }
            } else if (calculatedMonths == 0 && today[Calendar.DATE] < birthday[Calendar.DATE]) {
                // Same month but the day is not yet reached: 20-03-1990 on 10 March 2024 gives 33
                // years and 11 months, and the day step below gives 10 + (29 - 20) = 19 days.
                calculatedYears--
                calculatedMonths = 11
            }
            if (today[Calendar.DATE] > birthday[Calendar.DATE]) {
                monthDay = today[Calendar.DATE]
                todayDay = birthday[Calendar.DATE]
                calculatedDays = monthDay - todayDay
            } else if (today[Calendar.DATE] < birthday[Calendar.DATE]) {
                // Days borrow from the length of the previous month, found by moving today back
                // one month; this changes today for the later check.
                monthDay = today[Calendar.DATE]
                today.add(Calendar.MONTH, -1)
                todayDay = today.getActualMaximum(Calendar.DATE)
                calculatedDays = monthDay + (todayDay - birthday[Calendar.DATE])
            } else {
                calculatedDays = 0
                if (calculatedMonths == 12) {
                    calculatedYears++
                    calculatedMonths = 0
                }
            }
            // A second month is taken off when the current month is later but the day of the month
            // is not yet reached. For 15-01-1990 on 10 March 2024, months go from 2 to 1 and days
            // are 10 + (29 - 15) = 24.
            if (currentMonth > birthMonth) {
                if (birthday[Calendar.DATE] > today[Calendar.DATE]) {
                    calculatedMonths = calculatedMonths - 1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e(
            "TAG",
            "getMyNextBirthDate: $calculatedYears Y $calculatedMonths  M $calculatedDays"
        )
    }

    /**
     * Builds the dialog in code: a horizontal row with a 30 px padding, an indeterminate spinner
     * and black 17sp text. It is non-cancelable, so stopProgressDialog is the way to close it.
     */
    fun setProgressDialog(message:String) {
        val llPadding = 30
        val ll = LinearLayout(this)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.CENTER
        var llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam
        val progressBar = ProgressBar(this)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam
        // A separate params object for the text, so setting its gravity does not touch the
        // spinner's params.
        llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(this)
        tvText.text = message
        tvText.setTextColor(Color.parseColor("#000000"))
        tvText.textSize = 17f
        tvText.layoutParams = llParam
        ll.addView(progressBar)
        ll.addView(tvText)
        builder = AlertDialog.Builder(this)
        builder!!.setCancelable(false)
        builder!!.setView(ll)
        dialog = builder!!.create()
        dialog!!.show()
        // After show, the window is resized to wrap its content, so the box fits just the spinner
        // and the text.
        if (dialog!!.window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog!!.window!!.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialog!!.window!!.attributes = layoutParams
        }
    }

    /**
     * Dismisses only the dialog created by the latest setProgressDialog call.
     */
    fun stopProgressDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * Shows a message with one OK button that just closes the dialog; any exception while building
     * or showing it is swallowed.
     */
    fun openAlertDialog(msg: String ) {
        try {
            val alertDialog = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
            alertDialog.setMessage(msg)
            alertDialog.setPositiveButton("OK") { dialog, _ ->
            }
            // Skipped while the activity is finishing, when its window may already be going away.
            if (!isFinishing) {
                val myAlert = alertDialog.show()
                // The button exists only after show, which is why it is colored black here rather
                // than on the builder.
                val okButton = myAlert.getButton(AlertDialog.BUTTON_POSITIVE)
                okButton.setTextColor(Color.BLACK)
            }
        } catch (e: Exception) {
        }
    }

}
