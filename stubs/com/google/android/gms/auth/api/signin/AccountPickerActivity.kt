// A stand-in for Google sign-in's account screen (not rebuilt): the user types the e-mail of the account
// and confirms; the account is then signed in and handed back in the result.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class AccountPickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = EditText(this).apply {
            hint = "E-mail of your Google account"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val signIn = Button(this).apply { text = "Sign in" }
        signIn.setOnClickListener {
            val typed = email.text.toString().trim()
            if (typed.isEmpty()) return@setOnClickListener
            getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(EMAIL, typed).apply()
            setResult(RESULT_OK, Intent().putExtra(EMAIL, typed))
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(email)
            addView(signIn)
        })
    }
}
