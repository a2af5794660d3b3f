/*
 * Runs a working calculator that doubles as a lock screen. Button taps become tokens for
 * CalculatorPresenter, which sends the edited expression and results back through the
 * CalculatorContract.View callbacks. A TextWatcher checks each new expression text against the
 * stored password, and a match ends this screen. Launch extras decide where a match leads:
 * "from_notification" opens Notification, "ComeFrom" just finishes, and otherwise the recorded
 * activity or the dashboard is used. The "allowBack" extra decides whether Back closes the screen
 * or moves the task to the background.
 */
package com.welteno.photovault.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.welteno.photovault.R
import com.welteno.photovault.calculator.contract.CalculatorContract
import com.welteno.photovault.calculator.presenter.CalculatorPresenter
import com.welteno.photovault.databinding.ActivityCalculatorBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common

class CalculatorActivity : BaseActivity(), CalculatorContract.View, View.OnClickListener {

    lateinit var binding: ActivityCalculatorBinding
    private var mCalculatorPresenter: CalculatorPresenter? = null
    /**
     * Holds the "from_notification" extra; any non-empty value sends a successful unlock to the
     * Notification screen.
     */
    var screenname: String = ""
    /**
     * Read from the "ComeFrom" extra; when true, a match saves the lock type and finishes without
     * starting any other screen.
     */
    var isComeFrom: Boolean = false
    private fun addOperator(operator: String) {
        mCalculatorPresenter?.onOperatorAdd(operator)
    }

    /**
     * Chooses the destination after the password matches: the notification target first, then a
     * recorded current activity, and the dashboard only when neither applies.
     */
    private fun goToNextScreen() {
        if (screenname != "") {
            startActivity(Intent(this, Notification::class.java))
            finish()
            // Clearing the record means a later unlock with no notification target takes the
            // dashboard branch unless an activity is recorded again.
            mMyApp?.setCurrentActivity(null)
        } else {
            sessionmanager?.saveString("locktype", "calculator")
            // With a recorded activity present, finishing is enough to leave this screen, and the
            // record is then cleared.
            if (mMyApp?.getCurrentActivity() != null) {
                finish()
                mMyApp?.setCurrentActivity(null)
            } else {
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Digits, operators, comma and percentage go to the presenter as string resources. Sign
     * change, clear and equals call their own presenter methods.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.one_button -> addOperator(getString(R.string.one))
            R.id.two_button -> addOperator(getString(R.string.two))
            R.id.three_button -> addOperator(getString(R.string.three))
            R.id.plus_button -> addOperator(getString(R.string.plus))
            R.id.four_button -> addOperator(getString(R.string.four))
            R.id.five_button -> addOperator(getString(R.string.five))
            R.id.six_button -> addOperator(getString(R.string.six))
            R.id.minus_button -> addOperator(getString(R.string.minus))
            R.id.seven_button -> addOperator(getString(R.string.seven))
            R.id.eight_button -> addOperator(getString(R.string.eight))
            R.id.nine_button -> addOperator(getString(R.string.nine))
            R.id.multiply_button -> addOperator(getString(R.string.multiply_expression))
            R.id.comma_button -> addOperator(getString(R.string.comma_expression))
            R.id.zero_button -> addOperator(getString(R.string.zero))
            R.id.divide_button -> addOperator(getString(R.string.divide_operator))
            R.id.value_switch_button -> mCalculatorPresenter?.onExpressionSignChange()
            R.id.imgBackspace -> mCalculatorPresenter?.onClearExpression()
            R.id.percentage_button -> addOperator(getString(R.string.percentage))
            R.id.ac_button -> mCalculatorPresenter?.onClearExpression()
            R.id.equals_button -> mCalculatorPresenter?.onCalculateResult()
        }
    }

    //Overriding Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalculatorBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Created before the listeners and the text watcher are attached, so every tap wired below
        // reaches a presenter.
        mCalculatorPresenter = CalculatorPresenter(this)
        // Hide the main layout after five seconds
        Handler(Looper.getMainLooper()).postDelayed({
            binding.mainlayout.visibility = View.GONE
        }, 5000)
        if (intent != null && intent.getStringExtra("from_notification") != null) {
            // The null check on the line above means toString() turns a real extra into the screen
            // name, not a null.
            screenname = intent.getStringExtra("from_notification").toString()
            Log.e("TAG", "onCreate:cal from notification $screenname")
        } else {
            Log.e("TAG", "onCreate:cal => fresh run")
        }
        if (intent != null && intent.hasExtra("ComeFrom"))
            isComeFrom = intent.getBooleanExtra("ComeFrom", false)
        if (isComeFrom)
            // The delayed runnable posted above still runs, so this made-visible layout is hidden
            // again about five seconds after creation.
            Common.visible(binding.mainlayout)
        initViewClickListener()
        init()
    }


