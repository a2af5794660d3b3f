package com.welteno.photovault.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.welteno.photovault.databinding.ActivityRegisterBinding
import com.welteno.photovault.utils.BaseActivity
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

/**
 * Inflates its layout and nothing else; no input is read or saved here.
 */
class Register : BaseActivity() {
    val TAG = Register::class.simpleName
    lateinit var binding:ActivityRegisterBinding
    val db= Firebase.firestore
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityRegisterBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }


}
