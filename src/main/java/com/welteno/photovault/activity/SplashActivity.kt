package com.welteno.photovault.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.welteno.photovault.MyApplication
import com.welteno.photovault.R
import com.welteno.photovault.modelfactory.AdsViewModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.BaseViewModelFactory
import com.welteno.photovault.utils.Constants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.util.Date

/**
 * Launch screen. After a fixed delay, or when the ads fetch reports back, it opens the screen that
 * matches the saved lock type. A "from_notification" extra is passed on to that screen.
 */
class SplashActivity : BaseActivity() {
    val TAG = SplashActivity::class.simpleName
    lateinit var imgLogo: ImageView
    var screenname: String? = null

    /**
     * The factory is registered with the application as the store owner, so this AdsViewModel is
     * scoped to the application rather than to this activity.
     */
    private val viewModel: AdsViewModel by lazy {
        val factory = BaseViewModelFactory {
            AdsViewModel(application)
        }
        ViewModelProvider(application as MyApplication, factory).get(AdsViewModel::class.java)
    }

    private fun goCalLockScreen() {
        val intent = Intent(this, CalculatorActivity::class.java)
        // The extra is only forwarded when it is non-empty. A null or "" screenname leaves the
        // next screen without it.
        screenname?.let { if (it.isNotEmpty()) intent.putExtra("from_notification", screenname) }
        startActivity(intent)
    }

    private fun goPinLockScreen() {
        val intent = Intent(this, CreatePinActivity::class.java)
        screenname?.let { if (it.isNotEmpty()) intent.putExtra("from_notification", screenname) }
        startActivity(intent)
    }

