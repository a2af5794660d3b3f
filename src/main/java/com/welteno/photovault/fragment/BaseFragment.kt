/*
 * Shared base for fragments that adds progress dialogs, keyboard hiding, storage and camera
 * permission checks, a simple alert and interstitial ads. Ads move through one cached field:
 * preLoad or loadAd fills mInterstitialAd, showInterstitial shows it, and dismissal or a failure
 * clears it so the next call loads again. When no ad is cached, showInterstitial opens the
 * progress dialog and starts reLoad, and loadAd shows the ad only while that dialog is still up.
 * The caller learns the ad flow has ended through adInterfaceCall.onAdClosed. The ad unit id comes
 * from the Sessionmanager created in onCreate, so ad methods should run after onCreate.
 */
package com.welteno.photovault.fragment

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.welteno.photovault.MyApplication
import com.welteno.photovault.R
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Sessionmanager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

open class BaseFragment:Fragment(){
    var mMyApp: MyApplication?=null
    /**
     * Request code passed with the three-permission request in requestPermission; the result is
     * delivered to the hosting activity's permission callback.
     */
    val PERMISSION_REQUEST_CODE = 200
    val PERMISSION_EXTERNAL_STORAGE = 501
    var sessionmanager: Sessionmanager? = null
    var builder: AlertDialog.Builder? = null
    var dialog: AlertDialog? = null
    var progressDialog: Dialog? = null
    /**
     * Ad ready to show, or null when none is cached; set by both loaders and cleared on dismissal,
     * show failure or load failure.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * True only while a load started by reLoad is in flight; preLoad neither checks nor sets it.
     */
    private var mAdIsLoading = false
    /**
     * Stored by showInterstitial and read later by the loadAd callbacks, so the most recent caller
     * is the one notified.
     */
    var adInterfaceCall: BaseActivity.adCallbackInterface? = null

    /**
     * The session manager created here is what loadAd and preLoad read the ad unit id from.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionmanager = Sessionmanager(this.requireContext())
        mMyApp= this.getActivity()?.getApplicationContext() as MyApplication
    }


    /**
     * Hides the soft keyboard for the window that v is attached to.
     */
    fun hideKeybord(v: View) {
        val keyboard = activity?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        keyboard.hideSoftInputFromWindow(v.windowToken, 0)
    }
    /**
     * Each call builds a new Dialog and overwrites progressDialog, so only the latest one can be
     * closed by hideDialog. It is not cancelable, so the user cannot close it with back or an
     * outside tap.
     */
    open fun showDialog( loadingMsg: String = this.getString(R.string.loading)) {

        progressDialog = Dialog(activity!!)
        val view = View.inflate(activity, R.layout.dialog_progress, null)
        view.findViewById<TextView>(R.id.tvProgressMsg).text = loadingMsg

        progressDialog?.setContentView(view)
        progressDialog?.setCancelable(false)
        progressDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        progressDialog?.show()
    }

    /**
     * Does nothing if showDialog was never called or the dialog is already closed; it does not
     * touch the dialog built by setProgressDialog.
     */
    open fun hideDialog() {
        if (progressDialog != null && progressDialog!!.isShowing)
            progressDialog!!.dismiss()
    }

