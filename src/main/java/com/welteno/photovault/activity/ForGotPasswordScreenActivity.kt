/*
 * Lets the user replace the stored PIN. Tapping Done runs Validation, which only checks that both
 * fields are filled. saveData then checks the length and that the two entries match, and on
 * success writes the new PIN to the session under "password" and closes the screen. Each eye
 * button switches its own field between masked and plain text. onCreate has to assign the binding
 * before initView, because every listener reads views through it.
 */
package com.welteno.photovault.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.widget.Toast
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityForGotPasswordScreenBinding
import com.welteno.photovault.utils.BaseActivity

class ForGotPasswordScreenActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityForGotPasswordScreenBinding

    /**
     * Stops at the first empty field, focusing it and setting its error, so at most one error
     * shows per tap; saveData runs only when this returns true.
     */
    private fun Validation(): Boolean {
        if (binding.editNewPin.text.toString().isEmpty()) {
            binding.editNewPin.requestFocus()
            binding.editNewPin.error = getString(R.string.enterconfirmpin)
            return false
        }
        if (binding.editConfrimPin.text.toString().isEmpty()) {
            binding.editConfrimPin.requestFocus()
            binding.editConfrimPin.error = getString(R.string.enterconfirmpin)
            return false
        }
        return true
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvDone.setOnClickListener {
            if (Validation()) {
                saveData()
            }
        }

        binding.showPassBtn1.setOnClickListener {
            // PasswordTransformationMethod.getInstance returns one shared instance, so this
            // comparison tells whether the field is currently masked; any other state, including
            // no method at all, falls to the masking branch.
            if (binding.editNewPin.transformationMethod
                == PasswordTransformationMethod.getInstance()
            ) { // show password
                binding.showPassBtn1.setImageResource(R.drawable.ic_visibility)
                binding.editNewPin.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else { // hide password
                binding.showPassBtn1.setImageResource(R.drawable.ic_visibility_off)
                binding.editNewPin.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        binding.showPassBtn2.setOnClickListener {
            // Same toggle as above, applied to the confirm field and its own button.
            if (binding.editConfrimPin.transformationMethod
                == PasswordTransformationMethod.getInstance()
            ) { // show password
                binding.showPassBtn2.setImageResource(R.drawable.ic_visibility)
                binding.editConfrimPin.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else { // hide password
                binding.showPassBtn2.setImageResource(R.drawable.ic_visibility_off)
                binding.editConfrimPin.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    private fun saveData() {


        val newPin = binding.editNewPin.text.toString()
        val confirmPin = binding.editConfrimPin.text.toString()
        // Only newPin's length is checked, and confirmPin must then equal it; "123456" twice is
        // saved, while "12345" twice still gets the length message.
        if (newPin.length == 6) {
            // ignoreCase is true, so entries that differ only in letter case count as a match;
            // digits are unaffected.
            if (newPin.equals(confirmPin, true)) {
                sessionmanager?.saveString("password", newPin)
                Toast.makeText(
                    this,
                    "Forgot password successfully",
                    Toast.LENGTH_SHORT
                ).show()
                // Hides the keyboard before finish so it does not stay up over the previous
                // screen.
                hideKeybord(binding.tvDone)
                finish()
            } else {
                Toast.makeText(this, getString(R.string.newoldnotmatch), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, getString(R.string.intercorrect_lenght), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForGotPasswordScreenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }
}