    private fun loadNextScreen() {
        // goTo runs on the main thread after 2500 ms unless an observer has already navigated.
        Handler(Looper.getMainLooper()).postDelayed({ goTo() }, 2500)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spalsh)
        // The block runs only when the extra is present. When it is absent, run logs a fresh start
        // and screenname stays null.
        intent?.getStringExtra("from_notification")?.let {
            screenname = intent.getStringExtra("from_notification")
            Log.e(TAG, "onCreate:spalsh from notification " + screenname)
        } ?: run {
            Log.e(TAG, "onCreate:spalsh fresh run")
        }
        initViews()
        observer()
        loadNextScreen()

    }

    private fun initViews() {
        imgLogo = findViewById<ImageView>(R.id.imgLogo)
        imgLogo.setLogo()
        getFcmToken()
    }

    private fun getFcmToken() {


    }

    private fun observer() {
        try {
            // The listener is attached to the database root, and the snapshot is read as a String
            // map. The try covers only registration. onDataChange runs later, outside it.
            FirebaseDatabase.getInstance().reference.addValueEventListener(object :ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    val hashMap=snapshot.value as HashMap<String,String>
                    // getValue throws if "adsTable" is missing, and toInt throws if the value is
                    // not a whole number.
                    Constants.interstitialAdCounterValue=hashMap.getValue("adsTable").toInt()
                    Log.e(TAG, "onDataChange:firebase "+hashMap.getValue("adsTable") )
                    Constants.interstitialAdCounterValue=2
                }

                override fun onCancelled(error: DatabaseError) {

                }


            })
        }catch ( e:Exception){
            Log.e(TAG, "observer: message "+e.message)
        }
        // Each error is shown as a toast and then navigation continues, so a failed fetch does not
        // hold the user on this screen.
        viewModel.errorMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            goTo()
        }
        // goTo runs whether or not data is null. Only the saving and logging depend on it.
        viewModel.adsCred.observe(this) {
            if (it.data!=null) {
                // Fixed values are stored under these keys. The fetched IDs are only written to
                // the log.
                sessionmanager?.saveString("NativeBanner",  "YOUR_NATIVE_AD_UNIT_ID")
                sessionmanager?.saveString("Interstitial",  "YOUR_INTERSTITIAL_AD_UNIT_ID")

                sessionmanager?.saveString("Banner",  "YOUR_BANNER_AD_UNIT_ID")
                sessionmanager?.saveString(Constants.OPENAD,"YOUR_APP_OPEN_AD_UNIT_ID")

                Log.e(
                    TAG,
                    "observer: app is" + it.data?.admobIDs?.gBannerID + "\n" +
                        it.data?.admobIDs?.gNativeID + "\n" +
                        it.data?.admobIDs?.gInterstitialID
                )

            }
            goTo()
        }

    }

    fun goTo() {
        if (isFinishing) return
        val intent: Intent
        val lockType = sessionmanager?.getString("locktype")
        // A null or empty lock type counts as first use. The default flag is set and the intro
        // screen is shown.
        if (lockType.isNullOrEmpty()) {
            sessionmanager?.saveBoolean(Constants.isDefault, true)
            intent = Intent(this@SplashActivity, WlcomeIntroScreenActivity::class.java)
            startActivity(intent)
        } else {
            when (lockType) {
                "calculator" -> goCalLockScreen()
                "joke_of_the_day" -> {
                    intent = Intent(this, JokeOfTheDayActivity::class.java)
                    intent.putExtra("ComeFrom", true)
                    screenname?.let {
                        if (it.isNotEmpty()) intent.putExtra(
                            "from_notification",
                            screenname
                        )
                    }
                    startActivity(intent)
                }
                "currency_converter" -> {
                    intent = Intent(this, CurrencyConverterActivity::class.java)
                    screenname?.let {
                        if (it.isNotEmpty()) intent.putExtra(
                            "from_notification",
                            screenname
                        )
                    }
                    startActivity(intent)
                }
                else -> goPinLockScreen()
            }

        }

        // This removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    inner class AppOpenAdManager {
        /** The app open ad.  */
        private var appOpenAd: AppOpenAd? = null

        /** Keep track of if an ad is loading.  */
        private var isLoadingAd = false

        /** Keep track of if an ad is showing.  */
        private var isShowingAd = false

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.  */
        private var loadTime: Long = 0

        /** Check if ad was loaded less than n hours ago.  */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // For example, an ad loaded 3 h ago gives 10,800,000 ms, which is less than 4 ×
            // 3,600,000 = 14,400,000, so the result is true. With loadTime still 0, the difference
            // is the full epoch time and the result is false.
            val dateDifference = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /** Check if an ad exists and can be shown.  */
        private val isAdAvailable: Boolean
            get() {
                // An ad counts as available only if one is held and it was loaded under 4 hours
                // ago.
                return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
            }

        /** ad request for app open add**/

        fun loadAd(context: Context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable) {
                return
            }

            // This is set before the asynchronous load, so repeat calls return early until a
            // callback clears it.
            isLoadingAd = true
            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                context, Constants.AD_UNIT_ID_OPENAD, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        // Called when an app open ad has loaded.
                        Log.d("MyApplication", "onAdLoaded.")
                        appOpenAd = ad
                        isLoadingAd = false
                        loadTime = Date().time
                        // The ad is shown as soon as it loads, from this activity. This path does
                        // not set isShowingAd or fullScreenContentCallback.
                        ad.show(this@SplashActivity)
                    }
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Called when an app open ad has failed to load.
                        isLoadingAd = false
                        Log.d("MyApplication", "onAdFailedToLoad: " + loadAdError.message)
                    }
                })
        }

        /**
         * Shows the ad if one isn't already showing.
         *
         * @param activity the activity that shows the app open ad
         */
        fun showAdIfAvailable(activity: Activity) {
            // This is for callers that need no completion notice.
            showAdIfAvailable(
                activity,
                object : MyApplication.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                    }
                })
        }

        /**
         * Shows the ad if one isn't already showing.
         *
         * @param activity the activity that shows the app open ad
         * @param onShowAdCompleteListener the listener to be notified when an app open ad is complete
         */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: MyApplication.OnShowAdCompleteListener
        ) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d("MyApplication", "The app open ad is already showing.")
                return
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable) {
                Log.d("MyApplication", "The app open ad is not ready yet.")
                // The caller is released at once, and the load runs in the background for a later
                // call.
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
                return
            }
            Log.d("MyApplication", "Will show ad.")
            appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false
                    Log.d("MyApplication", "onAdDismissedFullScreenContent.")
                    onShowAdCompleteListener.onShowAdComplete()
                    // The next ad is preloaded so that a later call can show it.
                    loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false
                    Log.d("MyApplication", "onAdFailedToShowFullScreenContent: " + adError.message)
                    onShowAdCompleteListener.onShowAdComplete()
                    loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d("MyApplication", "onAdShowedFullScreenContent.")
                }
            }
            // This is set before show, so a call made while the ad is up returns early.
            isShowingAd = true
            appOpenAd!!.show(activity)
        }

        fun setShowingAd(isShowingAd: Boolean) {
            this.isShowingAd = isShowingAd
        }

        fun isShowingAd(): Boolean {
            return isShowingAd
        }
    }

    private var appOpenAdManager: AppOpenAdManager? = null
}
