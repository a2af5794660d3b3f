/*
 * Lets the user pick a password type: one row opens CreatePinActivity and another opens
 * CalculatorPasswordActivity, each started with a change flag, while the back icon closes this
 * screen.
 */
package com.welteno.photovault.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.welteno.photovault.databinding.ActivityPasswordTypeBinding
import com.welteno.photovault.utils.BaseActivity

class PasswordTypeActivity : BaseActivity() {

    lateinit var activityPasswordTypeBinding: ActivityPasswordTypeBinding
    var set_isnull: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView and the listeners, because reading the lateinit binding
        // any earlier throws.
        activityPasswordTypeBinding = ActivityPasswordTypeBinding.inflate(LayoutInflater.from(this))
        setContentView(activityPasswordTypeBinding.root)
        activityPasswordTypeBinding.ivBack.setOnClickListener {
            finish()
        }

        activityPasswordTypeBinding.llPinCode.setOnClickListener {

            val i = Intent(this, CreatePinActivity::class.java)
            // The extra keys differ between the two rows ("isChange" here, "is_change" below), and
            // each must match the key its target activity reads.
            i.putExtra("isChange",true)
            startActivity(i)
        }

        activityPasswordTypeBinding.llCalculatorCode.setOnClickListener {
            val i = Intent(this, CalculatorPasswordActivity::class.java)
            i.putExtra("is_change",true)
            startActivity(i)
        }

    }
}
