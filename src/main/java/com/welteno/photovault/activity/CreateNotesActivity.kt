/*
 * Edits one text note that is stored as a file named after its title. onCreate fills the title and
 * body either from shared plain text or from the file named in EXTRA_NOTE_TITLE, and keeps those
 * values in `title` and `note` as the baseline. Done checks both fields, then saveFile skips
 * unchanged input, picks a free name when the title changes or is blank, and writes through
 * HelperUtils with the database. On a rename it also removes the old file. Delete asks for
 * confirmation before removing the file, and onRestart reloads the stored body as the baseline.
 */
package com.welteno.photovault.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityCreateNotesBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.changeDrawableColor
import com.welteno.photovault.utils.HelperUtils
import com.welteno.photovault.utils.SqliteDatabase

class CreateNotesActivity : BaseActivity() {
    lateinit var sqlDb: SqliteDatabase
    lateinit var activityCreateNotesBinding: ActivityCreateNotesBinding
    /**
     * File name (without extension) of the note being edited, or empty for a new or shared note;
     * saveFile sets it to the name it wrote.
     */
    var title: String?=null
    var note: String?=null
    var modified_date: String? = ""

    /**
     * Returns the name unchanged when no such note exists, otherwise appends " (i)" with the
     * smallest free i; e.g. with "Shop" and "Shop (1)" taken, "Shop" becomes "Shop (2)".
     */
    private fun newFileName(name: String): String {
         var name = name
        // A blank title falls back to the R.string.note text before the existence check.
        if (TextUtils.isEmpty(name)) name = getString(R.string.note)
        var exists = HelperUtils.fileExists(this, name)
        if (exists) {
            name += " ("
            var i = 1
            do {
                exists = HelperUtils.fileExists(this, name + i + ")")
                // The search also stops on a candidate equal to the current title, so a note
                // already named "Shop (1)" keeps that name instead of moving to a higher number.
                if (exists && this.title != name + i + ")") i++ else break
            } while (true)
            name += "$i)" // avoid duplications
        }
        return name
    }

