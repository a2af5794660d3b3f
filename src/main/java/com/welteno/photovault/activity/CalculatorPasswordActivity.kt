/*
 * Presents a working calculator that doubles as the PIN lock screen, and also runs the two-entry
 * PIN setup and the PIN change flows. onCreate inflates the binding, creates the presenter and
 * reads the from_notification, ComeFrom and is_change extras. It then wires the buttons and picks
 * animator child 0 for PIN entry or child 1 for the calculator. Key presses go from onClick to
 * addOperator, which routes them to the PIN field while a PIN is being set or changed, and to the
 * calculator presenter otherwise; the presenter answers through showResult and
 * updateCurrentExpression. Pressing percentage compares the expression or its result with the
 * stored password to unlock, while a completed PIN entry goes to checkForPin, which keeps the
 * first entry in the password field until it is confirmed.
 */
package com.welteno.photovault.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.welteno.photovault.R
import com.welteno.photovault.calculator.AlertViewDialog
import com.welteno.photovault.calculator.contract.CalculatorContract
import com.welteno.photovault.calculator.presenter.CalculatorPresenter
import com.welteno.photovault.databinding.ActivityCalcBinding
import com.welteno.photovault.utils.BaseActivity

import `in`.aabhasjindal.otptextview.OTPListener

/**
 * Acts as the presenter's view and as the single click handler for every calculator key.
 */
class CalculatorPasswordActivity : BaseActivity(), CalculatorContract.View, View.OnClickListener {
    /**
     * Created in onCreate; until then every presenter call made through ?. does nothing.
     */
    private var mCalculatorPresenter: CalculatorPresenter? = null
    var binding: ActivityCalcBinding? = null

    /**
     * Holds the first PIN typed during setup, and stays empty until the user presses OK on the
     * confirm dialog. A mismatch does not reset it, so every retry is compared with that same
     * first entry.
     */
    var password = ""
    private var dot = true
    private var btnAcControl = true
    private var number: String? = null
    var Selection: Int? = null

    /**
     * Filled from the from_notification extra; when it is not empty, a successful unlock opens
     * Notification instead of the dashboard.
     */
    var screenname = ""

