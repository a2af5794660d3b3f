/*
 * Lets the user replace the stored six-character PIN: Validation checks that the three fields are
 * not empty, then saveData compares them with the password kept in sessionmanager and writes the
 * new one. Every button, including back and the three show/hide toggles, runs its action through
 * loadAds, which counts clicks in sessionmanager and may show an interstitial first. click() must
 * run only after onCreate has inflated the lateinit binding, because every listener reads it.
 */
package com.welteno.photovault.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.widget.Toast

import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityChangePinCodeBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants

class ChangePinCodeActivity : BaseActivity(){

    var isChange: Boolean = false

    lateinit var activityChangePinCodeBinding: ActivityChangePinCodeBinding


    /**
     * Checks the fields in the order current, new, confirm and stops at the first empty one,
     * giving it focus and an error text. Only emptiness is tested here; length and matching are
     * left to saveData.
     */
    fun Validation(): Boolean {
        if (activityChangePinCodeBinding.editCurrentPin.text.toString().isEmpty()) {
            activityChangePinCodeBinding.editCurrentPin.requestFocus()
            activityChangePinCodeBinding.editCurrentPin.error = getString(R.string.entercurrentpin)
            return false
        }

        if (activityChangePinCodeBinding.editNewPin.text.toString().isEmpty()) {
            activityChangePinCodeBinding.editNewPin.requestFocus()
            activityChangePinCodeBinding.editNewPin.error = getString(R.string.enterconfirmpin)
            return false
        }

        if (activityChangePinCodeBinding.editConfrimPin.text.toString().isEmpty()) {
            activityChangePinCodeBinding.editConfrimPin.requestFocus()
            activityChangePinCodeBinding.editConfrimPin.error = getString(R.string.enterconfirmpin)
            return false
        }
        return true
    }

    private fun click(){
        with(activityChangePinCodeBinding){
            ivBack.setOnClickListener {
                loadAds {
                    finish()
                }
            }
            // Validation runs inside the ad callback, so when an interstitial is shown, the check
            // and the save happen only after it is closed.
            tvDone.setOnClickListener {
                loadAds {
                    if (Validation()) {
                        saveData()
                    }
                }
            }
            showPassBtn.setOnClickListener {
                loadAds {
                    // Compares against the shared PasswordTransformationMethod instance: a masked
                    // field is revealed and its icon switches to visible, otherwise the field is
                    // masked again. The same toggle is repeated below for the new and confirm
                    // fields.
                    if (editCurrentPin.transformationMethod == PasswordTransformationMethod.getInstance()) {
                        showPassBtn.setImageResource(R.drawable.ic_visibility)
                        editCurrentPin.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        showPassBtn.setImageResource(R.drawable.ic_visibility_off)
                        editCurrentPin.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                }
            }

            showPassBtn1.setOnClickListener {
                loadAds {
                    if (editNewPin.transformationMethod == PasswordTransformationMethod.getInstance()) {
                        showPassBtn1.setImageResource(R.drawable.ic_visibility)
                        editNewPin.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        showPassBtn1.setImageResource(R.drawable.ic_visibility_off)
                        editNewPin.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                }
            }
            showPassBtn2.setOnClickListener {
                loadAds {
                    if (editConfrimPin.transformationMethod == PasswordTransformationMethod.getInstance()) {
                        showPassBtn2.setImageResource(R.drawable.ic_visibility)
                        editConfrimPin.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    } else {
                        showPassBtn2.setImageResource(R.drawable.ic_visibility_off)
                        editConfrimPin.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                }
            }


        }
    }




    /**
     * Runs its checks in a fixed order and shows the toast of the first one that fails: new PIN
     * length, current PIN against the stored password, new against confirm, then new against
     * current. With stored 123456, current 123456, and new and confirm both 654321, every check
     * passes and the PIN is saved; with new 12345, only the length toast appears.
     */
    fun saveData(){
        with(activityChangePinCodeBinding){
            val currentPin=editCurrentPin.text.toString()
            val newPin=editNewPin.text.toString()
            val confirmPin=editConfrimPin.text.toString()

            // If sessionmanager is null, this is null, so the current-PIN comparison fails and the
            // mismatch toast is shown.
            val password=sessionmanager?.getString("password")

            if (newPin.length == 6) {
                if (currentPin.equals(password, true)) {
                    if (newPin.equals(confirmPin, true)) {

                        if (currentPin.equals(newPin,true)){
                            Toast.makeText(this@ChangePinCodeActivity,getString(R.string.newoaldnotmatch),Toast.LENGTH_SHORT).show()

                        }else {

                            // Also sets the lock type to pin before closing the screen.
                            sessionmanager?.saveString("password", newPin)
                            sessionmanager?.saveString("locktype", "pin")
                            finish()
                        }
                    } else {
                        Toast.makeText(this@ChangePinCodeActivity,getString(R.string.newoldnotmatch),Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@ChangePinCodeActivity,getString(R.string.changenotmatch),Toast.LENGTH_SHORT).show()
                }
            }else{
                Toast.makeText(this@ChangePinCodeActivity,getString(R.string.intercorrect_lenght),Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Shows an interstitial before running the action once the click counter reaches its threshold
    fun loadAds(callback: () -> Unit) {
        // A missing counter or a null sessionmanager counts as 0.
        val counter: Int = sessionmanager?.getInteger(Constants.interstitialAdCounter) ?: 0
        if (counter >= Constants.interstitialAdCounterValue) {

            if (BuildConfig.isLoadAds) {
                val adId = if (sessionmanager?.getString("Interstitial")
                        .isNullOrEmpty()
                ) "" else sessionmanager?.getString("Interstitial")
                // With no connection or no ad unit id, the action runs at once, so a click still
                // takes effect.
                if (Common.isConnectedToInternet(this) && !adId.isNullOrEmpty()) {
                    showInterstitial(object : BaseActivity.adCallbackInterface {
                        override fun onAdClosed() {
                            callback()
                            // Resets the counter only once the ad is dismissed, after the action
                            // has run.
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
        // Runs in every branch right after the calls above, so the counter is stored as counter +
        // 1 even when an ad was shown. The reset to 0 in onAdClosed remains only if that callback
        // fires after this write.
        sessionmanager?.saveInteger(Constants.interstitialAdCounter, counter + 1)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating the binding and setting the content view must come before click(), which
        // dereferences the binding.
        activityChangePinCodeBinding= ActivityChangePinCodeBinding.inflate(LayoutInflater.from(this))
        setContentView(activityChangePinCodeBinding.root)

        click()



    }

}