         private fun saveFile() {
        // Spaces and control characters are trimmed from both ends, and slashes become spaces
        // because the title is used as a file name.
        var name = activityCreateNotesBinding.etTitle.text.toString().trim { it <= ' ' }.replace("/", " ")
        val text = activityCreateNotesBinding.etNote.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(text)) {
            return
        }
        // When nothing differs from the baseline, nothing is written and the screen stays open.
        if (name == title && text == note) {
            return
        }
        // With a null title the safe call yields null, which is not 0, so a shared note always
        // goes through newFileName; an unchanged title overwrites its own file.
        if (title?.compareTo(name)!=0 || TextUtils.isEmpty(name)) {
            name = newFileName(name) // pick a free file name
            activityCreateNotesBinding.etTitle.setText(name)
        }
        HelperUtils.writeFile(this, name, text, sqlDb)
        // The old file is deleted only after the text is written under the new name, and only when
        // the name actually changed.
        if (!TextUtils.isEmpty(title)) {
            if (name.compareTo(title!!) != 0) deleteFile(title + HelperUtils.TEXT_FILE_EXTENSION)
        }
        title = name
        finish()

    }

    /**
     * Confirms, then deletes the note file if it exists and closes the screen.
     */
    fun deleteItem(title: String) {
        val builder = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        builder.setTitle(getString(R.string.confirm_delete))
            .setMessage(
                getString(R.string.confirm_delete_text)
            )

            .setPositiveButton(getString(R.string.yes),
                { dialog, which ->

                    if (HelperUtils.fileExists(this, title))
                        deleteFile(title + HelperUtils.TEXT_FILE_EXTENSION)
                    // Runs this class's override, which bumps CreateNotesCounter before closing.
                    onBackPressed()
                    finish()
                    dialog.dismiss()
                })
            .setNegativeButton(getString(R.string.no),
                { dialog, which -> })

            .setIcon(
                changeDrawableColor(ContextCompat.getDrawable(this, R.drawable.ic_delete),
                    ContextCompat.getColor(this, R.color.black))
            ).show().apply {
                // The buttons exist only once the dialog is shown, so they are recoloured on the
                // result of show().
                this.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                this.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
    }

    fun intialization() {

        activityCreateNotesBinding.ivDelete.setOnClickListener {
            if(title!=null)
            {
                deleteItem(title!!)
            }
        }

        activityCreateNotesBinding.ivBack.setOnClickListener {
           finish()
        }
        activityCreateNotesBinding.tvDone.setOnClickListener {
            // Both fields must be non-empty as typed, untrimmed, so saveFile sees an empty title
            // only when it was all whitespace.
            if (activityCreateNotesBinding.etTitle.text.isEmpty() || activityCreateNotesBinding.etNote.text.isEmpty()) {
                Toast.makeText(this, getString(R.string.notes_validation), Toast.LENGTH_SHORT)
                    .show()
            } else {
                saveFile()
            }
        }

    }

    override fun onBackPressed() {
        CreateNotesCounter =CreateNotesCounter+1
        super.onBackPressed()
    }
    /**
     * Closes the screen, but waits for an interstitial to close first when ads are enabled, the
     * device is online and an "Interstitial" value is stored.
     */
    fun loadAds() {
        if (BuildConfig.isLoadAds) {
            var strInterstitial =
                sessionmanager?.getString("Interstitial")
            if (strInterstitial.isNullOrEmpty()) {
                strInterstitial =
                    ""
            } else {
                strInterstitial =
                    sessionmanager?.getString("Interstitial")
            }

            if ( Common.isConnectedToInternet(this)&& !strInterstitial.isNullOrEmpty())
            {
                showInterstitial(object : adCallbackInterface{
                    override fun onAdClosed() {
                        finish()
                    }

                })

            }
            else
            {
               finish()
            }
        } else {
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCreateNotesBinding = ActivityCreateNotesBinding.inflate(LayoutInflater.from(this))
        setContentView(activityCreateNotesBinding.root)

        sqlDb = SqliteDatabase(this)

        val action = intent.action
        val type = intent.type

        // Shared text becomes the body under an empty title, so saving always creates a new file.
        if (Intent.ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {

                val text_in = intent.getStringExtra(Intent.EXTRA_TEXT)

                activityCreateNotesBinding.etNote.setText(text_in)
                note = text_in

                title = ""
            }
        } else {

            title = intent.getStringExtra(EXTRA_NOTE_TITLE)

            // No title means a new note with empty baselines; otherwise the stored body is read
            // from the file of that name.
            if (title == null || TextUtils.isEmpty(title)) {
                title = ""
                note = ""
                activityCreateNotesBinding.etTitle.requestFocus()
                activityCreateNotesBinding.txtHeading.text = getString(R.string.new_note)
        } else {
                activityCreateNotesBinding.txtHeading.text = getString(R.string.edit_note)
                activityCreateNotesBinding.tvDone.text = getString(R.string.update)
                activityCreateNotesBinding.etTitle.setText(title)
                note = HelperUtils.readFile(this, title!!)
                activityCreateNotesBinding.etNote.setText(note)
                if (supportActionBar != null)
                    supportActionBar!!.setTitle(title)

                modified_date = intent.getStringExtra(MODIFIED_DATE)
                activityCreateNotesBinding.tvDate.setText(modified_date)
            }
        }
        intialization()
    }

    override fun onPause() {
        super.onPause()
        mMyApp?.setCurrentActivity(this@CreateNotesActivity)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRestart() {
        super.onRestart()
        // On return to the front, the baseline stays the note as stored, so edits made before
        // leaving still count as changes.
        if (!TextUtils.isEmpty(title)) note = HelperUtils.readFile(this, title!!)
        // Drops focus from whichever field held it before the screen was left.
        if (currentFocus != null) {
            currentFocus!!.clearFocus()
        }
    }

    companion object {
        /**
         * Starts at 4 and is raised by one on each back press or confirmed delete.
         */
        var CreateNotesCounter = 4
        var isCreateIronAdLoad = true
        val EXTRA_NOTE_TITLE = "EXTRA_NOTE_TITLE"
        val MODIFIED_DATE = "MODIFIED_DATE"

        /**
         * Builds the intent that opens an existing note by title and shows the given modified
         * date.
         */
        fun getStartIntent(context: Context?, title: String?,modifieddate:String): Intent? =
            Intent(context, CreateNotesActivity::class.java)
                .putExtra(EXTRA_NOTE_TITLE, title)
                .putExtra(MODIFIED_DATE,modifieddate)
    }
}
