/*
 * Wires up the app-wide services at startup, and each time the whole app comes back to the
 * foreground it shows an app-open ad and then opens a lock screen. The process lifecycle drives
 * onMoveToForeground and onMoveToBackground, while the activity callbacks record startedActivity
 * as the target for the ad. AppOpenAdManager holds at most one loaded ad, together with its
 * loading flag, showing flag and load time. The lock screen opens only if setCurrentActivity has
 * stored a non-null activity. A stored isChangeIcon flag skips the lock once.
 */
package com.welteno.photovault

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.welteno.photovault.activity.CalculatorActivity
import com.welteno.photovault.activity.CreatePinActivity
import com.welteno.photovault.activity.CurrencyConverterActivity
import com.welteno.photovault.activity.JokeOfTheDayActivity
import com.welteno.photovault.api.ApiClient
import com.welteno.photovault.modelfactory.AdsViewModel
import com.welteno.photovault.utils.BaseViewModelFactory
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.Sessionmanager
import com.welteno.photovault.utils.ThemeSettings
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class MyApplication : Application(), LifecycleObserver, ViewModelStoreOwner,
    Application.ActivityLifecycleCallbacks {

    /**
     * Gate for the lock screen: onMoveToForeground launches nothing while this is null. Only
     * setCurrentActivity and onMoveToBackground change it.
     */
    private var mCurrentActivity: Activity? = null
    /**
     * Activity that receives the app-open ad on return to the foreground. onActivityStarted does
     * not update it while an ad is on screen, so an activity started during the ad is not
     * recorded.
     */
    private var startedActivity: Activity? = null
    private lateinit var appOpenAdManager: AppOpenAdManager
    var sessionmanager: Sessionmanager? = null
    /**
     * Uses this application as the ViewModelStoreOwner, so the AdsViewModel lives as long as the
     * process. It is first created inside the delayed runnable in onCreate.
     */
    private val viewModel: AdsViewModel by lazy {
        val viewModelFactory = BaseViewModelFactory {
            AdsViewModel(this)
        }
        ViewModelProvider(this, viewModelFactory).get(AdsViewModel::class.java)
    }


    /**
     * ApiClient.baseUrl is set here, well before the view model is first touched 2500 ms later.
     * loadAd builds its own Sessionmanager, so its stored ad unit id does not depend on the field
     * assigned on the line before.
     */
    override fun onCreate() {
        super.onCreate()
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}
        sessionmanager = Sessionmanager(this)
        ApiClient.baseUrl = getString(R.string.ads_api_url)
        appOpenAdManager = AppOpenAdManager()
        appOpenAdManager.loadAd(this)
        ThemeSettings.getInstance(this)?.refreshTheme()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Fetches ad credentials 2.5 seconds after startup, and only when BuildConfig.isLoadAds is
        // true. Otherwise the view model is never created.
        Handler(Looper.getMainLooper()).postDelayed({
            if (BuildConfig.isLoadAds) {
                viewModel.getAdsCred()
            }
        }, 2500)

    }

    /**
     * Created lazily and never cleared, so every view model obtained through this owner lasts
     * until the process dies.
     */
    private val appViewModelStore: ViewModelStore by lazy {
        ViewModelStore()
    }

    override fun getViewModelStore(): ViewModelStore {
        return appViewModelStore
    }


    /**
     * Runs when the process lifecycle reaches ON_STOP. If isChangeIcon is set, clearing
     * mCurrentActivity makes later foreground returns skip the lock screen until
     * setCurrentActivity is called again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public fun onMoveToBackground() {
        if (sessionmanager?.getBoolean(Constants.isChangeIcon) == true && getCurrentActivity() != null) {
            setCurrentActivity(null)
        }
    }

    /**
     * Runs on ON_START of the process lifecycle. The ad is requested before any check, so it can
     * show even when no lock screen follows.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public fun onMoveToForeground() {
        startedActivity?.let { activity ->
            appOpenAdManager.showAdIfAvailable(activity)
        }

        // The flag is consumed once. Example: with isChangeIcon true, this return resets it to
        // false and no lock opens; the next return to the foreground goes on to the locktype
        // check.
        if (sessionmanager?.getBoolean(Constants.isChangeIcon) == true) {
            sessionmanager?.saveBoolean(Constants.isChangeIcon, false)
            return
        }
        if (mCurrentActivity == null) {
            return
        }
        // If getString yields null, toString() produces the text "null". That value matches no
        // branch and falls to else, which opens CreatePinActivity.
        val type = sessionmanager?.getString("locktype").toString()
        Log.e("TAG", "onMoveToForeground: $type")
        when (type) {
            "pin" -> {
                val intent = Intent(this, CreatePinActivity::class.java)
                // Starting an activity from the application context rather than an activity needs
                // FLAG_ACTIVITY_NEW_TASK. Every branch sets it and passes allowBack as false.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("allowBack", false)
                startActivity(intent)
            }

            "calculator" -> {
                val intent = Intent(this, CalculatorActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("allowBack", false)
                startActivity(intent)
            }

            "currency_converter" -> {
                val intent = Intent(this, CurrencyConverterActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("allowBack", false)
                startActivity(intent)
            }

            "joke_of_the_day" -> {
                val intent = Intent(this, JokeOfTheDayActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Only this branch adds the ComeFrom extra.
                intent.putExtra("ComeFrom", true)
                intent.putExtra("allowBack", false)
                startActivity(intent)
            }

            else -> {
                val intent = Intent(this, CreatePinActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("allowBack", false)
                startActivity(intent)
            }
        }

    }

    /**
     * Lets activities reach the single AppOpenAdManager with their own completion callback.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (!appOpenAdManager.isShowingAd()) startedActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    fun getCurrentActivity(): Activity? {
        return mCurrentActivity
    }

    fun setCurrentActivity(mCurrentActivity: Activity?) {
        this.mCurrentActivity = mCurrentActivity
    }


    /**
     * Inner class, so it can start a load from any Context it is given. Its state is not
     * synchronized; its callbacks and the lifecycle events that call it are expected to arrive on
     * the main thread.
     */
    inner class AppOpenAdManager {

        var appOpenAd: AppOpenAd? = null
        var isLoadingAd = false
        private var isShowingAd = false

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
        private var loadTime: Long = 0

        /**
         * Uses the ad unit id stored under Constants.OPENAD when it is non-empty, otherwise
         * Constants.AD_UNIT_ID_OPENAD. It returns early while a load is in flight or a fresh ad is
         * held. Both load callbacks clear isLoadingAd, but only a success sets appOpenAd and
         * loadTime.
         */
        fun loadAd(context: Context) {
            // Do not load ad if there is an unused ad or one is already loading.
            val adUnitId = if (BuildConfig.isLoadAds) {
                val storedId = Sessionmanager(context).getString(Constants.OPENAD)
                if (storedId.isNullOrEmpty()) {
                    Constants.AD_UNIT_ID_OPENAD
                } else {
                    storedId
                }
            } else {
                ""
            }
            Log.e("TAG", "loadAd:jjjjjjjjjjj $adUnitId")
            if (isLoadingAd || isAdAvailable) {
                return
            }

            isLoadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        loadTime = Date().time
                        Log.d("MyApplication", "onAdLoaded.")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                        Log.d("MyApplication", "onAdFailedToLoad: " + loadAdError.message)
                    }
                }
            )
        }


        /**
         * An ad counts as available only when it is held and is less than 4 hours old. Example: an
         * ad loaded at time T is available at T plus 3h59m, but not at exactly T plus 4h, because
         * the comparison is strict.
         */
        private val isAdAvailable: Boolean
            get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

        /**
         * Multiplies the hour count by 3,600,000 ms. Before any load, loadTime is 0, so the check
         * fails, though appOpenAd is null then anyway.
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            val dateDifference = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }


        fun isShowingAd(): Boolean {
            return isShowingAd
        }

        fun setShowingAd(isShowingAd: Boolean) {
            this.isShowingAd = isShowingAd
        }


        /**
         * Overload with a no-op listener, used by onMoveToForeground, which has nothing to do
         * after the ad.
         */
        fun showAdIfAvailable(activity: Activity) {
            showAdIfAvailable(
                activity,
                object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                    }
                }
            )
        }


        /**
         * If an ad is already showing, it returns without calling the listener. If no fresh ad is
         * held, it calls the listener at once and does not start a load. Otherwise it attaches the
         * callback before show() and sets isShowingAd first, so a repeat call during display is
         * ignored.
         */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener) {
            if (isShowingAd) {
                Log.d("MyApplication", "The app open ad is already showing.")
                return
            }

            if (!isAdAvailable) {
                Log.d("MyApplication", "The app open ad is not ready yet.")
                onShowAdCompleteListener.onShowAdComplete()
                return
            }

            Log.d("MyApplication", "Will show ad.")
            appOpenAd!!.setFullScreenContentCallback(
                object : FullScreenContentCallback() {
                    // Clears the ad and the showing flag before notifying the listener, then loads
                    // a new ad using the activity as the Context.
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        setShowingAd(false)
                        Log.d("MyApplication", "onAdDismissedFullScreenContent.")
                        onShowAdCompleteListener.onShowAdComplete()
                        loadAd(activity)
                    }


                    // Same cleanup as dismissal, so a failed show still notifies the listener and
                    // starts a fresh load.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        setShowingAd(false)

                        Log.d("MyApplication", "onAdFailedToShowFullScreenContent: " + adError.message)
                        onShowAdCompleteListener.onShowAdComplete()
                        loadAd(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d("MyApplication", "onAdShowedFullScreenContent.")
                    }
                })
            // Mark the ad as showing so a second call does not show it again.
            isShowingAd = true
            appOpenAd!!.show(activity)
        }
    }

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    interface OnShowAdCompleteListener {
        /**
         * Called at most once for each showAdIfAvailable call, and never when that call found an
         * ad already showing.
         */
        fun onShowAdComplete()
    }
}
