/*
 * Lists the folders in the app's private "Document" directory as a two-column grid with ad rows
 * mixed in, and lets the user create, rename and delete those folders. getAllListofFolder rebuilds
 * arrayList from disk on create, on resume and after each create or delete; the adapter and the
 * grid's span lookup both read that same list by position. Taps from the toolbar and from the
 * adapter's callbacks go through loadAds first, which may show an interstitial before it runs the
 * action. Creating a folder needs all-files access on Android 11 and later, or the runtime
 * permissions on older versions, and both routes end in openAlbumDialog. A rename changes the
 * directory on disk, the list entry and the database paths together.
 */
package com.welteno.photovault.activity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.adapter.DocumentSuperFolderAdapter
import com.welteno.photovault.databinding.ActivityDocumentFolderLockerBinding
import com.welteno.photovault.databinding.DialogCreateAlbumBinding
import com.welteno.photovault.databinding.MenuBottomDialogBinding
import com.welteno.photovault.databinding.RenameDialogBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.SpacingItemDecoration
import com.welteno.photovault.utils.SqliteDatabase
import com.welteno.photovault.utils.changeDrawableColor
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener
import com.example.photovideolocker.model.SuperAlbum
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

import java.io.File

class DocumentFolderlistActivity : BaseActivity() {
    /**
     * Created in onCreate. onResume checks it for null so the list is never rebuilt before the
     * adapter exists.
     */
    var documentSuperFolderAdapter: DocumentSuperFolderAdapter? =
        null
    /**
     * Assigned in onCreate before the first getAllListofFolder, which reads a file count for each
     * folder from it.
     */
    lateinit var sqlDb: SqliteDatabase
    /**
     * Holds folder entries and ad placeholders in display order. The span lookup and the
     * callbacks' pos values index it, so its order must match the adapter's.
     */
    var arrayList = ArrayList<SuperAlbum>()
    val db = Firebase.firestore
    var docID: String = ""
    var updateNotification: ArrayList<String> = ArrayList()


    lateinit var binding: ActivityDocumentFolderLockerBinding
    /**
     * Destroyed in onPause when it is set.
     */
    var ad_view: AdView? = null


