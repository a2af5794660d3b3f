/*
 * Acts as the app's home screen: it inflates the dashboard, makes sure three private folders
 * exist, and wires each tile to a destination screen. Every tile tap goes through
 * loadAds(callback), which may show an interstitial first, based on a tap counter kept in the
 * session store. A Firestore snapshot listener on unopened invitations fills updateNotification,
 * which drives the badge, and the bell tap marks those invitations as opened. The cloud tile
 * checks storage permissions and then starts Google sign-in, whose result flows through
 * googleSignInLauncher and handleSignData to the Drive screen. On the first launch it asks for an
 * in-app review, and every onCreate shows a tutorial bubble sequence.
 */
package com.welteno.photovault.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.welteno.photovault.BuildConfig
import com.welteno.photovault.MyApplication
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityDashboardBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.drivebackup.DriveManager
import com.welteno.photovault.utils.logd
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener
import com.elconfidencial.bubbleshowcase.BubbleShowCaseSequence
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

class DashboardActivity : BaseActivity() {

    /**
     * Assigned first in onCreate; the tile listeners, the bubble builders and the snapshot
     * listener all read it, so none of them may run before inflation.
     */
    lateinit var activityDashboardBinding: ActivityDashboardBinding
    /**
     * Stays null until a sign-in succeeds in handleSignData.
     */
    private var driveManager: DriveManager? = null
    /**
     * Stays null if ReviewManagerFactory.create throws; showRateApp then does nothing because its
     * calls are null-safe.
     */
    private var reviewManager: ReviewManager? = null
    /**
     * Set to true only by the quit dialog's Yes button, and read and reset by the next onPause.
     */
    var set_isnull = false
    val TAG: String? = DashboardActivity::class.simpleName
    val db: FirebaseFirestore = Firebase.firestore
    /**
     * Holds the user id from the session; setNotificationData compares each invitation's sender
     * and receiver ids against it, so it must be set before the listener delivers results.
     */
    var docID: String = ""
    /**
     * Holds the ids of the invitations counted for this user; each snapshot rebuilds it, and the
     * bell tap empties it after queuing the writes.
     */
    var updateNotification = ArrayList<String>()
    /**
     * Mirrors the value stored under Constants.dashbordScreen; only the photo tile raises it.
     */
    var dashbordCounter = 1
    companion object {
        var isIronAdLoad = true
    }

