/*
 * Shows a local text file named by the FilePath extra, with its name as a fixed title and its
 * content as the note body. Only when the role extra is "write" does the body stay editable and
 * Done stay visible. Done overwrites the file with the edited text and closes the screen, while
 * Back closes without saving.
 */
package com.welteno.photovault.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.welteno.photovault.databinding.ActivityEditShareableNotesBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.io.File
import java.util.Random

/**
 * The shared note that NotesFragment downloaded to "FilePath", titled by its file name. With the
 * role "write" its text can be edited and saved over that copy; otherwise it is read-only.
 */
class EditShareableNotesActivity : BaseActivity() {

    val db = Firebase.firestore
    lateinit var binding: ActivityEditShareableNotesBinding

    var documentId = ""
    var invitationTableId = ""
    /**
     * nextInt(61) yields 0 to 60, so this value ranges from 20 to 80.
     */
    val random = Random().nextInt(61) + 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditShareableNotesBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // getStringExtra returns null for a missing extra, and the !! then throws, so FilePath,
        // documentId and invitationTableId must all be supplied.
        val file = File(intent.getStringExtra("FilePath")!!)
        documentId = intent.getStringExtra("documentId")!!
        invitationTableId = intent.getStringExtra("invitationTableId")!!
        binding.etTitle.setText(file.nameWithoutExtension)
        binding.etTitle.isEnabled = false
        // If the file is missing, the note starts empty, and writeText creates the file when Done
        // is tapped.
        if (file.exists()) binding.etNote.setText(file.readText())
        // Any other role, including no role extra at all, makes the note read-only.
        if (intent.getStringExtra("role") != "write") {
            binding.etNote.isEnabled = false
            Common.gone(binding.tvDone)
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvDone.setOnClickListener {
            // writeText replaces the whole file as UTF-8 text.
            file.writeText(binding.etNote.text.toString())
            finish()
        }
    }
}
