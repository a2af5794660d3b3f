package com.welteno.photovault.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.welteno.photovault.databinding.ActivityLogInBinding
import com.welteno.photovault.utils.BaseActivity

class LogIn : BaseActivity() {
    lateinit var binding: ActivityLogInBinding
    val TAG = LogIn::class.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogInBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }
}
