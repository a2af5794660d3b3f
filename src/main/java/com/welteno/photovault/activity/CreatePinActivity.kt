/*
 * Runs a numeric PIN pad that either checks an entered PIN against the stored "password" or, when
 * none is stored or a change is requested, takes a new PIN twice (entry, then confirmation) before
 * saving it. Digit buttons append to txtAnswer, and the done button decides what to do from
 * passcode, newPasscode and isChange, then opens the next screen or finishes. onCreate loads the
 * stored password and intent extras, applies theme colours, and wires every listener through
 * setonClick. A pair of helpers re-asks for storage and camera permissions after a denial.
 */
package com.welteno.photovault.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityPinBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.ThemeSettings
import java.io.File

/**
 * sessionmanager and mMyApp are inherited and always reached through safe calls, so if either is
 * null its lookups yield null and its saves are skipped.
 */
class
CreatePinActivity : BaseActivity() {
    // Set in onCreate to the "SpyCam" path from getFileStreamPath, which is created first if it
    // does not exist.
    private lateinit var baseStorageFolder: File
    var set_isnull = false
    // Maximum number of digits the pad accepts; the digit listeners stop appending once the entry
    // reaches this length.
    var limit = 6
    // Holds the stored password while verifying; null (or empty) means the done button runs the
    // create/confirm flow instead, which is why change mode clears it in onCreate.
    var passcode: String? = null
    var isChange = false
    var screenname: String = ""
    var isComeFrom = false
    lateinit var  activityPinBinding:ActivityPinBinding
    override fun onBackPressed() {
        // With the extra "allowBack" set to false, back sends the whole task to the background
        // instead of leaving this screen; with no extra or a true value, back behaves normally.
        if (intent.hasExtra("allowBack")) {
            if (intent.getBooleanExtra("allowBack", true)) {
                super.onBackPressed()
            } else {
                moveTaskToBack(true)
            }
        } else {
            super.onBackPressed()
        }
    }
    // First PIN typed in create or change mode, kept until a matching confirmation arrives; it
    // stays set after a mismatch, so the next entry is checked as another confirmation attempt.
    var newPasscode: String? = null
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    // Wires the enable rule for the done button and the forgot-passcode link, which opens
    // SecurityQuestionActivity flagged as a password reset.
    private fun initButtonAnsClick() {
        activityPinBinding.txtAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // In verify mode the enabled state is left as it is; only while creating is it
                // tied to the entry length.
                if (passcode != null) {
                } else {
                    // Enables done for 4 to limit digits, e.g. "1234" enables it, but the create
                    // flow still needs 6, so submitting 4 or 5 digits shows the length error
                    // toast.
                    activityPinBinding.imgVerified.isEnabled =
                        editable.length >= 4 && editable.length <= limit
                }
            }
        })
        activityPinBinding.forgotpasscode.setOnClickListener {
            val intent = Intent(this@CreatePinActivity, SecurityQuestionActivity::class.java)
            intent.putExtra("IsForgotPassword", true)
            startActivity(intent)
        }
    }

    private fun initButtonClickListener() {
        // Each digit button appends its digit only while the entry is shorter than limit, e.g.
        // "12345" plus 0 gives "123450", and a further tap at six digits is ignored.
        activityPinBinding.tvZero.setOnClickListener {
            val enteredPin = activityPinBinding.txtAnswer.text.toString()
            if (enteredPin.length < limit) {
                activityPinBinding.txtAnswer.setText(
                    java.lang.String.format(
                        "%s0",
                        *arrayOf<Any>(enteredPin)
                    )
                )
            }
        }
        // Buttons one to nine follow the same append rule as zero, grouped by keypad row.
        initFirstRowCLick()
        initSecondRowClick()
        initThirdRowClick()
    }

    private fun initCancelButtonClick() {
        // Clears the whole entry rather than removing only the last digit.
        activityPinBinding.imgBackspace.setOnClickListener {
            activityPinBinding.txtAnswer.setText("")
        }
    }

    private fun initDoneButtonClick() {

        // Reads passcode when setonClick runs in onCreate, which happens before change mode sets
        // passcode to null, so the link stays visible in change mode whenever a password is
        // already stored.
        if (passcode.isNullOrEmpty()) activityPinBinding.forgotpasscode.visibility =
            View.GONE else activityPinBinding.forgotpasscode.visibility = View.VISIBLE
        activityPinBinding.imgVerified.setOnClickListener {
            val enteredPin = activityPinBinding.txtAnswer.text.toString()
            // Outside change mode the stored password is read again on every press, so
            // verification always compares against the current saved value.
            if (!isChange) passcode = sessionmanager?.getString("password")
            // Verify branch: a stored password exists.
            if (!passcode.isNullOrEmpty()) {
                // An empty entry does nothing, and the return below also skips clearing the field.
                if (!enteredPin.equals("", ignoreCase = true)) {
                    if (enteredPin.equals(passcode, ignoreCase = true)) {
                        // On a match in change mode the screen just closes.
                        if (isChange) {
                            finish()
                        } else {
                            val securityAnswer =
                                sessionmanager?.getString("SecurityAnswer")
                            if (!securityAnswer.isNullOrEmpty()) {

                                // A non-empty screenname means the activity was opened with the
                                // "from_notification" extra, so the Notification screen is opened
                                // next.
                                if(screenname!=""){
                                    startActivity(Intent(this@CreatePinActivity, Notification::class.java))
                                    finish()
                                    mMyApp?.setCurrentActivity(null)
                                }else if(mMyApp?.getCurrentActivity() != null){
                                    finish()
                                mMyApp?.setCurrentActivity(null)
                                }else{
                                    startActivity(Intent(
                                        this@CreatePinActivity,
                                        DashboardActivity::class.java
                                    ))
                                    finish()
                                }
                            } else {

                                // With no security answer saved, the user is sent to set one up
                                // after unlocking.
                                startActivity(Intent(
                                    this@CreatePinActivity,
                                    SecurityQuestionActivity::class.java
                                ))
                            }
                            finish()
                        }
                    } else {

                        // A wrong PIN clears the entry and shows an error toast; the user stays on
                        // the pad.
                        activityPinBinding.txtAnswer.setText("")
                        Toast.makeText(
                            this@CreatePinActivity,
                            this@CreatePinActivity.getString(R.string.intercorrect), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Leaves the listener early so the shared clear at the end of the listener is not
                // reached for verify attempts.
                return@setOnClickListener
            } else {

                // Create branch, first entry: the PIN must be exactly 6 digits, since the lower
                // bound is 6 and limit is 6.
                if (newPasscode == null) {
                    if (enteredPin.length >= 6 && enteredPin.length <= limit) {
                        if (isChange) {
                            // In change mode the new PIN may not equal the current stored one;
                            // e.g. stored "123456" and entry "123456" gives the current_pin toast
                            // and the flow stays on the first step.
                            val passcode = sessionmanager?.getString("password")
                            if (passcode.equals(enteredPin)) {
                                Toast.makeText(
                                    this@CreatePinActivity,
                                    this@CreatePinActivity.getString(R.string.current_pin),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                newPasscode = enteredPin
                                // Moves to the confirmation step by switching the prompt text; the
                                // field is cleared at the end of the listener.
                                activityPinBinding.txtPasscodeText.text = this@CreatePinActivity.getString(R.string.passcodeconfirm)
                            }
                        } else {
                            newPasscode = enteredPin
                            activityPinBinding.txtPasscodeText.text = this@CreatePinActivity.getString(R.string.passcodeconfirm)
                        }
                    } else {
                        Toast.makeText(
                            this@CreatePinActivity,
                            this@CreatePinActivity.getString(R.string.intercorrect_lenght), Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (newPasscode.equals(enteredPin, ignoreCase = true)) {
                    // Saves the new PIN under "password"; in change mode the lock type is also
                    // recorded as "pin".
                    sessionmanager?.saveString("password", newPasscode)
                    if (isChange) {
                        sessionmanager?.saveString("locktype", "pin")

                        finish()
                    } else {
                        val securityAnswer = sessionmanager?.getString("SecurityAnswer")
                        val intent: Intent
                        // After a first-time setup the user goes to the dashboard when a security
                        // answer exists, otherwise to the security question screen.
                        if (!securityAnswer.isNullOrEmpty()) {
                            intent = Intent(this@CreatePinActivity, DashboardActivity::class.java)
                        } else {
                            intent = Intent(
                                this@CreatePinActivity,
                                SecurityQuestionActivity::class.java
                            )
                        }
                        startActivity(intent)
                        finish()
                    }
                } else {
                    // A confirmation mismatch only shows a toast; newPasscode is kept, so the next
                    // entry is again compared with it.
                    Toast.makeText(
                        this@CreatePinActivity,
                        this@CreatePinActivity.getString(R.string.notmatch), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Clears the entry after every create-branch press, ready for the next step or retry.
            activityPinBinding.txtAnswer.setText("")
        }
    }

    private fun initFirstRowCLick() {
        activityPinBinding.tvOne.setOnClickListener {
            val enteredPin = activityPinBinding.txtAnswer.text.toString()
            if (enteredPin.length < limit) {
                activityPinBinding.txtAnswer.setText(
                    java.lang.String.format(
                        "%s1",
                        *arrayOf<Any>(enteredPin)
                    )
                )
            }
        }
        activityPinBinding.tvTwo.setOnClickListener {
            val enteredPin = activityPinBinding.txtAnswer.text.toString()
            if (enteredPin.length < limit) {
                activityPinBinding.txtAnswer.setText(
                    java.lang.String.format(
                        "%s2",
                        *arrayOf<Any>(enteredPin)
                    )
                )
            }
        }
        activityPinBinding.tvThree.setOnClickListener {
            val enteredPin = activityPinBinding.txtAnswer.text.toString()
            if (enteredPin.length < limit) {
                activityPinBinding.txtAnswer.setText(
                    java.lang.String.format(
                        "%s3",
                        *arrayOf<Any>(enteredPin)
                    )
                )
            }
        }
    }

    private fun initSecondRowClick() {
        activityPinBinding.tvFour.setOnClickListener {
            val enteredPin = activityPinBinding.txtAnswer.text.toString()
            if (enteredPin.length < limit) {
                activityPinBinding.txtAnswer.setText(
                    java.lang.String.format(
                        "%s4",
                        *arrayOf<Any>(enteredPin)
                    )
                )
            }
        }
        activityPinBinding.tvFive.setOnClickListener {
            val enteredPin = activityPinBinding.txtAnswer.text.toString()
            if (enteredPin.length < limit) {
                activityPinBinding.txtAnswer.setText(
                    java.lang.String.format(
                        "%s5",
                        *arrayOf<Any>(enteredPin)
                    )
                )
            }
        }
        activityPinBinding.tvSix.setOnClickListener {
            val enteredPin = activityPinBinding.txtAnswer.text.toString()
            if (enteredPin.length < limit) {
                activityPinBinding.txtAnswer.setText(
                    java.lang.String.format(
                        "%s6",
                        *arrayOf<Any>(enteredPin)
                    )
                )
            }
        }
    }

    private fun initThirdRowClick() {
        activityPinBinding.tvSeven.setOnClickListener {
            val enteredPin = activityPinBinding.txtAnswer.text.toString()
            if (enteredPin.length < limit) {
                activityPinBinding.txtAnswer.setText(
                    java.lang.String.format(
                        "%s7",
                        *arrayOf<Any>(enteredPin)
                    )
                )
            }
        }
        activityPinBinding.tvEight.setOnClickListener {
            val enteredPin = activityPinBinding.txtAnswer.text.toString()
            if (enteredPin.length < limit) {
                activityPinBinding.txtAnswer.setText(
                    java.lang.String.format(
                        "%s8",
                        *arrayOf<Any>(enteredPin)
                    )
                )
            }
        }
        activityPinBinding.tvNine.setOnClickListener {
            val enteredPin = activityPinBinding.txtAnswer.text.toString()
            if (enteredPin.length < limit) {
                activityPinBinding.txtAnswer.setText(
                    java.lang.String.format(
                        "%s9",
                        *arrayOf<Any>(enteredPin)
                    )
                )
            }
        }
    }

    // Order matters: passcode and isChange are loaded before setonClick and the prompt text are
    // set, and change mode then overrides both.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityPinBinding = ActivityPinBinding.inflate(LayoutInflater.from(this))
        setContentView(activityPinBinding.root)
        passcode = sessionmanager?.getString("password")
        // Theme position 0 with night mode off makes the prompt and entry text white; any other
        // position instead sets the stored background resource on the main layout.
        if (sessionmanager?.getInteger(Constants.selectedThemePosition) == 0) {
            val instance: ThemeSettings? = ThemeSettings.Companion.getInstance(this)
            if (instance != null && !instance.nightMode) {
                activityPinBinding.enterpasscode.setTextColor(ContextCompat.getColor(this, R.color.white))
                activityPinBinding.forgotpasscode.setTextColor(ContextCompat.getColor(this, R.color.white))
                activityPinBinding.txtPasscodeText.setTextColor(ContextCompat.getColor(this, R.color.white))
                activityPinBinding.txtAnswer.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        } else {
            sessionmanager?.getInteger(Constants.selectedTheme)
                ?.let { activityPinBinding.mainlayout.setBackgroundResource(it) }
        }
        // isChange is only overwritten when the extra is present, so it defaults to false.
        if (intent.hasExtra("isChange")) {
            isChange = intent.getBooleanExtra("isChange", false)
        }
        // The notification extra is kept in screenname, which later makes a successful unlock open
        // the Notification screen.
        if (intent != null && intent.getStringExtra("from_notification") != null) {
            screenname = intent.getStringExtra("from_notification")!!
            Log.e("TAG", "onCreate:pin from notification" + screenname)
        } else {
            Log.e("TAG", "onCreate:pin fresh run")
        }
        setonClick()
        // Prompt text: "show passcode" when a password exists, "create passcode" otherwise; change
        // mode always shows the create prompt.
        if (!passcode.isNullOrEmpty()) {
            activityPinBinding.txtPasscodeText.text = this.resources.getString(R.string.showpasscode)
            Common.visible(activityPinBinding.txtPasscodeText)
        } else {
            activityPinBinding.txtPasscodeText.text = this.resources.getString(R.string.creatpasscode)
            Common.visible(activityPinBinding.txtPasscodeText)
        }
        if (isChange) {
            passcode = null
            activityPinBinding.txtPasscodeText.text = this.resources.getString(R.string.creatpasscode)
            Common.visible(activityPinBinding.txtPasscodeText)
        }


        val directory = this.getFileStreamPath("SpyCam")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        baseStorageFolder = directory

    }

    // Only when the system says a rationale should be shown for at least one of the three
    // permissions is a dialog offered; OK requests all three again and Cancel closes the activity.
    // When no rationale is due, for example after the user chose not to be asked again, nothing
    // happens.
    fun checkPermissionAgain() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val needRequest = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            if (needRequest) showMessageOKCancel("You need to allow access to the permissions") { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        PERMISSION_REQUEST_CODE
                    )
                }
            }
        }
    }

    // Cancel ends this activity, so declining the re-request also leaves the PIN screen.
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel") { _, _ -> finish() }
            .create()
            .show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is read at indexes 0, 1 and 2 in the same order as the three permissions
        // requested in checkPermissionAgain; if any one is denied, the rationale check runs again.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) { // Checking whether user granted the permission or not.
                val isPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED
                if (!isPermissionGranted) {
                    Log.e("TAG", "Permission Denied, You cannot access Read State Permission Data.")
                    checkPermissionAgain()
                }
            }
        }
    }

    // setonClick must run after the binding is inflated, since every init function attaches
    // listeners to its views.
    @SuppressLint("SetTextI18n")
    fun setonClick() {
        initButtonClickListener()
        initDoneButtonClick()
        initCancelButtonClick()
        initButtonAnsClick()
    }
}
