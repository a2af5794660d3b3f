/*
 * Runs in one of two modes, chosen by whether the "IsForgotPassword" extra is present. In setup
 * mode, the user picks a question from the radio group and types an answer, both are saved to the
 * session with the lock type "pin", and the dashboard opens. In forgot mode, the stored question
 * is preselected, and the index and answer typed must both match the stored ones before
 * ForGotPasswordScreenActivity opens. A question is known only by its child position in the radio
 * group, so the order of the buttons in the layout is the stored key.
 */
package com.welteno.photovault.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup.OnCheckedChangeListener
import android.widget.Toast
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivitySecurityQuestionBinding
import com.welteno.photovault.utils.BaseActivity

class SecurityQuestionActivity : BaseActivity() {
    var arrayList: List<String> = ArrayList()
    /**
     * Set by the mere presence of the extra; its value is never read.
     */
    var isForGotPassword = false
    /**
     * Loaded only in forgot mode and compared on submit.
     */
    var PreviousselectedQuestionNumber = 0
    var PreviousselectedQuestionAnswer: String = ""
    lateinit var binding: ActivitySecurityQuestionBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecurityQuestionBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        if (intent.hasExtra("IsForgotPassword")) {
            isForGotPassword = true
        }

        setData()

    }
    fun setData() {
        binding.ivBack.setOnClickListener { view: View? -> finish() }
        // Each change saves the child index under "SecurityQuestionNo". The submit handler saves
        // under, and the forgot path reads from, the separate key "SecurityQuestion".
        binding.radioGroup.setOnCheckedChangeListener(OnCheckedChangeListener { group, checkedId ->
            val radioButton: View = binding.radioGroup.findViewById<View>(checkedId)
            val questionIndex: Int = binding.radioGroup.indexOfChild(radioButton)
            sessionmanager?.saveInteger("SecurityQuestionNo", questionIndex)
            Log.d("TAG", "setData: ====>$checkedId  $questionIndex")
        })
        if (isForGotPassword) {
            // A missing session falls back to question 0 and an empty answer.
            PreviousselectedQuestionNumber = sessionmanager?.getInteger("SecurityQuestion") ?: 0
            PreviousselectedQuestionAnswer = sessionmanager?.getString("SecurityAnswer") ?: ""
            // check() fires the change listener, so preselecting also writes "SecurityQuestionNo".
            // Every child must be a RadioButton, and the stored index must be within the child
            // count.
            binding.radioGroup.check((binding.radioGroup.getChildAt(PreviousselectedQuestionNumber) as RadioButton).id)
        } else {
            binding.radioGroup.check((binding.radioGroup.getChildAt(0) as RadioButton).id)
        }
        binding.btnSecurityQuestion.setOnClickListener { view: View? ->
            if (binding.txtbxSecurityQuestion.text.toString().length == 0) {
                    binding.txtbxSecurityQuestion.requestFocus()
                binding.txtbxSecurityQuestion.error = getString(R.string.answer)
                return@setOnClickListener
            }
            var selectedQuestion = 0
            // Finds the checked button by scanning positions, so the saved index matches what the
            // listener computes.
            for (i in 0 until binding.radioGroup.childCount) {
                val btn = binding.radioGroup.getChildAt(i) as RadioButton
                if (btn.isChecked) {
                    selectedQuestion = i
                }
            }
            if (isForGotPassword) {
                // The comparison is exact and case-sensitive: a stored "Paris" does not match
                // "paris".
                if (PreviousselectedQuestionNumber == selectedQuestion && PreviousselectedQuestionAnswer == binding.txtbxSecurityQuestion.text.toString()) {
                    startActivity(Intent(this, ForGotPasswordScreenActivity::class.java))
                    finish()
                } else {
                    Toast.makeText(this, "Your security answer is wrong", Toast.LENGTH_SHORT).show()
                }
            } else {
                Log.e("TAG", "setData: selectedQuestion$selectedQuestion")
                // The lock type, question and answer are all saved before the dashboard opens, and
                // finish removes this screen from the back stack.
                sessionmanager?.saveString("locktype", "pin")
                sessionmanager?.saveInteger("SecurityQuestion", selectedQuestion)
                sessionmanager?.saveString(
                    "SecurityAnswer",
                    binding.txtbxSecurityQuestion.text.toString()
                )
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            }
        }
    }
}
