/*
 * A registration form: the back arrow and the sign-in link both just close the screen, the eye
 * buttons toggle password visibility, and signUp checks the fields before writing to Firestore.
 */
package com.welteno.photovault.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityRegisterBinding
import com.welteno.photovault.model.User
import com.welteno.photovault.utils.BaseActivity
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

/**
 * Saves a new user under a generated id, which is also its _id (the sharing screens look users up
 * both ways), then goes back to log in.
 */
class Register : BaseActivity() {
    val TAG = Register::class.simpleName
    lateinit var binding:ActivityRegisterBinding
    val db= Firebase.firestore
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityRegisterBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSignin.setOnClickListener { finish() }
        binding.showPassBtn.setOnClickListener { showPassword(binding.showPassBtn, binding.editPassword) }
        binding.showRePassBtn.setOnClickListener { showPassword(binding.showRePassBtn, binding.editRePassword) }
        binding.btnSignup.setOnClickListener { signUp() }
    }

    private fun signUp() {
        // Name and email are trimmed but the password is not, so leading or trailing spaces count
        // in it and in the match with the repeated field.
        val name = binding.editUserName.text.toString().trim()
        val email = binding.editEmail.text.toString().trim()
        val password = binding.editPassword.text.toString()
        // The empty check runs before the mismatch check, so only one toast shows per tap.
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please fill in every field", Toast.LENGTH_SHORT).show()
        } else if (password != binding.editRePassword.text.toString()) {
            Toast.makeText(this, getString(R.string.set_up_password_error), Toast.LENGTH_SHORT).show()
        } else {
            // document() with no path only makes a new random id on the client; nothing is written
            // until set.
            val document = db.collection("users").document()
            val user = User(document.id, name, email)
            // The password comes straight from the form because it is not passed to User; token
            // and both limits take whatever User gives them.
            val map = hashMapOf<String, Any>(
                "_id" to user._id, "name" to user.name, "email" to user.email, "token" to user.token,
                "share_limit" to user.share_limit, "used_limit" to user.used_limit, "password" to password
            )
            // The screen closes only after a successful write. On failure the form stays open and
            // no message appears.
            document.set(map, SetOptions.merge()).addOnSuccessListener {
                Toast.makeText(this, "Registered, please log in", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

}
