/*
 * Shows a currency converter with two currency spinners, while the inputtype field is checked on
 * every change against the stored "password" string. On a full match, a screen opened with
 * "ComeFrom" saves "currency_converter" as the lock type and closes; otherwise goToNextScreen
 * decides where to go. The main layout is hidden five seconds after creation, and back handling
 * can move the task to the background instead of closing.
 */
package com.welteno.photovault.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.welteno.photovault.databinding.ActivityCurrencyConverterBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common

class CurrencyConverterActivity : BaseActivity(),
    AdapterView.OnItemSelectedListener {
    lateinit var activityCurrencyConverterBinding: ActivityCurrencyConverterBinding
    /**
     * Set from the "ComeFrom" extra; it shows the back button and main layout, and makes a match
     * save the lock type instead of navigating.
     */
    var isComeFrom:Boolean = false
    /**
     * Non-empty only when the "from_notification" extra was supplied.
     */
    var screenname: String =""

    private var list_of_items = arrayOf("USD", "EUR", "INR", "JPY", "GBP", "AUD", "CAD","CHF","CNY")

    private fun click() {
        activityCurrencyConverterBinding.ivBack.setOnClickListener { finish() }

        activityCurrencyConverterBinding.inputtype.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Compares the whole current text, so the match happens on the keystroke that
            // completes the password.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString() == sessionmanager?.getString("password")) {
                    if (isComeFrom) {
                        sessionmanager?.saveString("locktype", "currency_converter")
                        finish()
                    } else {
                        goToNextScreen()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }



    /**
     * A notification start opens Notification; otherwise the screen returns to a recorded current
     * activity if one exists, or opens DashboardActivity.
     */
    private fun goToNextScreen() {
        if(screenname!="")
        {
            val i= Intent(this, Notification::class.java)
            startActivity(i)
            finish()

            mMyApp?.setCurrentActivity(null)
        }
        else {
            // CreateNotesActivity records itself as current in onPause; clearing the record after
            // finishing keeps a later run from returning to it again.
            if (mMyApp?.getCurrentActivity()!=null) {
                finish()
                mMyApp?.setCurrentActivity(null)

            }
            else
            {
                val i = Intent(this, DashboardActivity::class.java)
                startActivity(i)
                finish()
            }
        }
    }

    private fun setData() {
        // Both spinners show the same nine currency codes in the same order.
        val fromAdapter = ArrayAdapter<Any?>(this, android.R.layout.simple_spinner_item, list_of_items)
        fromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        activityCurrencyConverterBinding.spinner1.setAdapter(fromAdapter)

        val toAdapter = ArrayAdapter<Any?>(this, android.R.layout.simple_spinner_item, list_of_items)
        toAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        activityCurrencyConverterBinding.spinner2.setAdapter(toAdapter)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * When "allowBack" is false, back sends the task to the background; when the extra is absent
     * or true, the screen closes normally.
     */
    override fun onBackPressed() {
        if(intent.hasExtra("allowBack"))
        {
            if(intent.getBooleanExtra("allowBack",true))
                super.onBackPressed()
            else
                moveTaskToBack( true )
        }
        else
            super.onBackPressed()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCurrencyConverterBinding= ActivityCurrencyConverterBinding.inflate(LayoutInflater.from(this))
        setContentView(activityCurrencyConverterBinding.root)
        isComeFrom = intent.getBooleanExtra("ComeFrom", false)

        // Runs even when isComeFrom made the layout visible, so it disappears after 5000 ms in
        // both cases.
        Handler().postDelayed({ activityCurrencyConverterBinding.mainlayout.setVisibility(View.GONE) }, 5000)


        if (isComeFrom) {
            Common.visible(activityCurrencyConverterBinding.ivBack)
            Common.visible(activityCurrencyConverterBinding.mainlayout)
        }
        if (intent != null && intent.getStringExtra("from_notification") != null) {
            screenname = intent.getStringExtra("from_notification")!!
            Log.e("TAG", "onCreate:pin from notification$screenname")
        } else {
            Log.e("TAG", "onCreate:pin fresh run")
        }

        click()
        setData()
    }
}
