/*
 * Shows a one-time consent screen before the app proceeds: nextScreen reads a flag from
 * sessionmanager and either wires the consent buttons or goes straight to SplashActivity.
 * Accepting stores the flag as true, so later visits skip the form.
 */
package com.welteno.photovault.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater

import com.welteno.photovault.databinding.ActivityConsentFormBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Constants

class ConsentFormActivity : BaseActivity()  {

    lateinit var binding: ActivityConsentFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsentFormBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        nextScreen()
    }
    private fun initView(){

        // Saves the flag before starting SplashActivity, so the next visit to this screen
        // redirects immediately.
        binding.btnAcceptContinue.setOnClickListener {

            sessionmanager?.saveBoolean(Constants.isConstenScreenDisplayed,true)

            val intent = Intent(this@ConsentFormActivity, SplashActivity::class.java)
            startActivity(intent)
        }



        binding.btnQuite.setOnClickListener {

            finish()
        }


        // Opens the privacy policy page with ACTION_VIEW in whichever app handles web links.
        binding.txtProvacyPolicy.setOnClickListener {
            startActivity(
                Intent(
                Intent.ACTION_VIEW,
                    Uri.parse("https://developers.google.com/assistant/console/policies/privacy-policy-guide")
            )
            )

        }


    }

    // Shows the consent form only while it has not been accepted yet; otherwise goes straight to the splash screen
    private fun nextScreen(){

        // The == false comparison means a null result, for example when sessionmanager is null,
        // takes the else branch and opens the splash screen.
        val isConsentDisplayed = this@ConsentFormActivity.sessionmanager?.getBoolean(Constants.isConstenScreenDisplayed)

        if (isConsentDisplayed==false){

            initView()

        }else{

            val intent = Intent(this@ConsentFormActivity, SplashActivity::class.java)
            startActivity(intent)
        }

    }
}