    // Google sign-in result
    private val googleSignInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
        if(result.resultCode == Activity.RESULT_OK){
            // Only RESULT_OK results reach handleSignData, so a cancelled sign-in is dropped
            // without any message.
            val data = result.data
            handleSignData(data)
        }
    }

    /**
     * Reads the session store on every access, so it can differ from dashbordCounter; it is 0 when
     * sessionmanager is null.
     */
    val counter: Int
        get() = sessionmanager?.getIntegerCounterValue(Constants.dashbordScreen) ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityDashboardBinding = ActivityDashboardBinding.inflate(LayoutInflater.from(this))
        setContentView(activityDashboardBinding.root)
        activityDashboardBinding.imgLogo.setLogo()
        // Runs before any listener is wired, so dashbordCounter already holds the stored value, or
        // the stored value has been seeded to 1.
        setAdSharedPreferenceData()
        // The app-open ad's completion callback is empty, so screen setup goes on without waiting
        // for the ad.
        if (application is MyApplication) (application as MyApplication).showAdIfAvailable(this,object :
            MyApplication.OnShowAdCompleteListener{
            override fun onShowAdComplete() {

            }
        })
        try {
            reviewManager= ReviewManagerFactory.create(this)
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }

        Log.e(TAG, "onCreate: first ${sessionmanager?.getBoolean("firsttime")}")
        // The prompt also appears when sessionmanager is null; in that case the flag cannot be
        // saved, so it would appear on every launch.
        if(sessionmanager == null  || !sessionmanager!!.getBoolean("firsttime")){
            showRateApp()
            sessionmanager?.saveBoolean("firsttime",true)
        }


        // Creates the folders here, before any child screen that might use them can be opened.
        getFolderName()
        activityDashboardBinding.llDocument.setOnClickListener {
            loadAds {
                startActivity(Intent(this, DocumentFolderlistActivity::class.java))
            }
        }
        activityDashboardBinding.llNotes.setOnClickListener {
            loadAds {
                startActivity(Intent(this, NotesListActivity::class.java))
            }

        }
        activityDashboardBinding.llPhotos.setOnClickListener {
            loadAds {
                gotoPhotoHide()
                Log.e(TAG, "onResume:resume dashbord onCreate:--=- counter${counter}" )
                // Builds on the stored value, not the field: if the store holds 4, the counter
                // becomes 5 and is saved.
                dashbordCounter = counter+1
                saveCounter(dashbordCounter)
            }
        }
        // Set before getNotificationCounter, because snapshot results are filtered against this
        // id.
        docID = sessionmanager!!.getString("USER_ID").toString()
        getNotificationCounter()

        activityDashboardBinding.llShareWithMe.setOnClickListener {
            loadAds {
                if (sessionmanager!!.getBoolean("IsLogin")) {
                    startActivity(Intent(this, ShareWithMe::class.java))
                } else {
                    startActivity(Intent(this, LogIn::class.java))
                }
            }
        }
        activityDashboardBinding.notifiction.setOnClickListener {
            loadAds {
                Log.e(TAG, "onCreate: update ${updateNotification.size}")

                // Each id is merged with open=true, and SetOptions.merge leaves the other fields
                // alone. The writes are asynchronous, but each one captured its id when document()
                // was called, so clearing the list below does not affect them.
                for (i in 0 until updateNotification.size) {
                    val updateMap = HashMap<String, Any>()
                    updateMap["open"] = true
                    db.collection("invitation").document(updateNotification[i]).set(updateMap,SetOptions.merge())
                        .addOnSuccessListener {
                            Log.e(TAG, "Successes")
                            // Hides the dot on every successful write; the query listener then
                            // also drops the now-opened invitations.
                            if (Common.isVisible(activityDashboardBinding.notyDot)) {
                                Common.gone(activityDashboardBinding.notyDot)
                            }
                        }.addOnFailureListener {
                            Log.e(TAG, "$it")
                        }
                }

                if (sessionmanager!!.getBoolean("IsLogin")) {
                    startActivity(Intent(this, Notification::class.java))
                } else {
                    startActivity(
                        Intent(
                            this,
                            LogIn::class.java
                        )
                    )
                }
                updateNotification.clear()
            }
        }
        activityDashboardBinding.llBirthdate.setOnClickListener {
            loadAds {
                startActivity(Intent(this, BirthdateListActivity::class.java))
            }
        }
        activityDashboardBinding.llBank.setOnClickListener {
            loadAds { startActivity(Intent(this, BankListActivity::class.java)) }
        }
        activityDashboardBinding.llFackIcon.setOnClickListener {
            loadAds { startActivity(Intent(this, FackIconActivity::class.java))}
        }
        activityDashboardBinding.llThemes.setOnClickListener {
            loadAds { startActivity(Intent(this, ThemesActivity::class.java)) }
        }
        activityDashboardBinding.setting.setOnClickListener {
            loadAds {  startActivity(Intent(this, SettingActivity::class.java)) }
        }
        activityDashboardBinding.llTrash.setOnClickListener {
            loadAds{  startActivity(Intent(this, TrashActivity::class.java)) }

        }
        // On Android 11 and later the tile needs all-files access; on older versions it needs the
        // runtime permissions from checkPermission.
        activityDashboardBinding.llCloud.setOnClickListener { loadAds { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                signIn()
            } else { //request for the permission

                // Tries the app-specific settings page first; if launching it throws, the generic
                // all-files settings page is opened instead.
                try {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivityForResult(intent, PERMISSION_EXTERNAL_STORAGE)
                } catch (e: java.lang.Exception) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    startActivityForResult(intent, PERMISSION_EXTERNAL_STORAGE)
                }
            }
        } else {
            if (checkPermission()) {
                signIn()
            } else {
                requestPermission()
            }
        } }
        }

        // Reading sequence builds new builders each time; whether each bubble appears depends on
        // its showOnce key.
        sequence.show()


    }

    /**
     * requestReviewFlow completes asynchronously. On success the review flow is launched and its
     * result is ignored; on failure the fallback dialog is shown instead. Any exception thrown
     * while setting this up is caught and printed.
     */
    fun showRateApp() {
        try{
            val task: Task<ReviewInfo>? = reviewManager?.requestReviewFlow()
            task?.addOnCompleteListener{task1: Task<ReviewInfo> ->
                if(task1.isSuccessful){
                    val reviewInfo: ReviewInfo = task1.result
                    val flow: Task<Void> = reviewManager!!.launchReviewFlow(this,reviewInfo)
                    flow.addOnCompleteListener { task2: Task<Void> ->
                    }
                }else{
                    showRateAppFallbackDialog()
                }
            }
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Only "Rate now" does anything: it opens the store page built from packageName. The other
     * buttons and the dismiss handler just close the dialog.
     */
    private fun showRateAppFallbackDialog() {
        MaterialAlertDialogBuilder(this).setTitle("Rate App").setMessage("If you are enjoying out app ,please take moment to rate it on play store.thanks for support")
            .setPositiveButton("Rate now"){di,i->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
            }
            .setNegativeButton("No, Thanks"){di,i->

            }
            .setNeutralButton("Remind me later"){di,i->

            }.setOnDismissListener{di->

            }.show()
    }

    internal fun gotoPhotoHide() {
        startActivity(Intent(this, PhotoVideoLockerActivity::class.java))
    }

    private fun getFolderName(){
        // getFileStreamPath resolves the name under the app's private files directory, and mkdirs
        // runs only when the path is missing; its result is not checked.
        val fileimage = getFileStreamPath("PhotosVideos")
        if (!fileimage.exists()) {
            fileimage.mkdirs()
        }
        val filedocument = getFileStreamPath("Document")
        if (!filedocument.exists()) {
            filedocument.mkdirs()
        }
        val file = getFileStreamPath("Download")
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * The query matches every invitation whose open field is false, and per-user filtering happens
     * on the client in setNotificationData. On an error the listener logs and returns, leaving the
     * list and the dot as they were.
     */
    private fun getNotificationCounter() {
        db.collection("invitation")
            .whereEqualTo("open", false)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w(TAG, "Listen failed.", e)
                    return@addSnapshotListener
                }
                // The snapshot is only dereferenced when e is null. An empty result clears the
                // list, and the dot is then hidden below.
                if (!snapshot!!.isEmpty) {
                    updateNotification.clear()
                    setNotificationData(snapshot)

                } else {
                    updateNotification.clear()

                }
                Log.e(TAG, "getNotificationCounter: ${updateNotification.size}")
                if (updateNotification.size != 0) {
                    activityDashboardBinding.notyDot.visibility = View.VISIBLE

                } else {
                    activityDashboardBinding.notyDot.visibility = View.GONE
                }

            }
    }

    /**
     * The sender counts an invitation once request is non-empty, and the receiver counts it while
     * request is empty. For example, A (sender=me, request "yes"), B (receiver=me, request "") and
     * C (neither is me) give 2. The badge is rewritten on each pass, so its last value equals the
     * list size.
     */
    private fun setNotificationData(value: QuerySnapshot) {
        for (snapshot in value.documents){
            Log.e(TAG, "Current ID: ${snapshot.id}")
            Log.e(TAG, "Current ISOPEN: ${snapshot.data!!["open"]}")
            val senderID = snapshot.data!!["senderId"]as String
            val reciverID = snapshot.data!!["reciverId"]as String
            val requestStatus= snapshot.data!!["request"]as String

            if(senderID == docID && requestStatus != ""){
                updateNotification.add(snapshot.id)
            }else if (reciverID == docID && requestStatus == ""){
                updateNotification.add(snapshot.id)
            }
            activityDashboardBinding.count.text = updateNotification.size.toString()
            if (activityDashboardBinding.count.text.toString() != "0") {
                activityDashboardBinding.notyDot.visibility = View.VISIBLE

            } else {
                activityDashboardBinding.notyDot.visibility = View.GONE
            }
        }
    }

    internal fun saveCounter(counter: Int) {
        sessionmanager?.saveInteger(Constants.dashbordScreen, counter)
    }

    private fun setAdSharedPreferenceData() {
        // This branch is also taken when sessionmanager is null, since null is not equal to -1;
        // only a stored -1 is replaced by seeding 1.
        if (sessionmanager?.getIntegerCounterValue(Constants.dashbordScreen) != -1) {
            this.dashbordCounter = counter

        } else {
            saveCounter(1)
        }
    }

    //Google Signin Activity result
    private fun handleSignData(data: Intent?) { GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener { task->
        if(task.isSuccessful){
            // The Drive manager is obtained before the Drive screen is started; the account
            // details after that only feed a toast and debug logs.
            driveManager= DriveManager.getInstance(this)
            startActivity(Intent(this,DriveCloudActivity::class.java))
            val account = task.result
            Toast.makeText(this, account?.displayName.toString(), Toast.LENGTH_SHORT).show()
            logd("account ${account?.account}")
            logd("displayName ${account?.displayName}")
            logd("Email ${account?.email}")
            // Logs only whether an id token exists, masking its value as ***.
            logd("id ${if (account?.idToken == null) null else "***"}")
        }else{
            logd("exception ${task.exception}")
        }
    } }

    /**
     * Cancel dismisses the dialog and finishes the activity, so declining the rationale closes the
     * dashboard.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this@DashboardActivity).setMessage(message).setPositiveButton("OK",okListener).setNegativeButton("Cancel"){di,i->
            di.dismiss()
            finish()
        }.create().show()
    }



    /**
     * The dialog appears only when the system says a rationale should be shown for at least one of
     * the three permissions; otherwise this method does nothing. OK asks for the same three
     * permissions again.
     */
    private fun checkPermissionAgain() {
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            if(shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)){  showMessageOKCancel("You need to allow access to the permissions"){ _, _ ->
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                        PERMISSION_REQUEST_CODE )
                }
            } }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            PERMISSION_REQUEST_CODE->{
                if(grantResults.isNotEmpty()){
                    // The indexes follow the request order in checkPermissionAgain (read, write,
                    // camera), and all three must be granted before signIn runs.
                    val readStatePermission = grantResults[0]== PackageManager.PERMISSION_GRANTED
                    val writeState = grantResults[1]== PackageManager.PERMISSION_GRANTED
                    val camera =grantResults[2] == PackageManager.PERMISSION_GRANTED

                    if(readStatePermission && writeState && camera){
                        signIn()
                    }else{
                        Log.e("TAG","Permission Denied, You cannot access Read State Permission Data.")
                        checkPermissionAgain()
                    }
                }
            }
        }
    }

    /**
     * The sign-in intent goes through googleSignInLauncher, so its result arrives at the
     * registered callback and from there at handleSignData.
     */
    internal fun signIn() {
        val client =buildGoogleSignInClient()
        googleSignInLauncher.launch(client.signInIntent)
    }

    override fun onBackPressed() {
        android.app.AlertDialog.Builder(this,R.style.AppCompatAlertDialogStyle).setIcon(android.R.drawable.ic_dialog_alert)
            .setMessage("Do you want to quit?").setPositiveButton("Yes"){di,i->
                set_isnull =true
                // set_isnull is set before finishAffinity, so the onPause that follows clears the
                // activity on mMyApp instead of setting it.
                finishAffinity()
            }.setNegativeButton("No",null).show().apply {
                // getButton only returns the buttons once the dialog is shown, which is why this
                // runs inside apply after show().
                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
    }

    override fun onResume() {
        super.onResume()
        // Records the dashboard as the current screen name in Constants each time it comes to the
        // front.
        Constants.preloadScreeName = Constants.dashbordScreen
        // Re-reads the user id on each resume, so invitation filtering uses the id currently
        // stored in the session.
        docID = sessionmanager!!.getString("USER_ID").toString()
        Log.e(TAG, "onResume:resume dashbord ${dashbordCounter}" )
        // Resyncs the field from storage, so the next photo tap builds on the stored value.
        dashbordCounter = counter
    }


    override fun onPause() {
        super.onPause()

        // Normal pauses leave this activity set on mMyApp. Only a pause that follows a Yes to the
        // quit prompt clears it.
        if (set_isnull) {
            mMyApp?.setCurrentActivity(null)
            set_isnull = false
        } else {
            mMyApp?.setCurrentActivity(this)
        }

    }

    /**
     * Always ends in PhotoVideoLockerActivity, either after the interstitial closes or directly.
     * The ad is shown only when ads are enabled, the device is online and a non-empty Interstitial
     * id is stored.
     */
    fun loadAds() {
        if (BuildConfig.isLoadAds) {
            // Turns a null or empty stored id into "", so the isNullOrEmpty test below is the only
            // gate.
            val sanApps: String? = if (sessionmanager?.getString("Interstitial")
                    .isNullOrEmpty()
            ) "" else sessionmanager?.getString("Interstitial")

            if (Common.isConnectedToInternet(this@DashboardActivity) && !sanApps.isNullOrEmpty()) {
                showInterstitial(object : adCallbackInterface{
                    override fun onAdClosed() {
                        gotoPhotoHide()
                    }

                })
            } else {
                startActivity(Intent(this, PhotoVideoLockerActivity::class.java))
            }
        } else {
            startActivity(Intent(this, PhotoVideoLockerActivity::class.java))
        }
    }

    /**
     * With a threshold of 3, taps at stored counts 0, 1 and 2 run the callback at once and store
     * 1, 2 and 3. The tap at 3 tries the ad; if the ad cannot be shown, the callback runs and the
     * stored count keeps rising, so the next tap tries the ad again.
     */
    fun loadAds(callback: () -> Unit) {
        val adCounter = sessionmanager?.getInteger(Constants.interstitialAdCounter)?:0
        if(adCounter >= Constants.interstitialAdCounterValue){
                if (BuildConfig.isLoadAds) {
                    val sanApps: String? = if (sessionmanager?.getString("Interstitial")
                            .isNullOrEmpty()
                    ) "" else sessionmanager?.getString(
                        "Interstitial"
                    )

                    if (Common.isConnectedToInternet(this@DashboardActivity) && !sanApps.isNullOrEmpty()) {
                        showInterstitial(object : adCallbackInterface{
                            override fun onAdClosed() {
                                callback()
                                // The reset to 0 happens only when the ad closes; if that happens
                                // after this method returns, it overwrites the increment below.
                                sessionmanager?.saveInteger(Constants.interstitialAdCounter,0)
                            }

                        })
                    } else {
                        callback()
                    }
                } else {
                   callback()
                }
        }else{
            callback()
        }
        // Runs on every call, whether or not an ad was shown.
        sessionmanager?.saveInteger(Constants.interstitialAdCounter,adCounter +1)
    }

    /**
     * Each call makes a new builder; the showOnce key lets the library show this bubble only once
     * per key.
     */
    fun getphotoBubble(): BubbleShowCaseBuilder =BubbleShowCaseBuilder(this).title("Photos and Video").description("Click on Photo and store your private photo, video and document")
        .backgroundColor(Color.parseColor("#3EA1FF")).textColor(Color.WHITE).closeActionImage(ContextCompat.getDrawable(this,R.drawable.ic_close_))
        .showOnce("photosVideo").targetView(activityDashboardBinding.llPhotos)
    fun getdocumentBubble(): BubbleShowCaseBuilder =BubbleShowCaseBuilder(this).title("Document").description("Here you can store pdf, word, doc and other files")
        .backgroundColor(Color.parseColor("#3EA1FF")).textColor(Color.WHITE).closeActionImage(ContextCompat.getDrawable(this,R.drawable.ic_close_))
        .showOnce("documents1").targetView(activityDashboardBinding.llDocument)
    val cloudBubble get()    =BubbleShowCaseBuilder(this).title("Cloud Backup & Restore").description("Take care your photo on cloud,You can store if application deleted by mistake")
        .backgroundColor(Color.parseColor("#3EA1FF")).textColor(Color.WHITE).closeActionImage(ContextCompat.getDrawable(this,R.drawable.ic_close_))
        .showOnce("cloud").targetView(activityDashboardBinding.llCloud)
    /**
     * Each of the four interactions scrolls the scroll view, using its bottom edge as the y
     * offset, then dismisses; the cloud bubble comes next in the sequence.
     */
    val trashBubble get()=BubbleShowCaseBuilder(this).title("Trash photo").description("All deleted photo from application will go here so by mistake deleted photo you can recover")
        .backgroundColor(Color.parseColor("#3EA1FF")).textColor(Color.WHITE).closeActionImage(ContextCompat.getDrawable(this,R.drawable.ic_close_))
        .showOnce("trash1").targetView(activityDashboardBinding.llTrash).listener(object : BubbleShowCaseListener {
            override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                activityDashboardBinding.scrollView.scrollTo(0,activityDashboardBinding.scrollView.bottom)
                bubbleShowCase.dismiss()
            }

            override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                activityDashboardBinding.scrollView.scrollTo(0,activityDashboardBinding.scrollView.bottom)
                bubbleShowCase.dismiss() }

            override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                activityDashboardBinding.scrollView.scrollTo(0,activityDashboardBinding.scrollView.bottom)
                bubbleShowCase.dismiss()
            }

            override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                activityDashboardBinding.scrollView.scrollTo(0,activityDashboardBinding.scrollView.bottom)
                bubbleShowCase.dismiss()
            }

        })
    /**
     * The bubbles run in the order photos, documents, trash, cloud, and each access builds a new
     * sequence.
     */
    val sequence get() = BubbleShowCaseSequence().addShowCases(listOf(getphotoBubble(),getdocumentBubble(),trashBubble,cloudBubble))
}