    /**
     * Returns true only when read storage, write storage and camera are all granted; any single
     * denial gives false.
     */
    fun checkPermission(): Boolean {
        val result =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        val result1 =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        val result2 =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA);
        // Example: storage granted but camera denied gives true && true && false, which is false.
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for all three permissions in one prompt; nothing happens while the fragment has no
     * activity.
     */
    fun requestPermission() {
        activity?.let {
            ActivityCompat.requestPermissions(
                it, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), PERMISSION_REQUEST_CODE
            )
        }
    }


    /**
     * Builds a spinner plus message row in code and keeps it in dialog, separate from
     * progressDialog, so only stopProgressDialog closes it. Padding values are in pixels.
     */
    fun setProgressDialog(message: String) {
        val llPadding = 30
        val ll = LinearLayout(activity)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.CENTER
        var llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam

        val progressBar = ProgressBar(activity)
        progressBar.isIndeterminate = true
        // Right padding keeps a gap of llPadding between the spinner and the text.
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam

        // A fresh params object is made for the text because the first one is already attached to
        // the row and the spinner.
        llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(activity)
        tvText.text = message
        tvText.setTextColor(Color.parseColor("#000000"))
        tvText.textSize = 17f
        tvText.layoutParams = llParam

        ll.addView(progressBar)
        ll.addView(tvText)

        builder = AlertDialog.Builder(activity)
        builder!!.setCancelable(false)
        builder!!.setView(ll)

        dialog = builder!!.create()
        dialog!!.show()
        // Copying the current attributes first means only width and height change, both set to
        // wrap the content.
        val window = dialog!!.window!!
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window.attributes)
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = layoutParams
    }
    /**
     * Closes only the dialog built by setProgressDialog, and only while it is showing.
     */
    fun stopProgressDialog() {
        if (dialog != null)
            if (dialog!!.isShowing)
                dialog!!.dismiss()
    }


    /**
     * Shows the cached ad right away when there is one; otherwise the caller waits behind the
     * progress dialog until loadAd shows an ad or reports failure.
     */
    fun showInterstitial(interfacecall: BaseActivity.adCallbackInterface) {
        adInterfaceCall=interfacecall
        // Show the ad if it's ready, otherwise show the progress dialog and load one.
        if (mInterstitialAd != null) {
            // Clearing the cached ad on dismissal or show failure makes the next call load a fresh
            // one. Both notify the caller.
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("TAG", "Ad was dismissed.")
                    mInterstitialAd = null
                    adInterfaceCall?.onAdClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e("TAG", "Ad failed to show. ${adError.message}")
                    mInterstitialAd = null
                    adInterfaceCall?.onAdClosed()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("TAG", "Ad showed fullscreen content.")
                }
            }
            // With no activity attached, nothing is shown and the caller receives no callback.
            activity?.let { mInterstitialAd?.show(it) }

        } else{
            // The dialog must be showing before the load starts, because onAdLoaded shows the ad
            // only while it is visible.
            showDialog()
            reLoad()
        }
    }
    /**
     * Stops a second load from starting. For example, if there are two quick taps, the second call
     * returns here because mAdIsLoading is already true.
     */
    private fun reLoad() {
        if (mAdIsLoading || mInterstitialAd != null) {
            return
        }
        mAdIsLoading = true
        loadAd()
    }

    private fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        // The ad unit id is the string stored under "Interstitial" in the session.
        val adId =
            if (sessionmanager?.getString("Interstitial").isNullOrEmpty()) "" else sessionmanager?.getString(
                "Interstitial"
            )
        activity?.let {
            InterstitialAd.load(
                it,
                "$adId",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        mInterstitialAd = ad
                        // If the progress dialog was closed during the load, the ad is not shown
                        // here but stays cached for the next showInterstitial call.
                        if(progressDialog!=null && progressDialog!!.isShowing && mInterstitialAd!=null){
                            mInterstitialAd?.show(activity!!)
                        }
                        // Runs whether or not the ad was shown, so the waiting dialog always
                        // closes once loading ends.
                        hideDialog()

                        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                Log.d("TAG", "Ad was dismissed.")
                                mInterstitialAd = null
                                adInterfaceCall?.onAdClosed()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.e("TAG", "reLoad Ad failed to show. ${adError.message}")
                                mInterstitialAd = null
                                adInterfaceCall?.onAdClosed()
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d("TAG", "Ad showed fullscreen content.")
                            }
                        }

                        // Clearing the flag lets the next reLoad start a new load.
                        mAdIsLoading = false;
                    }

                    // A failed load reports onAdClosed so the caller can go on without an ad, then
                    // closes the waiting dialog.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd = null
                        mAdIsLoading = false;
                        adInterfaceCall?.onAdClosed()
                        hideDialog()
                    }
                }
            )
        }
    }

    /**
     * Shows a one-button alert that closes on OK; the button can be recoloured only after show()
     * returns, since that is when it exists.
     */
    fun openAlertDialog(msg: String) {
        AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setMessage(msg)
            .setPositiveButton(
                "OK"
            ) { dialog, which -> }
            .show()
            .getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(Color.BLACK)
    }

    /**
     * Loads an ad in advance without any dialog or caller callback. Its callbacks only clear the
     * cache, and showInterstitial replaces them with ones that notify the caller before showing.
     */
    fun preLoad() {
        val adRequest = AdRequest.Builder().build()
        val adId =
            if (sessionmanager?.getString("Interstitial").isNullOrEmpty()) "" else sessionmanager?.getString(
                "Interstitial"
            )

        // Skips the load when an ad is already cached; a load already in flight from reLoad is not
        // checked.
        if(mInterstitialAd==null) {
            activity?.let {
                InterstitialAd.load(
                    it,
                    "$adId",
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            Log.e("preLoad", "onAdLoaded: ${ad.adUnitId}")
                            mInterstitialAd = ad
                            mInterstitialAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        Log.e("preLoad", "Ad was dismissed.")
                                        mInterstitialAd = null
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        Log.e("preLoad", "reLoad Ad failed to show. ${adError.message}")
                                        mInterstitialAd = null
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        Log.e("preLoad", "Ad showed fullscreen content.")
                                    }
                                }
                        }

                        // Failure is only logged here; a later showInterstitial then finds no
                        // cached ad and falls back to reLoad.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e("preLoad", "onAdFailedToLoad: ${adError.message}")
                            mInterstitialAd = null
                        }
                    }
                )
            }
        }
    }

}