    private fun Init() {
        binding?.expressionField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            // Moves the caret to the end after every change, including text set by
            // updateCurrentExpression, so the latest input stays at the end of the field.
            override fun afterTextChanged(editable: Editable) {
                binding?.expressionField?.setSelection(editable.toString().length)
            }
        })

        binding?.otpView?.otpListener = object : OTPListener {
            override fun onInteractionListener() {}

            // Chooses among setup, the new-PIN step of a change, and checking the current PIN
            // during a change.
            override fun onOTPComplete(otp: String) {
                if (!this@CalculatorPasswordActivity.intent.getBooleanExtra("is_change", false)) {
                    this@CalculatorPasswordActivity.checkForPin(otp)
                } else if (binding?.txtTitle?.text.toString() != getString(R.string.current_password)) {
                    this@CalculatorPasswordActivity.checkForPin(otp)
                } else if (this@CalculatorPasswordActivity.sessionmanager?.getPassword() != otp) {
                    passwordErrorDialog = AlertViewDialog(
                        this@CalculatorPasswordActivity,
                        R.style.AppCompatAlertDialogStyle
                    )
                    if (passwordErrorDialog != null) {
                        passwordErrorDialog!!.setCancelable(false)
                    }

                    if (passwordErrorDialog != null) {
                        passwordErrorDialog!!.setTitle(getString(R.string.change_password_error))
                    }

                    if (passwordErrorDialog != null) {
                        passwordErrorDialog!!.setAlertTxt(getString(R.string.change_password_error_hint))
                    }
                    if (passwordErrorDialog != null) {
                        passwordErrorDialog!!.setSingleBtn(true)
                    }

                    if (passwordErrorDialog != null) {
                        passwordErrorDialog!!.setPositiveBtnTxt(getString(R.string.ok))
                    }

                    if (passwordErrorDialog != null) {
                        passwordErrorDialog!!.setPositiveBtnClickListener { passwordErrorDialog?.dismiss()
                            // Clicking AC clears the PIN field through onClick, because is_change
                            // is set on this path.
                            binding?.acButton?.performClick() }
                    }

                    if (passwordErrorDialog != null) {
                        passwordErrorDialog!!.show()
                    }
                } else {
                    // The current PIN matched. Setting the title to new_password is what sends the
                    // next completed entry to checkForPin at the branch above.
                    binding?.otpView?.setOTP("")
                    binding?.txtTitle?.text = getString(R.string.new_password)
                    binding?.viewanimator?.displayedChild = 0
                }
            }
        }

        // A change always starts on PIN entry and asks for the current PIN first. Otherwise the
        // screen shows PIN entry plus a setup prompt when no password is stored, and the
        // calculator when one exists.
        if (this@CalculatorPasswordActivity.intent.getBooleanExtra("is_change", false)) {
            binding?.txtTitle?.text = getString(R.string.current_password)
            binding?.viewanimator?.displayedChild = 0
        } else {
            // The !! throws if sessionmanager is null or getPassword returns null, so both must be
            // set before this screen starts.
            if (this@CalculatorPasswordActivity.sessionmanager?.getPassword()?.isEmpty()!!) {
                setPasswordDialog = AlertViewDialog(this@CalculatorPasswordActivity, R.style.AppCompatAlertDialogStyle)

                if (setPasswordDialog != null) {
                    setPasswordDialog!!.setCancelable(false)
                }

                if (setPasswordDialog != null) {
                    setPasswordDialog!!.setTitle(getString(R.string.set_up_password))
                }

                if (setPasswordDialog != null) {
                    setPasswordDialog!!.setAlertTxt(getString(R.string.set_up_password_hint))
                }

                if (setPasswordDialog != null) {
                    setPasswordDialog!!.setSingleBtn(true)
                }

                if (setPasswordDialog != null) {
                    setPasswordDialog!!.setPositiveBtnTxt(getString(R.string.ok))
                }

                if (setPasswordDialog != null) {
                    setPasswordDialog!!.setPositiveBtnClickListener { setPasswordDialog?.dismiss() }
                }

                if (setPasswordDialog != null) {
                    setPasswordDialog!!.show()
                }

                binding?.viewanimator?.displayedChild = 0
            } else {
                binding?.viewanimator?.displayedChild = 1
            }
        }
    }
    /**
     * While changing or setting a PIN, the key text is appended to the PIN field. Otherwise it
     * goes to the presenter, which builds the calculator expression.
     */
    private fun addOperator(operator: String) {

        if (this@CalculatorPasswordActivity.intent.getBooleanExtra("is_change", false)) {
            binding?.otpView!!.setOTP(binding?.otpView?.otp + operator)
        } else if (this@CalculatorPasswordActivity.sessionmanager?.getPassword()?.isEmpty()!!) {
            binding?.otpView!!.setOTP(binding?.otpView!!.otp + operator)
        } else {
            mCalculatorPresenter?.onOperatorAdd(operator)
        }
    }
    /**
     * Each listener forwards to onClick, so the key behaviour is kept in one place.
     */
    private fun initViewClickListener() {


        binding?.acButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.commaButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.divideButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.eightButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.equalsButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.fiveButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.fourButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.minusButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.multiplyButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.nineButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.oneButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.percentageButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.plusButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.sevenButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.sixButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.threeButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.twoButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.valueSwitchButton?.setOnClickListener { v: View ->
            onClick(v)
        }


        binding?.zeroButton?.setOnClickListener { v: View ->
            onClick(v)
        }
    }

    private fun backspace() {
        // Drops the last character; the resulting setText fires the watcher, which puts the caret
        // back at the end.
        binding!!.expressionField.setText(binding!!.expressionField.text.dropLast(1))
    }

    /**
     * One field per kind of dialog, replaced each time that dialog is built, so checkDialog can
     * reach the latest instance.
     */
    var setAppPasswordError: AlertViewDialog? = null
    var passwordErrorDialog: AlertViewDialog? = null
    var confirmPasswordDialog: AlertViewDialog? = null
    var setPasswordDialog: AlertViewDialog? = null
    var setPasswordSuccess: AlertViewDialog? = null

    /**
     * This dismisses every dialog this screen may have created. Every finish path calls it first,
     * and so does onDestroy (a rotation too), so no dialog window outlives the activity.
     */
    fun checkDialog() {
        if (passwordErrorDialog != null && passwordErrorDialog!!.isShowing) {
            passwordErrorDialog!!.dismiss()
        }
        if (setPasswordDialog != null && setPasswordDialog!!.isShowing) {
            setPasswordDialog!!.dismiss()
        }

        if (confirmPasswordDialog != null && confirmPasswordDialog!!.isShowing) {
            confirmPasswordDialog!!.dismiss()
        }

        if (setAppPasswordError != null && setAppPasswordError!!.isShowing) {
            setAppPasswordError!!.dismiss()
        }

        if (setPasswordSuccess != null && setPasswordSuccess!!.isShowing) {
            setPasswordSuccess!!.dismiss()
        }

    }

    override fun onDestroy() {
        // Runs before super.onDestroy so any showing dialog is dismissed while the activity still
        // exists.
        checkDialog()
        super.onDestroy()
    }

    /**
     * Two-entry confirmation. For example, a first entry of 1234 shows the confirm dialog, and
     * pressing OK stores 1234 in password. A second entry of 1243 then shows the error dialog,
     * while a second entry of 1234 saves the PIN.
     */
    fun checkForPin(pin: String) {
        if (password.length == 0) {
            confirmPasswordDialog = AlertViewDialog(this@CalculatorPasswordActivity, R.style.AppCompatAlertDialogStyle)
            if (confirmPasswordDialog != null) {
                confirmPasswordDialog!!.setCancelable(false)
            }

            if (confirmPasswordDialog != null) {
                confirmPasswordDialog!!.setTitle(getString(R.string.confirm_set_up_password))
            }

            if (confirmPasswordDialog != null) {
                // The typed PIN is appended to the hint so the user can see what they are about to
                // confirm.
                confirmPasswordDialog!!.setAlertTxt(getString(R.string.confirm_set_up_password_hint) + (pin))
            }
            if (confirmPasswordDialog != null) {
                confirmPasswordDialog!!.setPositiveBtnTxt(getString(R.string.ok))
            }

            if (confirmPasswordDialog != null) {
                confirmPasswordDialog!!.setPositiveBtnClickListener {
                    confirmPasswordDialog?.dismiss()
                    // Order matters: the title and password are set before AC clears the field, so
                    // the next completed entry is handled as the confirmation.
                    binding?.txtTitle?.text = getString(R.string.reconfirm_password)
                    password = pin
                    binding?.acButton?.performClick()
                }
            }
            if (confirmPasswordDialog != null) confirmPasswordDialog!!.show()
        } else if (password != pin) {
            setAppPasswordError = AlertViewDialog(this@CalculatorPasswordActivity, R.style.AppCompatAlertDialogStyle)
            if (setAppPasswordError != null) {
                setAppPasswordError!!.setCancelable(false)
            }
            if (setAppPasswordError != null) {
                setAppPasswordError!!.setTitle(getString(R.string.set_up_password_error))
            }

            if (setAppPasswordError != null) {
                setAppPasswordError!!.setAlertTxt(getString(R.string.set_up_password_error_hint))
            }

            if (setAppPasswordError != null) {
                setAppPasswordError!!.setSingleBtn(true)
            }

            if (setAppPasswordError != null) {
                setAppPasswordError!!.setPositiveBtnTxt(getString(R.string.ok))
            }

            if (setAppPasswordError != null) {
                setAppPasswordError!!.setPositiveBtnClickListener { setAppPasswordError?.dismiss() }
            }

            if (setAppPasswordError != null) {
                setAppPasswordError!!.setNegativeBtnClickListener { setAppPasswordError?.dismiss() }
            }

            if (setAppPasswordError != null) {
                setAppPasswordError!!.show()
            }
        } else {
            // The PIN is saved before the success dialog appears, so it stays stored even if the
            // dialog is dismissed by onDestroy rather than by OK.
            this@CalculatorPasswordActivity.sessionmanager?.setPassword(pin)
            setPasswordSuccess = AlertViewDialog(this@CalculatorPasswordActivity, R.style.AppCompatAlertDialogStyle)
            if (setPasswordSuccess != null) {
                setPasswordSuccess!!.setCancelable(false)
            }
            if (setPasswordSuccess != null) {
                setPasswordSuccess!!.setTitle(getString(R.string.set_up_password_success))
            }

            if (setPasswordSuccess != null) {
                setPasswordSuccess!!.setAlertTxt(getString(R.string.set_up_password_success_hint))
            }

            if (setPasswordSuccess != null) {
                setPasswordSuccess!!.setSingleBtn(true)
            }

            if (setPasswordSuccess != null) {
                setPasswordSuccess!!.setPositiveBtnTxt(getString(R.string.ok))
            }

            if (setPasswordSuccess != null) {
                setPasswordSuccess!!.setPositiveBtnClickListener {
                    setPasswordSuccess?.dismiss()
                    // After a change, or when ComeFrom is set, the screen just closes; ComeFrom
                    // also records calculator as the lock type. Otherwise it navigates as after an
                    // unlock.
                    if (this@CalculatorPasswordActivity.intent.getBooleanExtra("is_change", false)) {
                        checkDialog()

                        finish()
                    } else {
                        if (isComeFrom) {
                            this@CalculatorPasswordActivity.sessionmanager?.saveString("locktype", "calculator")
                            checkDialog()

                            finish()
                        } else {
                            goToNextScreen()
                        }
                    }
                }
            }
            if (setPasswordSuccess != null) {
                setPasswordSuccess!!.show()
            }
        }
    }
    var set_isnull = false
     /**
      * When true, a successful unlock or setup only records the lock type and closes, with no
      * navigation.
      */
     var isComeFrom = false
    /**
     * Runs when percentage is pressed. For example, with 1234 stored, typing 1234 unlocks through
     * the expression check; an expression whose displayed result is exactly 1234 unlocks through
     * the result check.
     */
    fun checkResult() {
        val expression = binding?.expressionField?.text.toString()
        val result = binding?.expressionResult?.text.toString()
        if (expression.length == 0) {
            // With an empty expression, percentage acts as an ordinary key, so the screen behaves
            // like a plain calculator.
            addOperator(if (this@CalculatorPasswordActivity.sessionmanager?.getPassword()?.isEmpty()!!) getString(R.string.two) else getString(R.string.percentage))

        } else if (expression.length > 0) {
            if (expression == this@CalculatorPasswordActivity.sessionmanager?.getPassword()) {
                if (isComeFrom) {
                    this@CalculatorPasswordActivity.sessionmanager?.saveString("locktype", "calculator")
                    checkDialog()

                    finish()
                } else {
                    goToNextScreen()
                }
            } else {
                // Only reached when the expression text is not the password; the comparison uses
                // the last text shown by showResult.
                if (result == this@CalculatorPasswordActivity.sessionmanager?.getPassword()) {
                    Log.e("TAG", "checkResult: ")
                    if (isComeFrom) {
                        this@CalculatorPasswordActivity.sessionmanager?.saveString("locktype", "calculator")
                        checkDialog()
                        finish()
                    } else {
                        goToNextScreenAfterResult()
                    }
                } else {
                    // Nothing matched, so percentage is passed on as a normal operator and no sign
                    // of a failed unlock appears.
                    addOperator(if (this@CalculatorPasswordActivity.sessionmanager?.getPassword()?.length == 0) getString(R.string.two) else getString(R.string.percentage))

                }
            }
        }
    }


    /**
     * While no password is stored, several operator keys feed digit resources instead (comma and
     * plus give three, divide gives one, minus gives four, multiply gives two), because the PIN
     * field takes digits. These getPassword()!! calls throw if no password value exists.
     */
    override fun onClick(view: View) {
        when (view.id) {

            R.id.comma_button ->
                addOperator(if (this@CalculatorPasswordActivity.sessionmanager?.getPassword()!!.length == 0) getString(R.string.three) else getString(R.string.comma_expression))
            R.id.divide_button ->
                addOperator(if (this@CalculatorPasswordActivity.sessionmanager?.getPassword()!!.length == 0) getString(R.string.one) else getString(R.string.divide_operator))
            R.id.eight_button -> addOperator(getString(R.string.eight))
            // Equals always goes to the presenter, even while the PIN field is in use.
            R.id.equals_button -> mCalculatorPresenter?.onCalculateResult()
            R.id.five_button -> addOperator(getString(R.string.five))
            R.id.four_button -> addOperator(getString(R.string.four))
            R.id.imgBackspace -> {
                if (this@CalculatorPasswordActivity.intent.getBooleanExtra("is_change", false)) {
                    binding?.otpView?.setOTP("")
                } else if (this@CalculatorPasswordActivity.sessionmanager?.getPassword()?.isEmpty()!!) {
                    binding?.otpView?.setOTP("")
                } else {
                    mCalculatorPresenter?.onClearExpression()
                }
            }
            R.id.minus_button -> addOperator(if (this@CalculatorPasswordActivity.sessionmanager?.getPassword()!!.length == 0) getString(R.string.four) else getString(R.string.minus))
            R.id.multiply_button -> addOperator(if (this@CalculatorPasswordActivity.sessionmanager?.getPassword()!!.length == 0) getString(R.string.two) else getString(R.string.multiply_expression))
            R.id.nine_button -> addOperator(getString(R.string.nine))
            R.id.one_button -> addOperator(getString(R.string.one))
            // Percentage is the unlock key, so it goes to checkResult rather than to addOperator.
            R.id.percentage_button ->
            {
                Log.e("TAG", "onClick: percentage click " + binding?.expressionResult?.text)
                checkResult()

            }
            R.id.plus_button -> addOperator(if (this@CalculatorPasswordActivity.sessionmanager?.getPassword()!!.length == 0) getString(R.string.three) else getString(R.string.plus))
            R.id.seven_button -> addOperator(getString(R.string.seven))
            R.id.six_button -> addOperator(getString(R.string.six))
            R.id.three_button -> addOperator(getString(R.string.three))
            R.id.two_button -> addOperator(getString(R.string.two))
            R.id.value_switch_button -> mCalculatorPresenter?.onExpressionSignChange()
            R.id.zero_button -> addOperator(getString(R.string.zero))
            // In both PIN modes, AC empties the whole PIN field; in calculator mode it asks the
            // presenter to clear the expression.
            R.id.ac_button -> {
                if (this@CalculatorPasswordActivity.intent.getBooleanExtra("is_change", false)) {
                    binding?.otpView?.setOTP("")
                } else if (this@CalculatorPasswordActivity.sessionmanager?.getPassword()?.isEmpty()!!) {
                    binding?.otpView?.setOTP("")
                } else {
                    mCalculatorPresenter?.onClearExpression()
                }
            }
        }
    }

    /**
     * Dismisses dialogs first, then opens Notification when launched from a notification.
     * Otherwise it records the calculator lock type and opens the dashboard.
     */
    private fun goToNextScreen() {
        checkDialog()

        if (screenname != "") {
            val intent = Intent(this@CalculatorPasswordActivity, Notification::class.java)
            startActivity(intent)
            finish()
            mMyApp?.setCurrentActivity(null)
        } else {
            sessionmanager?.saveString("locktype", "calculator")
            // When the app has a current activity recorded, this screen only finishes without
            // opening the dashboard, and it clears that record.
            if (mMyApp?.getCurrentActivity() != null) {
                finish()

                mMyApp?.setCurrentActivity(null)
            } else {
                val intent = Intent(this@CalculatorPasswordActivity, DashboardActivity::class.java)
                startActivity(intent)
                finish()
            }

        }

    }

    /**
     * Same routing as goToNextScreen, used when the unlock matched the calculated result rather
     * than the typed expression.
     */
    private fun goToNextScreenAfterResult() {
        checkDialog()
        if (screenname != "") {
            val intent = Intent(this@CalculatorPasswordActivity, Notification::class.java)
            startActivity(intent)
            finish()
            mMyApp?.setCurrentActivity(null)
        } else if (screenname != "") {
            val intent = Intent(this@CalculatorPasswordActivity, Notification::class.java)
            startActivity(intent)
            finish()
            mMyApp?.setCurrentActivity(null)
        } else {
            sessionmanager?.saveString("locktype", "calculator")
            if (mMyApp?.getCurrentActivity() != null) {
                finish()

                mMyApp?.setCurrentActivity(null)
            } else {
                val intent = Intent(this@CalculatorPasswordActivity, DashboardActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }


    override fun showInvalidExpressionMessage() {
    }

    override fun showResult(result: String?) {
        // An "Error" result is not shown, so the field keeps the last valid result and checkResult
        // compares against that.
        if (!result.equals("Error")) {
            binding?.expressionResult?.text = result
        }
    }

    override fun updateCurrentExpression(expression: String?) {
        // The watcher then moves the caret to the end of the new text.
        binding?.expressionField?.setText(expression)
    }

    /**
     * The binding must exist before setContentView and before any listener is wired, since every
     * view access goes through it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityCalcBinding.inflate(LayoutInflater.from(this))

        setContentView(binding?.root)
        mCalculatorPresenter = CalculatorPresenter(this)
        // A missing extra leaves screenname empty, which selects the dashboard route after unlock.
        if (intent != null && intent.getStringExtra("from_notification") != null) {
            this.screenname = intent.getStringExtra("from_notification").toString()
            Log.e("TAG", "onCreate:cal from notification "+screenname )
        }else{
            Log.e("TAG", "onCreate:cal fresh run" )

        }


        if (this@CalculatorPasswordActivity.intent.hasExtra("ComeFrom")) {

            // Read only when present; otherwise isComeFrom stays false.
            isComeFrom = this@CalculatorPasswordActivity.intent.getBooleanExtra("ComeFrom", false)
            Log.e("TAG", "onCreate: $isComeFrom")
        }



        // Listeners are wired before Init, because Init may show the setup dialog and choose the
        // visible child right away.
        initViewClickListener()
        Init()
    }
}