    /**
     * Runs after a denial. It acts only when the system reports that a rationale should be shown
     * for at least one of the three permissions, and then it explains and requests all three
     * again. Otherwise nothing happens.
     */
    private fun askAgainPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            (shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(
                WRITE_EXTERNAL_STORAGE
            ) || shouldShowRequestPermissionRationale(CAMERA))
        ) {
            showMessageOKCancel(
                "You need to allow access to the permissions"
            ) { dialog, which ->

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(
                        arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA),
                        PERMISSION_REQUEST_CODE
                    )
                }
            }
        }
    }

    /**
     * Cancel finishes the whole activity, not just the dialog, so declining the explanation leaves
     * this screen.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel") { dialog, which -> finish() }
            .create()
            .show()
    }

    /**
     * Deletes one path and then reloads the list from disk. Callers reach this only for folders
     * with no entries, and File.delete removes a directory only when it is empty. A false result
     * does not throw, so the reloaded list simply still shows the folder.
     */
    private fun deleteAlbumStorage(inputPath: String) {
        try {
            val file = File(inputPath)
            file.delete()
            getAllListofFolder()
        } catch (e: Exception) {
            Log.e("tag", e.message!!)
        }
    }

    /**
     * The folder goes under getFileStreamPath("Document") in the app's internal files area. mkdirs
     * also creates the Document parent the first time. The list is reloaded whether or not mkdirs
     * succeeded.
     */
    private fun createFolder(name: String) {
        val temppath = getFileStreamPath("Document")
        val folder = File(temppath, name)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        getAllListofFolder()
    }

    /**
     * Bottom-sheet menu for one folder. Because it is not cancelable, only its Delete, Rename and
     * Cancel buttons close it.
     */
    fun openItemMenu(title: String, superAlbum: SuperAlbum, pos: Int) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bottomSheetDialog.setCancelable(false)
        val bottomView: MenuBottomDialogBinding = MenuBottomDialogBinding.inflate(
            layoutInflater
        )

        bottomSheetDialog.setContentView(bottomView.root)

        bottomView.txtDelete.setOnClickListener {
            // Counts entries on disk. An entry with no file, or a path that cannot be listed,
            // counts as zero.
            val totalChild = superAlbum.file?.absolutePath?.let { it1 -> getCountFiles(it1) } ?: 0
            if (totalChild > 0) {
                Toast.makeText(
                    this,
                    getString(R.string.delete_directory_validation),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Only folders with no entries reach the confirmation dialog.
                superAlbum.file?.let { it1 -> it1.absolutePath?.let { it2 -> deletealbum(it2) } }
            }
            // The sheet closes in both branches, including after the "not empty" toast.
            bottomSheetDialog.dismiss()
        }

        bottomView.txtRename.setOnClickListener {
            updateDialog(title, superAlbum, pos)
            bottomSheetDialog.dismiss()
        }

        bottomView.txtCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Any false step short-circuits. The source and its parent must both exist before renameTo is
     * tried, and renameTo reports failure as false rather than throwing.
     */
    private fun rename(from: File, to: File): Boolean {
        return from.parentFile.exists() && from.exists() && from.renameTo(to)
    }


    /**
     * Rename dialog prefilled with the current title. pos indexes arrayList, which includes ad
     * placeholders, so it must be the adapter position and not a count of folders.
     */
    fun updateDialog(title: String, superAlbum: SuperAlbum, pos: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val binding: RenameDialogBinding = RenameDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        binding.edtalbum.setText(title)


        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnSave.setOnClickListener {
            // The blank check trims the text, but the untrimmed text becomes the new name, so "
            // Tax " keeps its spaces.
            if (binding.edtalbum.text.toString().trim().length > 0) {

                val oldFile: File? = superAlbum.file?.absoluteFile
                val newFolderPathName: String = binding.edtalbum.text.toString()
                // The new path is the parent plus the typed text, the name the list then shows:
                // renaming "Bills" to "Tax" gives parent/Tax.
                val newFolderPath =
                    File("${oldFile?.parent}/$newFolderPathName")

                // oldFile!! throws if the entry has no file. Ad placeholders are never given one.
                if (rename(oldFile!!, newFolderPath)) {
                    // The entry is patched in place instead of reloading from disk, so it keeps
                    // its position and ad slots do not shift.
                    arrayList[pos].file = newFolderPath
                    arrayList[pos].foldername = binding.edtalbum.text.toString()
                    documentSuperFolderAdapter!!.updateData(arrayList)
                    // Database rows stored under the old folder path are moved to the new path.
                    // This runs only after the disk rename succeeded, so disk and database change
                    // together.
                    sqlDb.updateFolderPath(
                        oldFile.absolutePath,
                        newFolderPath.absolutePath
                    )


                    Toast.makeText(this, "sucsess", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "some thing Wrong", Toast.LENGTH_SHORT).show()
                }
                // The dialog closes after success or failure. Only blank input leaves it open.
                dialog.dismiss()


            } else {
                Toast.makeText(this, "Please Enter album name", Toast.LENGTH_SHORT).show()
            }

        }


        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()
    }

    /**
     * Confirmation dialog in which only the positive button deletes. The buttons are recolored
     * inside apply after show(), because an AlertDialog's buttons exist only once it has been
     * shown.
     */
    fun deletealbum(absolutePath: String) {
        android.app.AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(resources.getString(R.string.confirm_delete))
            .setMessage(resources.getString(R.string.confirm_delete_album))
            .setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
                deleteAlbumStorage(absolutePath)
                dialog.dismiss()
            }
            .setNegativeButton(resources.getString(R.string.no)) { di, i -> }
            .setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(this, R.drawable.ic_delete),
                    ContextCompat.getColor(this, R.color.black)
                )
            )
            .show().apply {
                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
    }


    /**
     * Builds and shows a guide bubble that points at the add button, so binding must already be
     * set. Under the showOnce key "Documenthide" the library shows it a single time. All listener
     * callbacks are empty.
     */
    fun getAddFolderBubble(): BubbleShowCase {
        return BubbleShowCaseBuilder(this)
            .title("Document")
            .description(
                "Here you can create Album and store document"
            )
            .backgroundColor(Color.parseColor("#3EA1FF"))
            .textColor(Color.WHITE)
            .closeActionImage(ContextCompat.getDrawable(this, R.drawable.ic_close_)!!)
            .listener(object : BubbleShowCaseListener {

                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                }

                override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                }

                override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                }

                override fun onTargetLongClick(bubbleShowCase: BubbleShowCase) {
                }
            })
            .showOnce("Documenthide")
            .targetView(binding.tvAddImage)
            .show()
    }


    /**
     * Rebuilds the list from disk on every call and does not sort it. Plain files are skipped. i
     * counts only the folders already added, so an ad placeholder goes in before the 3rd, 5th, 7th
     * folder and so on. For example, five folders give F F Ad F F Ad F, which is seven entries.
     */
    fun getAllListofFolder() {
        arrayList.clear()
        var i = 0
        val temppath = getFileStreamPath("Document")

        // listFiles returns null before the Document directory first exists, and the list then
        // stays empty.
        temppath.listFiles()?.let {
            for (file in it) {
                if (file.isDirectory) {

                    // an ad slot after every two folders
                    if ((i % 2 == 0) && i != 0) {
                        arrayList.add(SuperAlbum().apply { this.isAds = true })

                    }
                    i++


                    val countOfFile = sqlDb.getCountOfFile(file.absolutePath)
                    arrayList.add(
                        SuperAlbum().apply {
                            this.file = file
                            this.foldername = file.name
                            this.childcount = countOfFile
                        }
                    )
                }
            }
        }
        // An empty list is not passed to the adapter. Instead the grid is hidden and the
        // empty-state view is shown.
        if (!arrayList.isEmpty()) {
            documentSuperFolderAdapter!!.updateData(arrayList)
            Common.visible(binding.recyclerview)
            Common.gone(binding.createdata)
        } else {
            Common.gone(binding.recyclerview)
            Common.visible(binding.createdata)
        }

    }


    /**
     * Counts every direct entry, files and subfolders alike. A path that is missing or is not a
     * directory gives 0.
     */
    fun getCountFiles(path: String): Int {
        val files = File(path).listFiles()
        return files?.count() ?: 0
    }

    /**
     * Checks the exact name under Document. A plain file with that name also counts as existing.
     */
    fun isExistFoldernameCheck(name: String): Boolean {
        val temppath = getFileStreamPath("Document")
        val folder = File(temppath, name)
        return folder.exists()
    }

    /**
     * Runs callback either right away or after an interstitial closes, using a counter kept in the
     * session. The counter is saved as adCounter + 1 right after showInterstitial returns, and the
     * close callback then resets it to 0. For example, with a threshold of 3 and a counter of 3,
     * it is stored as 4 and then as 0 when the ad closes. If ads are off, the device is offline or
     * there is no ID, the counter keeps rising past the threshold, so every later call checks
     * again.
     */
    fun loadAds(callback: () -> Unit) {
        val adCounter = sessionmanager?.run {
            getInteger(Constants.interstitialAdCounter)
        } ?: 0

        if (adCounter >= Constants.interstitialAdCounterValue) {
            if (BuildConfig.isLoadAds) {
                // A missing or empty "Interstitial" ID becomes "", which skips the ad.
                val adId =
                    if (sessionmanager?.getString("Interstitial").isNullOrEmpty()
                    ) "" else sessionmanager?.getString("Interstitial")
                if (Common.isConnectedToInternet(this) && !adId.isNullOrEmpty()) {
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
        sessionmanager?.saveInteger(Constants.interstitialAdCounter, adCounter + 1)
    }


    /**
     * Handles the return from the all-files-access settings screen, only when the result is
     * RESULT_OK. If access is still not granted, the settings screen opens again with the same
     * request code, so the prompt repeats until access is granted or the result is not OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PERMISSION_EXTERNAL_STORAGE && resultCode == RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    openAlbumDialog()
                } else {
                    try {
                        // Tries the settings page for this app first. If starting it throws, the
                        // general all-files-access page is opened instead.
                        val intent = Intent()
                        intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivityForResult(intent, PERMISSION_EXTERNAL_STORAGE)
                    } catch (e: java.lang.Exception) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                        startActivityForResult(intent, PERMISSION_EXTERNAL_STORAGE)
                    }
                }
            }
        }
    }

    /**
     * Setup order matters. binding must exist before the bubble targets tvAddImage, and sqlDb and
     * the adapter must both be set before the first getAllListofFolder, which uses them through
     * lateinit and !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentFolderLockerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)


        getAddFolderBubble()
        sqlDb = SqliteDatabase(this)


        binding.ivBack.setOnClickListener {
            loadAds {
                finish()
            }
        }

        // After loadAds, Android 11 and later need all-files access, and older versions go through
        // the runtime permission check. If access is missing, the answer arrives in
        // onActivityResult or onRequestPermissionsResult, and both call openAlbumDialog once
        // access is granted.
        binding.tvAddImage.setOnClickListener {
            loadAds {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        openAlbumDialog()
                    } else {
                        try {
                            val intent = Intent()
                            intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivityForResult(intent, PERMISSION_EXTERNAL_STORAGE)
                        } catch (e: java.lang.Exception) {
                            val intent = Intent()
                            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                            startActivityForResult(intent, PERMISSION_EXTERNAL_STORAGE)
                        }
                    }
                } else {
                    if (checkPermission()) {
                        openAlbumDialog()
                    } else {
                        requestPermission()
                    }
                }
            }
        }


        // Two columns. The span lookup gives ad rows both spans, so the grid reads F F, then a
        // full-width ad, then F F.
        val mLayoutManager = GridLayoutManager(this, 2)
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (arrayList[position].isAds) 2 else 1
            }
        }

        binding.recyclerview.layoutManager = mLayoutManager
        // Spacing for a two-column grid, with 15dp converted to pixels.
        binding.recyclerview.addItemDecoration(
            SpacingItemDecoration(
                2,
                Common.dpToPx(
                    this,
                    15
                ),
                true
            )
        )

        // Uses the native banner ID from the session when one is present, and passes the built-in
        // ID string otherwise.
        val hasNativeBannerId =
            !sessionmanager?.getString("NativeBanner")
                .isNullOrEmpty()

        documentSuperFolderAdapter =
            DocumentSuperFolderAdapter(
                this, if (hasNativeBannerId) sessionmanager?.getString("NativeBanner") ?: ""
                else "ca-app-pub-3940256099942544/2247696110", arrayList,
                object : DocumentSuperFolderAdapter.OnClickListener {

                    // Same rule as the menu's delete: a folder with any entry on disk cannot be
                    // deleted.
                    override fun inDelete(title: String, pos: Int, superAlbum: SuperAlbum) {
                        loadAds {
                            val totalChild =
                                superAlbum.file?.absolutePath?.let { it1 -> getCountFiles(it1) } ?: 0
                            if (totalChild > 0) {
                                Toast.makeText(
                                    this@DocumentFolderlistActivity,
                                    getString(R.string.delete_directory_validation),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                superAlbum.file?.let { it1 -> it1.absolutePath?.let { it2 -> deletealbum(it2) } }
                            }
                        }
                    }

                    override fun inUpdate(title: String, pos: Int, superAlbum: SuperAlbum) {
                        loadAds {
                            updateDialog(title, superAlbum, pos)
                        }
                    }

                    override fun onItemClick(obj: SuperAlbum?, pos: Int) {
                        loadAds {
                            val intent =
                                Intent(this@DocumentFolderlistActivity, DocumentLockdataActivity::class.java)
                            // DocumentLockdataActivity receives the folder's absolute path under
                            // the key "path". It is null if the entry or its file is null.
                            intent.putExtra("path", obj?.file?.absolutePath)
                            startActivity(intent)
                        }
                    }

                    override fun onItemLongClick(obj: SuperAlbum, pos: Int) {
                        loadAds {
                            // file!! assumes a folder entry. Ad placeholders have no file.
                            if (obj.file!!.absolutePath.let { getCountFiles(it) } > 0) {
                                Toast.makeText(
                                    this@DocumentFolderlistActivity,
                                    getString(R.string.delete_directory_validation),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                deletealbum(obj.file!!.absolutePath)
                            }
                        }
                    }

                    override fun onMoreClick(
                        title: String,
                        pos: Int,
                        superAlbum: SuperAlbum
                    ) {
                        loadAds {
                            openItemMenu(title, superAlbum, pos)
                        }
                    }
                })

        binding.recyclerview.adapter = documentSuperFolderAdapter
        getAllListofFolder()

    }


    /**
     * Destroys the banner, if there is one, and registers this activity as the current one with
     * mMyApp.
     */
    override fun onPause() {
        super.onPause()
        ad_view?.destroy()
        mMyApp?.setCurrentActivity(this)
    }

    /**
     * Reads the results by index in the order they were requested: read, write, camera. All three
     * must be granted to open the create dialog. Otherwise the rationale path in
     * askAgainPermission runs.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array, which the system can deliver when the request is interrupted,
            // is ignored.
            if (grantResults.isNotEmpty()) {
                val readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val cameraAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED
                if (readAccepted && writeAccepted && cameraAccepted) {
                    openAlbumDialog()
                } else {
                    Log.e("TAG", "Permission Denied, You cannot access Read State Permission Data.")
                    askAgainPermission()
                }
            }
        }
    }

    /**
     * Reloads on every resume, so folders and counts reflect changes made while this screen was
     * paused, for example in DocumentLockdataActivity.
     */
    override fun onResume() {
        super.onResume()
        if (documentSuperFolderAdapter != null) {
            getAllListofFolder()
        }

    }


    /**
     * Create dialog. It stays open on a blank or duplicate name and closes only after createFolder
     * has run.
     */
    fun openAlbumDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val binding: DialogCreateAlbumBinding = DialogCreateAlbumBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnCreate.setOnClickListener {
            Log.e("TAG", "openAlbumDialog: ${binding.edtalbum.text}")
            if (binding.edtalbum.text.toString().trim().length > 0) {
                // The existence check and createFolder both use the same untrimmed text, so the
                // name that is checked is the name that is created.
                if (isExistFoldernameCheck(binding.edtalbum.text.toString())) {
                    Toast.makeText(this, "Folder already exist", Toast.LENGTH_SHORT).show()

                } else {
                    createFolder(binding.edtalbum.text.toString())
                    dialog.dismiss()


                }
            } else {
                Toast.makeText(this, "Please Enter album name", Toast.LENGTH_SHORT).show()
            }

        }


        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()
    }
}
