/*
 * Shows the user's saved text notes in a list, where each note can be shared or deleted from a
 * bottom-sheet menu, and opens a screen for writing a new note. onCreate inflates the layout,
 * opens the SQLite helper and calls initialization, which builds the adapter; its callbacks send
 * trash clicks to deleteItem and menu clicks through loadAds to openItemMenu. onResume reloads the
 * note files each time the screen comes back, drops hidden ones using the database and inserts
 * placeholder entries before handing the list to the adapter. Back, add and menu actions go
 * through loadAds, which may show an interstitial first and runs the action afterwards.
 */
package com.welteno.photovault.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.adapter.NotesAdapter
import com.welteno.photovault.databinding.ActivityNotesListBinding
import com.welteno.photovault.databinding.NotesBottomSheetMenuBinding
import com.welteno.photovault.model.UriinnerModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.HelperUtils
import com.welteno.photovault.utils.SqliteDatabase
import com.welteno.photovault.utils.changeDrawableColor
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.io.File

class NotesListActivity : BaseActivity() {

    lateinit var activityNotesListBinding: ActivityNotesListBinding

    var permissiontype: String = ""

    /**
     * Companion fields are shared by every instance of this activity.
     */
    companion object {
        var isShare = false
    }

    var ad_view: AdView? = null
    var notesAdapter: NotesAdapter? = null


    var poss = 0

    var sharefileDialog: Dialog? = null

    /**
     * Created in onCreate before initialization runs, so it exists before any delete or onResume
     * uses it.
     */
    lateinit var sqlDb: SqliteDatabase

    var docID = ""

    val listfiles = ArrayList<File>()

    val db: FirebaseFirestore = Firebase.firestore

    var updateNotification: ArrayList<String> = ArrayList()

    var path = ""
    var name = ""
    private val FCM_API = "https://fcm.googleapis.com/fcm/send"

    private val serverKey =
        "key=" + "YOUR_FCM_SERVER_KEY"
    private val contentType = "application/json"

    var share_path = ""
    var share_name = ""

    val selectedImage = ArrayList<UriinnerModel>()

    /**
     * A new sheet is built on each call and cannot be cancelled by outside touch or back, so one
     * of its three buttons has to dismiss it. Share reads the note's contents by title and hands
     * the text to the system chooser.
     */
    fun openItemMenu(title: String, pos: Int, noteFile: File) {
        val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val sheetBinding = NotesBottomSheetMenuBinding.inflate(layoutInflater)
        dialog.setContentView(sheetBinding.root)

        sheetBinding.txtDelete.setOnClickListener {
            deleteItem(title, pos)
            dialog.dismiss()

        }

        sheetBinding.txtShare.setOnClickListener {
            ShareText(HelperUtils.readFile(this, title))

            dialog.dismiss()
        }

        sheetBinding.txtCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    fun ShareText(text: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(sendIntent, "Share Using"))
    }

