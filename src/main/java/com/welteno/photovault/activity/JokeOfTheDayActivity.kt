/*
 * Shows a random joke from the jokList string array, and the refresh button picks another while
 * playing an animated drawable. A long-press on the heading goes through loadAds to
 * logClickHeading. loadAds shows an interstitial first only when ads are enabled in the build, the
 * device is online and an "Interstitial" id is stored; otherwise it calls logClickHeading
 * directly. logClickHeading either stores "joke_of_the_day" as the session's lock type and closes,
 * or, when the screen was opened with "ComeFrom", starts CreatePinActivity and passes on the
 * "from_notification" value.
 */
package com.welteno.photovault.activity

import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityJokeOfTheDayBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import kotlin.random.Random

class JokeOfTheDayActivity : BaseActivity() {

    lateinit var activityJokeOfTheDaybinding: ActivityJokeOfTheDayBinding
    /**
     * Read from the "ComeFrom" extra in onCreate; it hides the back arrow and main layout, and it
     * makes the long-press open CreatePinActivity instead of finishing.
     */
    var isComeFrom = false
    /**
     * Taken from the "from_notification" extra and forwarded to CreatePinActivity; stays empty
     * when the extra is absent.
     */
    var screenname = ""
    /**
     * Empty until setJok fills it from resources, which is why getRandomJok checks isNotEmpty.
     */
    var jok = arrayOf<String>()

    @RequiresApi(Build.VERSION_CODES.M)
    private fun click() {

        activityJokeOfTheDaybinding.ivBack.setOnClickListener {
            finish()
        }

        // Returning true marks the long-press as handled; each long-press also adds one to the
        // shared jokeCounter.
        activityJokeOfTheDaybinding.txtHeading.setOnLongClickListener {
            loadAds()
            jokeCounter++
            true
        }

        activityJokeOfTheDaybinding.ivrefresh.setOnClickListener {
            // The cast requires imgRefresh's drawable to be an AnimatedVectorDrawable, otherwise
            // it throws ClassCastException.
            val refreshAnimation = activityJokeOfTheDaybinding.imgRefresh.drawable as AnimatedVectorDrawable
            getRandomJok()
            refreshAnimation.start()
        }
    }

    private fun getRandomJok() {
        if (jok.isNotEmpty()) {
            // nextInt(size) yields 0 to size-1, so with 20 jokes the index is 0–19; the same joke
            // can come up twice in a row.
            activityJokeOfTheDaybinding.tvJok.text = jok[Random.nextInt(jok.size)]
        }
    }


    private fun logClickHeading() {
        // When another lock type is stored, the first long-press switches it to "joke_of_the_day"
        // and closes; only once it is already set does isComeFrom decide the outcome.
        if (sessionmanager?.getString("locktype") != "joke_of_the_day") {
            sessionmanager?.saveString("locktype", "joke_of_the_day")
            finish()
        } else {
            if (isComeFrom) {
                mMyApp?.setCurrentActivity(null)
                val intent = Intent(this, CreatePinActivity::class.java)
                intent.putExtra("from_notification", screenname)
                startActivity(intent)
            } else {
                finish()
            }
        }
    }

    companion object {
        /**
         * Kept in the companion object, so the value is shared by every instance for the life of
         * the process; it starts at 4.
         */
        var jokeCounter = 4
        var isJokeIronAdLoad = true
    }

    fun loadAds() {
        if (BuildConfig.isLoadAds) {
            // Resolves to "" when the stored "Interstitial" value is null or empty, otherwise to
            // that value.
            var ironsourceId = if (sessionmanager?.getString("Interstitial")
                    .isNullOrEmpty()
            ) "" else sessionmanager?.getString(
                "Interstitial"
            )

            // logClickHeading is reached in three ways: after the ad closes, at once when offline
            // or without an id, and at once when ads are off in the build.
            if (Common.isConnectedToInternet(this) && !ironsourceId.isNullOrEmpty()) {
                showInterstitial(object : adCallbackInterface {
                    override fun onAdClosed() {
                        logClickHeading()
                    }
                })
            } else {
                logClickHeading()
            }
        } else {
            logClickHeading()
        }
    }

    override fun onBackPressed() {
        // With "allowBack" set to false, Back sends the whole task to the background instead of
        // closing; when the extra is true or absent, Back behaves normally.
        if(intent.hasExtra("allowBack")){
            if(intent.getBooleanExtra("allowBack",true))
                super.onBackPressed()
            else
                moveTaskToBack(true)
        }else{
            super.onBackPressed()
        }

    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityJokeOfTheDaybinding = ActivityJokeOfTheDayBinding.inflate(LayoutInflater.from(this))
        setContentView(activityJokeOfTheDaybinding.root)

        // Hides mainlayout 5000 ms later on the main thread, even when ComeFrom has already hidden
        // it.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                activityJokeOfTheDaybinding.mainlayout.visibility = View.GONE
            },
            5000
        )

        isComeFrom = intent.getBooleanExtra("ComeFrom", false)

        if (isComeFrom) {
            Common.gone(activityJokeOfTheDaybinding.ivBack)
            Common.gone(activityJokeOfTheDaybinding.mainlayout)
        }

        val pinScreenName: String? = intent?.getStringExtra("from_notification")
        if (pinScreenName != null) {
            screenname = pinScreenName
            Log.e("TAG", "onCreate:pin from notification$pinScreenName")
        } else {
            Log.e("TAG", "onCreate:pin fresh run")

        }

        // click must run before setJok only for its listeners; setJok loads the array and shows
        // the first joke.
        click()
        setJok()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.finish()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setJok() {
        jok = resources.getStringArray(R.array.jokList)
        getRandomJok()
    }

}