    override fun onBackPressed() {
        // If "allowBack" is false, the activity stays alive in the background instead of
        // finishing. If the extra is missing or true, normal Back handling applies.
        if (intent.hasExtra("allowBack")) {
            if (intent.getBooleanExtra("allowBack", true))
                super.onBackPressed()
            else
                moveTaskToBack(true)
        } else
            super.onBackPressed()
    }

    override fun showResult(result: String?) {
        // An "Error" result leaves the previously shown result in place.
        if (result != "Error")
            binding.expressionResult.text = result
    }

    //Calculator View implementations

    override fun showInvalidExpressionMessage() {
    }

    override fun updateCurrentExpression(expression: String?) {
        // setText fires the TextWatcher in init(), so every presenter update is tested against the
        // saved password.
        binding.expressionField.setText(expression)
    }

    private fun init() {
        binding.expressionField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

                // Typing the saved password into the calculator unlocks the app
                val s = charSequence.toString()
                // The text must match the saved string exactly. With a saved value of "1234", the
                // texts "123" and "12345" do nothing, and "1234" unlocks. If sessionmanager is
                // null, the comparison is with null and never succeeds.
                if (s == sessionmanager?.getString("password")) {
                    if (isComeFrom) {
                        sessionmanager?.saveString(
                            "locktype",
                            "calculator"
                        )
                        finish()
                    } else {
                        goToNextScreen()
                    }
                }

            }

            override fun afterTextChanged(editable: Editable) {
                // Keeps the caret after the last character each time the presenter replaces the
                // text.
                binding.expressionField.setSelection(editable.toString().length)
            }
        })
    }

    /**
     * Each lambda forwards to onClick, so the id dispatch there is the only place that maps
     * buttons to actions.
     */
    private fun initViewClickListener() {
        binding.oneButton.setOnClickListener { v: View -> onClick(v) }
        binding.twoButton.setOnClickListener { v: View -> onClick(v) }
        binding.threeButton.setOnClickListener { v: View -> onClick(v) }
        binding.plusButton.setOnClickListener { v: View -> onClick(v) }
        binding.fourButton.setOnClickListener { v: View -> onClick(v) }
        binding.fiveButton.setOnClickListener { v: View -> onClick(v) }
        binding.sixButton.setOnClickListener { v: View -> onClick(v) }
        binding.minusButton.setOnClickListener { v: View -> onClick(v) }
        binding.sevenButton.setOnClickListener { v: View -> onClick(v) }
        binding.eightButton.setOnClickListener { v: View -> onClick(v) }
        binding.nineButton.setOnClickListener { v: View -> onClick(v) }
        binding.multiplyButton.setOnClickListener { v: View -> onClick(v) }
        binding.commaButton.setOnClickListener { v: View -> onClick(v) }
        binding.zeroButton.setOnClickListener { v: View -> onClick(v) }
        binding.divideButton.setOnClickListener { v: View -> onClick(v) }
        binding.valueSwitchButton.setOnClickListener { v: View -> onClick(v) }
        binding.percentageButton.setOnClickListener { v: View -> onClick(v) }
        binding.acButton.setOnClickListener { v: View -> onClick(v) }
        binding.equalsButton.setOnClickListener { v: View -> onClick(v) }
    }
}