    /**
     * Changes happen only after the user confirms. If the note file exists, it is recorded as
     * trashed under the "Notes" category using its full path (app files directory, then title,
     * then text extension), and the row at position is removed from the adapter. If the file is
     * missing, nothing changes, but the dialog still closes.
     */
    fun deleteItem(title: String, position: Int) {
        val alertDialog = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.confirm_delete))
            .setMessage(getString(R.string.confirm_trash_photo))
            .setPositiveButton(getString(R.string.yes)) { dialog, which ->
                if (HelperUtils.fileExists(this, title)) {
                    Log.e(
                        "TAG",
                        "fileExists: notefile delte" + this@NotesListActivity.filesDir.absolutePath + "/" + title + HelperUtils.TEXT_FILE_EXTENSION
                    )
                    sqlDb.moveToTrashFile(
                        this@NotesListActivity.filesDir.absolutePath + "/" + title + HelperUtils.TEXT_FILE_EXTENSION,
                        "Notes"
                    )
                    notesAdapter?.removeitem(position)
                }

                dialog.dismiss()

            }
            .setNegativeButton(getString(R.string.no)) { _, _ ->

            }
            .setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(this, R.drawable.ic_delete),
                    ContextCompat.getColor(this, R.color.black)
                )
            ).show()
        // getButton returns the buttons only after show(), so they are coloured after the dialog
        // is built and shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
    }

    fun initialization() {
        // Uses the stored native banner id when it is present and non-empty; otherwise it uses the
        // fixed fallback id.
        val nativeBanner =
            if (sessionmanager?.getString("NativeBanner")
                    .isNullOrEmpty()
            ) "ca-app-pub-3940256099942544/2247696110" else sessionmanager?.getString("NativeBanner") ?: ""

        val layoutManager = LinearLayoutManager(this)
        activityNotesListBinding.recyclerViewNotes.layoutManager = layoutManager
        // Trash icon clicks delete directly, while the more button goes through loadAds before the
        // menu opens.
        notesAdapter =
            NotesAdapter(this, nativeBanner, object : NotesAdapter.DeleteClick {
                override fun inDelete(title: String, position: Int) {
                    deleteItem(title, position)
                }

                override fun onMoreClick(title: String, pos: Int, file: File) {
                    loadAds {
                        openItemMenu(title, pos, file)
                    }
                }

            })
        activityNotesListBinding.recyclerViewNotes.adapter = notesAdapter

        activityNotesListBinding.ivBack.setOnClickListener {
            loadAds {
                finish()
            }
        }
        activityNotesListBinding.tvAddImage.setOnClickListener {
            loadAds {
                startActivity(
                    Intent(this, CreateNotesActivity::class.java)
                )
            }

        }


    }

    /**
     * Counts navigation actions in the session store. Take the stored counter as c. If c has
     * reached the threshold, ads are enabled in the build, the device is online and an
     * interstitial id is stored, the ad is shown and callback runs only when the ad closes, at
     * which point the counter is reset to 0. In every other case callback runs at once.
     */
    fun loadAds(callback: () -> Unit) {
        val intersitialAdCounter = sessionmanager?.getInteger(Constants.interstitialAdCounter) ?: 0
        if (intersitialAdCounter >= Constants.interstitialAdCounterValue) {
            if (BuildConfig.isLoadAds) {
                val interstitialId =
                    if (sessionmanager?.getString("Interstitial")
                            .isNullOrEmpty()
                    ) "" else sessionmanager?.getString("Interstitial")
                if (Common.isConnectedToInternet(this) && (!interstitialId.isNullOrEmpty())) {
                    showInterstitial(object : BaseActivity.adCallbackInterface {
                        override fun onAdClosed() {
                            callback()
                            sessionmanager?.saveInteger(Constants.interstitialAdCounter, 0)
                        }
                    })
                } else {
                    callback()
                }
            } else {
                callback()
            }
        } else {
            callback()
        }
        // Runs on every call, right after the branch above, so the counter becomes c + 1 even when
        // an ad was just shown. The close handler's reset to 0 applies once the ad is dismissed.
        sessionmanager?.saveInteger(Constants.interstitialAdCounter, intersitialAdCounter + 1)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityNotesListBinding = ActivityNotesListBinding.inflate(LayoutInflater.from(this))
        setContentView(activityNotesListBinding.root)


        sqlDb = SqliteDatabase(this)
        initialization()

    }

    override fun onPause() {
        super.onPause()
        ad_view?.destroy()
        // Registers this activity as the current one with the application object.
        mMyApp?.setCurrentActivity(this)

    }

    /**
     * Reloaded on every resume so that notes created or trashed on other screens show up when the
     * user returns.
     */
    override fun onResume() {
        super.onResume()
        val files: ArrayList<File> = HelperUtils.getFiles(this)
        if (files.isNotEmpty()) {
            val dummy_file = File("")
            val list = ArrayList<File>()
            var i = 0
            for (file in files) {
                // Index 1 of the returned status is read as the hide flag. Only notes that have a
                // status row and a flag of 0 are listed.
                val checkHideStatus = sqlDb.checkHideStatus(file.absolutePath)
                if (checkHideStatus.isNotEmpty() && checkHideStatus[1] == 0) {
                    // an empty placeholder entry goes before every third visible note
                    if (i % 3 == 0 && i != 0) {
                        // Example: seven visible notes a to g give a, b, c, placeholder, d, e, f,
                        // placeholder, g. The counter i counts only real notes, and the same
                        // placeholder object is reused each time.
                        list.add(dummy_file)
                    }
                    ++i
                    list.add(file)
                }
            }
            Log.e("TAG", "onResume: file size" + list.size)

            notesAdapter?.updateList(list)
            Common.visible(activityNotesListBinding.recyclerViewNotes)
            Common.gone(activityNotesListBinding.createdata)

        } else {
            // With no note files at all, the empty-state view replaces the list.
            Common.gone(activityNotesListBinding.recyclerViewNotes)
            Common.visible(activityNotesListBinding.createdata)

        }

    }
}
