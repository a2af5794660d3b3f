/*
 * Hub screen for Drive: it shows the signed-in Google account's email and opens the backup or
 * restore screens. Logout signs out through the client from buildGoogleSignInClient and closes
 * this screen once sign-out finishes.
 */
package com.welteno.photovault.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.welteno.photovault.databinding.ActivityDriveCloudBinding
import com.welteno.photovault.utils.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn

class DriveCloudActivity : BaseActivity() {

    private val TAG = "DriveActivity"

    lateinit var binding: ActivityDriveCloudBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDriveCloudBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            // With no signed-in account, the email view keeps its layout text.
            binding.tvLoginEmail.text = account.email
        }

        initView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.llDriveBackup.setOnClickListener {
            startActivity(Intent(this, DriveBackupActivity::class.java))
        }

        binding.llDriveRestore.setOnClickListener {
            startActivity(Intent(this, DriveRestoreActivity::class.java))
        }

        binding.tvLogout.setOnClickListener {
            // finish is called from the completion listener, so it runs whether sign-out succeeded
            // or failed.
            buildGoogleSignInClient().signOut().addOnCompleteListener(this) {
                finish()
            }
        }
    }
}
