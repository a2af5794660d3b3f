package com.welteno.photovault.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.welteno.photovault.databinding.ActivityEditShareableNotesBinding
import com.welteno.photovault.utils.BaseActivity
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.util.Random

class EditShareableNotesActivity : BaseActivity() {

    val db = Firebase.firestore
    lateinit var binding: ActivityEditShareableNotesBinding

    var documentId = ""
    var invitationTableId = ""
    /**
     * nextInt(61) yields 0..60, so this is 20..80, fixed once per activity instance.
     */
    val random = Random().nextInt(61) + 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditShareableNotesBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }
}
