/*
 * Logs a user in against a Firestore "users" collection. logIn queries for the trimmed name, then
 * keeps the first returned document whose "password" field equals the typed password. On a match
 * it stores the login flag, the document id and the name in the session, then closes. The sign-up
 * link opens Register. The top-level showPassword carries the same mask toggle as a reusable
 * function that takes any button and field.
 */
package com.welteno.photovault.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityLogInBinding
import com.welteno.photovault.utils.BaseActivity
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

class LogIn : BaseActivity() {
    lateinit var binding: ActivityLogInBinding
    val TAG = LogIn::class.simpleName
    /**
     * Obtained when the activity is constructed and used only by logIn.
     */
    val db = Firebase.firestore
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogInBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.showPassBtn.setOnClickListener { showPassword(binding.showPassBtn, binding.editPassword) }
        binding.tvSignup.setOnClickListener { startActivity(Intent(this, Register::class.java)) }
        binding.btnLogin.setOnClickListener { logIn() }
    }

    /** Finds the user by name and password; the session then holds who is logged in. */
    private fun logIn() {
        // The name is trimmed but the password is not, so spaces typed in the password count.
        val name = binding.editUserName.text.toString().trim()
        val password = binding.editPassword.text.toString()
        if (name.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please enter user name and password", Toast.LENGTH_SHORT).show()
            return
        }
        // The query filters on name only, and the password is matched on the device. If "ann" has
        // documents with passwords "x" and "y", typing "y" selects the second one.
        db.collection("users").whereEqualTo("name", name).get()
            .addOnSuccessListener { result ->
                val user = result.documents.firstOrNull { it["password"] == password }
                if (user == null) {
                    Toast.makeText(this, "Invalid user name or password", Toast.LENGTH_SHORT).show()
                } else {
                    // The document id becomes USER_ID, so later reads of the session refer to this
                    // Firestore document.
                    sessionmanager?.saveBoolean("IsLogin", true)
                    sessionmanager?.saveString("USER_ID", user.id)
                    sessionmanager?.saveString("USER_NAME", name)
                    finish()
                }
            }
    }
}

/** Shows or hides the password in [field], as [button]'s eye icon tells. */
fun showPassword(button: ImageView, field: EditText) {
    // getInstance returns a shared instance, so this tells whether the field is masked; a field
    // with any other method, or none, gets masked on the first tap.
    if (field.transformationMethod == PasswordTransformationMethod.getInstance()) {
        button.setImageResource(R.drawable.ic_visibility)
        field.transformationMethod = HideReturnsTransformationMethod.getInstance()
    } else {
        button.setImageResource(R.drawable.ic_visibility_off)
        field.transformationMethod = PasswordTransformationMethod.getInstance()
    }
}
