/*
 * Shows the files directly inside one folder, whose path comes from the "path" intent extra, in a
 * three-column grid with a full-width ad row after every six files. Which files appear is decided
 * by status values kept per file in SqliteDatabase. onResume rebuilds the list through
 * getAllListofFolder, and every action that changes files or status calls it again. Each toolbar
 * tap except the title long press runs through loadAds, which advances a stored interstitial
 * counter and then runs the action, sometimes behind an ad. Deletes go through MediaStore, and a
 * SecurityException turns into a system consent screen whose answer comes back through
 * intentSenderLauncher. A per-folder PIN controls hiding: setting or confirming it hides the
 * checked files, and typing it after a long press on the title brings hidden files back into view.
 */
package com.welteno.photovault.activity

import android.Manifest
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Dialog
import android.app.RecoverableSecurityException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.anilokcun.uwmediapicker.UwMediaPicker
import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaModel
import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.adapter.SuperImageListAdapter
import com.welteno.photovault.databinding.ActivityPhotoVideoLockdataBinding
import com.welteno.photovault.databinding.DialogFolderLockBinding
import com.welteno.photovault.model.SuperPhotoList
import com.welteno.photovault.model.UriinnerModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.SpacingItemDecoration
import com.welteno.photovault.utils.SqliteDatabase
import com.welteno.photovault.utils.changeDrawableColor
import com.welteno.photovault.utils.scanGallery
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.google.android.gms.ads.AdView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PhotoVideoLockdataActivity : BaseActivity() {
    private lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Directory whose direct files fill the grid; it is also the key for this folder's PIN and
     * hide rows in sqlDb.
     */
    var path = ""
    /**
     * Last uri sent for deletion by the import or restore prompts. On Android 10 the consent
     * result deletes it again, because there the user's grant only allows a retry. A loop over
     * several paths keeps only the last one.
     */
    private var deletedImageUri: Uri? = null
    val TAG: String? = PhotoVideoLockdataActivity::class.simpleName
    var isFirstVisitPage: Boolean = false
    lateinit var bindind: ActivityPhotoVideoLockdataBinding
    lateinit var sqlDb: SqliteDatabase
    var superFolderAdapter: SuperImageListAdapter? = null
    /**
     * When true, the grid also lists hidden files. A correct PIN in openDialogForPinInput sets it,
     * and saveToDataBase clears it again.
     */
    var isFolderUnLock = false
    var hidePhotoDialog: Dialog? = null
    /**
     * Backing list for the grid, cleared and refilled in place by getAllListofFolder and then
     * handed to the adapter. The span lookup in setAdapter reads it by adapter position, so it
     * must hold the same rows as the adapter.
     */
    var arrayList : ArrayList<SuperPhotoList> = ArrayList()
    var ad_view: AdView? = null
    var poss: Int = 0

    val db: FirebaseFirestore = Firebase.firestore;
    var docID = ""
    val selectedImage: ArrayList<UriinnerModel> = ArrayList<UriinnerModel>()
    private val FCM_API = "https://fcm.googleapis.com/fcm/send"


    private val serverKey =
        "key=YOUR_FCM_SERVER_KEY"
    private val contentType = "application/json"
    var uri = ArrayList<Uri>()
    /**
     * A full-width ad row goes before every sixth file counted. With 14 files the rows are files
     * 1–6, an ad, files 7–12, an ad, then files 13–14.
     */
    val adsInterval = 6

    /**
     * Shared by every instance and kept after this screen closes. In this file
     * photoVideoLockCounter is only logged, and isDocumentShare is reset when the import-delete
     * prompt closes.
     */
    companion object {
        var isShare = false
        var photoVideoLockCounter = 4
        var isDocumentShare = false
        var isAddPhotoLockIronAdLoad = 1
    }

    /**
     * Order matters here. The binding must exist before initClickListener and setAdapter touch its
     * views, and sqlDb must exist before setAdapter hands it to the adapter. The list itself is
     * loaded in onResume, not here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindind = ActivityPhotoVideoLockdataBinding.inflate(LayoutInflater.from(this@PhotoVideoLockdataActivity));

        setContentView(bindind.root);
        sqlDb = SqliteDatabase(this@PhotoVideoLockdataActivity)

        // Without the extra, path stays empty.
        if (intent.hasExtra("path")) {
            path = intent.getStringExtra("path").toString()
        }
        initClickListener()
        setAdapter()

        // Receives the answer from the system delete-consent screen that
        // deletePhotoFromExternalStorage launches. Registration happens during onCreate, before
        // the activity starts, as the result API requires.
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The delete is repeated only on Android 10. There, consent just grants access;
                // from Android 11 on, createDeleteRequest removes the item itself once the user
                // agrees.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    deletedImageUri?.let { deletePhotoFromExternalStorage(it) }
                }
                Toast.makeText(this, "Photo deleted successfully", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Photo couldn't be deleted", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onPause() {
        super.onPause()
        mMyApp?.setCurrentActivity(this@PhotoVideoLockdataActivity)
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so an item trashed in a viewer leaves the grid.
        getAllListofFolder()
        preLoadingAd()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are read by index in the order read, write, camera, which is the order
        // checkPermissionAgain requests them in. All three must be granted before the picker
        // opens.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                val readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val cameraAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED
                if (readAccepted && writeAccepted && cameraAccepted) {
                    // perform action when allow permission success
                    openMediaPicker()
                } else {
                    Log.e(
                        "TAG",
                        "Permission Denied, You cannot access Read State Permission Data."
                    )
                    // A refusal leads to another prompt only if the system still allows a
                    // rationale; otherwise nothing more happens.
                    checkPermissionAgain()
                }
            }
        }
    }


    /**
     * Shows the rationale dialog when any of the three permissions can still be explained. OK asks
     * again with the same request code, so the answer comes back to onRequestPermissionsResult;
     * Cancel closes the screen.
     */
    private fun checkPermissionAgain() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (
                shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE) ||
                shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE) ||
                shouldShowRequestPermissionRationale(CAMERA)
            ) {
                showMessageOKCancel(
                    "You need to allow access to the permissions"
                ) { _, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                            arrayOf(
                                READ_EXTERNAL_STORAGE,
                                WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            ),
                            PERMISSION_REQUEST_CODE
                        )
                    }

                }
                return
            }
        }
    }

    // A name another file already holds in outputPath gets a "copy_" prefix, so neither is lost.
    fun copyFile(inputPath: String, name: String, outputPath: String) {
        // Streams the source in 1 KB chunks into the chosen name, then passes the new path to
        // scanGallery. Failures are only logged, and the caller gets no result.
        var `in`: InputStream?
        var out: OutputStream?
        try {
            //create output directory if it doesn't exist
            val dir = File(outputPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            var inputFile = name
            // Example: if a.jpg and copy_a.jpg both exist, the loop settles on copy_copy_a.jpg.
            while (File(dir, inputFile).exists()) inputFile = "copy_$inputFile"
            `in` = FileInputStream(inputPath)
            out = FileOutputStream("$outputPath/$inputFile")
            val buffer = ByteArray(1024)
            var read: Int
            while (`in`.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
            `in`.close()
            out.flush()
            out.close()
            scanGallery(this@PhotoVideoLockdataActivity, "$outputPath/$inputFile")

        } catch (fnfe1: FileNotFoundException) {
            Log.e("tag", fnfe1.message.toString())
        } catch (e: Exception) {
            Log.e("tag", e.message!!)
        }
    }

    /**
     * The file stays on disk. Its absolute path is passed to sqlDb.moveToTrashFile under the
     * "Images and videos" label. Exceptions are only logged, so the loop in deletePhoto goes on to
     * the next file.
     */
    private fun deleteFileInFolder(inputPath: File) {

        try {
            sqlDb.moveToTrashFile(inputPath.absolutePath, "Images and videos")
            Log.e(TAG, "deleteFileInFolder: path $inputPath")
        } catch (ex: Exception) {
            Log.e("tag", ex.message.toString())
        }
    }

    /**
     * Asks whether the originals of just-imported files should be deleted. The work runs in the
     * dismiss listener, which every way of closing the dialog reaches, and isDelete tells a Delete
     * press apart from Cancel or back.
     */
    fun deleteImportAlert(selectionResult : ArrayList<String>) {
        try {
            var isDelete = false
            var dialog = android.app.AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setTitle(getString(R.string.import_delete))
                .setMessage(getString(R.string.delete_msg))
                .setPositiveButton(
                    getString(R.string.delete)
                ) { dialog, _ ->
                    isDelete = true
                    dialog.dismiss()
                }
                .setNegativeButton(
                    getString(R.string.cancel),
                    { dialog, _ ->

                    }).setIcon(
                    changeDrawableColor(
                        ContextCompat.getDrawable(this, R.drawable.ic_delete),
                        ContextCompat.getColor(this, R.color.black)
                    )
                )
                .show()
            // getButton returns the buttons only after show() has run, so the colours are set
            // afterwards.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)

            dialog.setOnDismissListener {
                // This flag is cleared whichever way the dialog closed.
                isDocumentShare = false
                if (isDelete) {
                    for (i in selectionResult.indices) {
                        // Each path becomes a content uri under the package-name authority, so the
                        // delete goes through the content resolver. The plain path goes along for
                        // the scan fallback.
                        val uriOfFile = FileProvider.getUriForFile(
                            this,
                            packageName,
                            File(selectionResult[i])
                        )
                        deletePhotoFromExternalStorage(uriOfFile, selectionResult[i])
                        deletedImageUri = uriOfFile
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
    /**
     * After confirmation, every checked item that has a file is sent to the trash table. Then the
     * selection is cleared, the grid reloaded and the toolbar set back to its Select state. With
     * nothing checked, Yes only closes the dialog.
     */
    fun deletePhoto() {
        android.app.AlertDialog.Builder(
            this,
            R.style.AppCompatAlertDialogStyle
        )
            .setTitle(getString(R.string.confirm_delete))
            .setMessage(getString(R.string.confirm_trash_photo))
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, _ ->
                if (superFolderAdapter != null) {
                    if (superFolderAdapter!!.getCheckedItem().size > 0) {

                        Log.e(TAG, "deletePhoto:size " + superFolderAdapter?.getCheckedItem()?.size)
                        superFolderAdapter?.getCheckedItem()?.forEach {
                            val file= it.file ?: return@forEach
                            deleteFileInFolder(file)
                        }
                        superFolderAdapter?.clear()
                        superFolderAdapter?.showCheckBox()
                        getAllListofFolder()
                        Common.gone(bindind.ivDelete)
                        bindind.tvAselect.text = getString(R.string.select)
                    }
                }
                dialog.dismiss()
            }
            .setNegativeButton(
                getString(R.string.no),
                { dialog, _ ->

                }).setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(this, R.drawable.ic_delete),
                    ContextCompat.getColor(this, R.color.black)
                )
            )
            .show().apply {
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
    }
    /**
     * Tries a direct resolver delete first. A count of 0 means the uri matched no row, so the path
     * is scanned to get a media-store uri, which is then deleted and rescanned. A nonzero count
     * only rescans the path. A SecurityException becomes a system consent request, whose answer
     * arrives at intentSenderLauncher.
     */
    fun deletePhotoFromExternalStorage(photoUri: Uri, path: String = "") {
        try {
            var count = contentResolver.delete(photoUri, null, null)
            Log.e(TAG, "deletePhotoFromExternalStorage: " + count)
            if (count == 0) {

                MediaScannerConnection.scanFile(
                    this@PhotoVideoLockdataActivity, arrayOf(
                        path
                    ), null
                ) { path, uri ->
                    if (uri != null) {

                        contentResolver.delete(uri, null, null)
                        scanGallery(this@PhotoVideoLockdataActivity, path)

                    }
                }

            } else {
                scanGallery(this@PhotoVideoLockdataActivity, path)

            }
        } catch (e: SecurityException) {
            // From Android 11 on, a delete request can be built for any media uri. On Android 10,
            // only a RecoverableSecurityException carries a usable intent. Below that, or if the
            // cast fails, sender is null and the error is dropped.
            val intentSender = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    MediaStore.createDeleteRequest(
                        contentResolver,
                        listOf(
                            photoUri
                        )
                    ).intentSender
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    val recoverableSecurityException = e as? RecoverableSecurityException
                    recoverableSecurityException?.userAction?.actionIntent?.intentSender
                }
                else -> null
            }
            intentSender?.let { sender ->
                intentSenderLauncher.launch(
                    IntentSenderRequest.Builder(sender).build()
                )
            }

        }
    }
    /**
     * Delete prompt for restored files. Unlike the import prompt, it deletes straight from the
     * button, then refreshes the grid and hides the delete icon.
     */
    fun deleteRestoreAlert(selectionResult : ArrayList<String>) {
        android.app.AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.restore_delete))
            .setMessage(getString(R.string.restore_msg))
            .setPositiveButton(
                getString(R.string.delete)
            ) { dialog, _ ->

                for (i in selectionResult.indices) {

                    val uriOfFile = FileProvider.getUriForFile(
                        this,
                        packageName,
                        File(selectionResult[i])
                    )
                    deletePhotoFromExternalStorage(uriOfFile, selectionResult[i])
                    deletedImageUri = uriOfFile
                    // A path's rows are removed from both tables only if the file is gone right
                    // after the attempt. A delete still waiting on user consent leaves the file in
                    // place at this check, so its rows stay.
                    if (!File(selectionResult[i]).exists()) {
                        sqlDb.removeFromDatabase(selectionResult[i])
                        sqlDb.removeFromPhotoVideoTb(selectionResult[i])
                    }
                }

                superFolderAdapter?.clear()
                superFolderAdapter?.showCheckBox()
                getAllListofFolder()
                Common.gone(bindind.ivDelete)
                dialog.dismiss()


            }
            .setNegativeButton(
                getString(R.string.cancel),
                { dialog, _ ->

                }).setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(this, R.drawable.ic_delete),
                    ContextCompat.getColor(this, R.color.black)
                )
            ).show().apply {
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }

    }

    /**
     * Rebuilds arrayList from the direct children of path; directories are skipped. A missing or
     * unreadable folder gives listFiles null and so an empty grid. Each file's status pair comes
     * from sqlDb.checkHideStatus. A file with an empty status, or with a nonzero second value, is
     * not listed.
     */
    fun getAllListofFolder() {
        arrayList.clear()
        val f = File(path)
        val files = f.listFiles()
        var itrLoop = 0

        if (files != null) {
            for (value in files) {
                if (value.isFile) {
                    val fileStatus = sqlDb.checkHideStatus(value.absolutePath)

                    Log.e(TAG, "getAllListOfFolder: status ${fileStatus[0]}")
                    // The counter advances for every file, listed or not, so ad rows follow files
                    // seen rather than files shown.
                    if (itrLoop % adsInterval == 0 && itrLoop != 0) {
                        arrayList.add(SuperPhotoList().apply {
                            isAds = true
                        })
                    }
                    itrLoop++

                    if (fileStatus.isNotEmpty() && fileStatus[0] == 0 && fileStatus[1] == 0 && !isFolderUnLock) {
                        var model = SuperPhotoList()
                        model.file = value
                        model.foldername = value.name
                        model.Ischeck = false

                        model.hideStatus = 0
                        arrayList.add(model)

                    } else if (isFolderUnLock && fileStatus.isNotEmpty() && fileStatus[1] == 0) {
                        var model = SuperPhotoList()
                        model.file = value
                        model.foldername = value.name
                        model.Ischeck = false

                        model.hideStatus = fileStatus[0]
                        arrayList.add(model)
                    }


                }

            }
        }
        Log.e(TAG, "getAllListofFolder: " + Gson().toJson(arrayList))
        // With no rows, the grid and the slideshow button hide and the empty-folder message shows.
        // The adapter is updated only when there is something to show.
        if (arrayList.isNotEmpty()) {
            superFolderAdapter?.updateData(arrayList, isFolderUnLock)
            Common.visible(bindind.mainlayout)
            Common.gone(bindind.llCreateNewDataMsg)
            Common.visible(bindind.tvStartSlide)

        } else {
            Common.gone(bindind.tvStartSlide)
            Common.gone(bindind.mainlayout)
            Common.visible(bindind.llCreateNewDataMsg)
        }

    }

    /**
     * The result reflects only the last checked item, because each pass overwrites message. The
     * test looks for jpg, jpeg or png anywhere in the absolute path, ignoring case. /v/a.PNG gives
     * "Sharing photo", /v/clip.mp4 gives "Sharing video", and with nothing checked the result
     * stays "Sharing file".
     */
    private fun getmessageforDialog(): String {

        var message = "Sharing file"
        for (i in 0 until superFolderAdapter!!.getCheckedItem().size) {

            val value = superFolderAdapter!!.getCheckedItem()[i].file!!.absolutePath
            message = if (value.contains(
                    "jpg",
                    ignoreCase = true
                ) || value.contains("jpeg", ignoreCase = true) || value.contains(
                    "png",
                    ignoreCase = true
                )
            )
                "Sharing photo"
            else
                "Sharing video"


        }
        return message

    }

    /**
     * Every action except the title long press goes through loadAds, so each tap also advances the
     * interstitial counter.
     */
    private fun initClickListener() {

        bindind.tvStartSlide.setOnClickListener {
            loadAds(OpenSlideShowAction(this))
        }
        bindind.ivBack.setOnClickListener {
            loadAds(FinishActivityAction(this))
        }
        bindind.ivDelete.setOnClickListener {
            loadAds(DeletePhotoAction(this))
        }
        // The selection is checked inside the callback, so even a tap with nothing selected counts
        // toward the ad interval.
        bindind.fabDownload.setOnClickListener {
            loadAds {
                if (superFolderAdapter != null)
                    if (superFolderAdapter!!.getCheckedItem().size > 0) {
                        CopySelectedAction(this)()
                    } else {
                        openAlertDialog(getString(R.string.please_select_something))
                    }

            }
        }

        bindind.tvAselect.setOnClickListener {
            loadAds(ShowCheckboxAction(this))
        }

        bindind.tvAddImage.setOnClickListener {
            loadAds(OpenImagePickAction(this))
        }
        bindind.faHideIcon.setOnClickListener {
            loadAds(HidePhotoPasswordAction(this))
        }
        // A long press on the title opens the unlock dialog. With no PIN stored for path, only a
        // toast shows. Returning true consumes the press.
        bindind.txtTitle.setOnLongClickListener {
            val tempPass = sqlDb.checkPassWordIsSet(path)
            if (tempPass.isEmpty()) {
                Toast.makeText(this, "No PIN set", Toast.LENGTH_SHORT).show()
            } else {
                openDialogForPinInput(tempPass)
            }

            true
        }

    }

    /**
     * Copies inputPath to outputPath/inputFile on the calling thread, overwriting any file of that
     * name, unlike copyFile. Follow-up work then goes to MoveFileTask. Returns true once the copy
     * is written and false if anything throws; isDelete and id are passed on only to MoveFileTask.
     */
    fun moveFile(
        inputPath: String, inputFile: String, outputPath: String, isDelete: Boolean,
        id: Int, selectionResult : ArrayList<String>, pos :Int
    ): Boolean {
        try {
            val dir = File(outputPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            val `in` = FileInputStream(inputPath)
            val out = FileOutputStream("$outputPath/$inputFile")

            val buffer = ByteArray(1024)
            var read: Int

            while (`in`.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
            `in`.close()
            out.flush()
            out.close()

            // GlobalScope ties the task to no lifecycle, so it keeps running even if this screen
            // is destroyed.
            GlobalScope.launch {
                MoveFileTask(
                    isDelete,
                    inputPath,
                    this@PhotoVideoLockdataActivity,
                    outputPath,
                    inputFile,
                    id
                ).run()
            }
            // pos is this file's index in selectionResult, so the delete prompt opens once, after
            // the last file is copied. MoveFileTask runs on its own coroutine, so the prompt may
            // appear before it finishes.
            if (selectionResult.size - 1 == pos) {
                CoroutineScope(Dispatchers.Main).launch {
                    deleteImportAlert(selectionResult)
                }

            }
            // A false isDelete also reloads the grid, on the main dispatcher because
            // getAllListofFolder updates views.
            if (!isDelete)
                CoroutineScope(Dispatchers.Main).launch {
                    getAllListofFolder()
                }
            return true


        } catch (fnfe1: FileNotFoundException) {
            Log.e("tag", fnfe1.message.toString())
        } catch (e: Exception) {
            Log.e("tag", e.message.toString())
        }
        return false
    }

    /**
     * Shows the copying dialog, collects each picked item's mediaPath and hands the list to
     * MediaSelectedTask on the IO dispatcher. A null list is only logged.
     */
    fun onMediaSelected(selectedMediaList: List<UwMediaPickerMediaModel>?) {

        if (selectedMediaList != null) {
            showDialog(getString(R.string.copying))
            val selectedList = ArrayList<String>(selectedMediaList.size)
            for (imageModel in selectedMediaList) {
                selectedList.add(imageModel.mediaPath)
            }

            CoroutineScope(Dispatchers.IO).launch {
                MediaSelectedTask(selectedList,this@PhotoVideoLockdataActivity).run()
            }

        } else {
            Log.e(TAG, "onMediaSelected: Unexpected Error")
        }
    }


    /**
     * Compares the typed PIN with the stored one. A match unlocks the folder view, reloads the
     * grid and hides the keyboard before closing. Back can cancel this dialog.
     */
    private fun openDialogForPinInput(tempPass: String) {
        val dialog = Dialog(this)
        val createBinding = DialogFolderLockBinding.inflate(LayoutInflater.from(this));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(createBinding.root)
        dialog.setCancelable(true)
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        createBinding.txtTitle.text = "Enter PIN"
        createBinding.btSubmit.setOnClickListener {
            if (createBinding.etPassword.text.toString().isNotEmpty()) {
                if (tempPass == createBinding.etPassword.text?.toString()) {

                    isFolderUnLock = true
                    getAllListofFolder()
                    val imm: InputMethodManager =
                        dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                    dialog.dismiss()
                } else {
                    Toast.makeText(this, "PIN can not matched", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "Please enter PIN", Toast.LENGTH_SHORT).show()
            }
        }
        createBinding.btCancel.setOnClickListener {
            val imm: InputMethodManager =
                dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Has two modes, chosen once when the dialog opens. If checkIfFolderHide(path) is at most 0,
     * the user sets a new PIN in two steps; otherwise the stored PIN must be typed. Either success
     * goes through saveToDataBase, which hides the checked files. Back cannot close this dialog,
     * only Cancel can.
     */
    fun openHidePhotoPassword() {
        hidePhotoDialog = Dialog(this)
        val dialogBinding = DialogFolderLockBinding.inflate(LayoutInflater.from(this));
        hidePhotoDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        hidePhotoDialog?.setContentView(dialogBinding.root)
        hidePhotoDialog?.setCancelable(false)
        val window: Window? = hidePhotoDialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.btCancel.setOnClickListener {
            val imm: InputMethodManager =
                hidePhotoDialog?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            hidePhotoDialog?.dismiss()
        }
        val isFirstTime = if (sqlDb.checkIfFolderHide(path) <= 0) {
            dialogBinding.btSubmit.text = "Next"
            true
        } else {
            dialogBinding.btSubmit.text = "Submit"

            false
        }
        dialogBinding.btSubmit.setOnClickListener {
            if (isFirstTime) {
                // The button text is the step state: "Next" reveals the confirm field, and
                // "Submit" compares the two entries. An empty PIN is refused, as the long press on the
                // title takes an empty one for none set.
                if (dialogBinding.etPassword.text.isEmpty()) {
                    Toast.makeText(this, "Please enter PIN", Toast.LENGTH_SHORT).show()
                } else if (dialogBinding.btSubmit.text == "Next") {
                    dialogBinding.btSubmit.text = "Submit"
                    dialogBinding.loutPassword.visibility = View.GONE
                    dialogBinding.loutConfirmpassword.visibility = View.VISIBLE

                } else if (dialogBinding.etPassword.text.toString() == dialogBinding.etConfirmpassword.text.toString()) {
                    // The new PIN is saved and the checked files are hidden; then the one-time
                    // hint points the user to the title long press.
                    saveToDataBase(dialogBinding.etPassword.text.toString())
                    val imm: InputMethodManager =
                        hidePhotoDialog?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                    hidePhotoDialog?.dismiss()
                    getHidephotoBubble()
                } else {
                    Toast.makeText(this, "Confirm PIN not match", Toast.LENGTH_SHORT).show()
                }

            } else {
                // The stored PIN is read on each press. A match saves it again, which also hides
                // the current selection.
                val tempPass = sqlDb.checkPassWordIsSet(path)
                dialogBinding.txtTitle.text = "Enter PIN"
                if (tempPass == dialogBinding.etPassword.text?.toString()) {
                    saveToDataBase(dialogBinding.etPassword.text.toString())

                    hidePhotoDialog?.dismiss()

                } else {
                    if (tempPass.isEmpty())
                        Toast.makeText(this, "Please enter PIN", Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(this, "Wrong PIN", Toast.LENGTH_SHORT).show()
                }
            }
        }
        hidePhotoDialog?.show()
    }

    /**
     * From Android 11 on, the picker needs all-files access, which is requested through the
     * settings screen. Earlier versions use the runtime read, write and camera permissions.
     */
    fun openImageVideoPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                openMediaPicker()
            } else {
                requestExternalPermission()
            }
        } else if (checkPermission()) {
            openMediaPicker()
        } else {
            requestPermission()
        }
    }


    /**
     * Opens a 3-column image and video gallery allowing up to 8 items, without compression; the
     * choice returns through MediaPickerCallback.
     */
    private fun openMediaPicker() {
        UwMediaPicker
            .with(this)
            .setGalleryMode(UwMediaPicker.GalleryMode.ImageAndVideoGallery)
            .setGridColumnCount(3)
            .setMaxSelectableMediaCount(8)
            .setLightStatusBar(false)
            .enableImageCompression(false)
            .setCompressFormat(Bitmap.CompressFormat.JPEG)
            .launch(MediaPickerCallback(this))
    }

    /**
     * Only logs the shared counter; no ad is loaded here.
     */
    private fun preLoadingAd() {
        Log.e(
            TAG,
            "onResume:resume counter : countervalue ${photoVideoLockCounter}"
        )
    }

    /**
     * Cancel closes the whole screen, not just this dialog.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this@PhotoVideoLockdataActivity)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton(
                "Cancel"
            ) { _: DialogInterface?, _: Int -> finish() }
            .create()
            .show()
    }

    /**
     * Sets the file's hide status back to 0 and reloads the grid. A null file skips the update but
     * still reloads.
     */
    private fun unLockImageDialog(file : File?) {

        android.app.AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle("Unhide Image")
            .setMessage("Are you sure you want to unhide the file?")
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, _ ->

              file?.absolutePath?.let { sqlDb.updateHideStatus(0, it) }

                getAllListofFolder()
                dialog.dismiss()

            }
            .setNegativeButton(
                getString(R.string.no),
                { dialog, _ ->

                }).setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(this, R.drawable.ic_delete),
                    ContextCompat.getColor(this, R.color.black)
                )
            ).show().apply {
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
    }


    /**
     * Registered in the property initializer, which runs during construction and so before the
     * activity starts. An OK result on Android 11+ checks the grant again and either opens the
     * picker or sends the user back to settings.
     */
    var someActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager())
            // perform action when allow permission success
                openMediaPicker()
            else
                requestExternalPermission()

        }
    }

    /**
     * Opens the all-files-access settings screen for this package. If that launch throws, the
     * general all-files-access list opens instead. Both return to someActivityResultLauncher.
     */
    fun requestExternalPermission() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
            var uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            someActivityResultLauncher.launch(intent)
        } catch (ex: Exception) {
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
            someActivityResultLauncher.launch(intent)
        }
    }

    /**
     * Stores the PIN for path first. If that insert fails, the spinner stops, an error shows and
     * no file is touched. Otherwise each checked file gets hide status 1, and when the last index
     * is reached the spinner stops, the view locks and the grid reloads. Example: with 3 checked
     * items, that wrap-up runs at i = 2.
     */
    fun saveToDataBase(pin: String) {

        setProgressDialog("Please wait")
        if (!sqlDb.insertFolderPathWithPIN(path, pin)) {
            stopProgressDialog()
            openAlertDialog(getString(R.string.something_went_wrong))
            return
        }

        if (superFolderAdapter != null)
            if (superFolderAdapter!!.getCheckedItem().size > 0) {
                for (i in 0 until superFolderAdapter!!.getCheckedItem().size) {
                    superFolderAdapter!!.getCheckedItem()[i].file?.absolutePath?.let {
                        sqlDb.updateHideStatus(
                            1,
                            it
                        )

                        if (i == superFolderAdapter?.getCheckedItem()?.size!! - 1) {
                            stopProgressDialog()
                            isFolderUnLock = false
                            getAllListofFolder()
                        }
                    }
                }
            } else {
                // Nothing checked (a reload on return clears the ticks): the spinner still stops
                // and the folder locks again.
                stopProgressDialog()
                isFolderUnLock = false
                getAllListofFolder()
            }

    }

    /**
     * Builds the grid once. The native banner unit id comes from the session, with a fixed
     * fallback when none is stored, and three adapter callbacks are wired to this screen.
     */
    fun setAdapter() {

        val nativeBannerId =if(sessionmanager?.getString("NativeBanner").isNullOrEmpty()) "ca-app-pub-3940256099942544/2247696110" else sessionmanager?.getString("NativeBanner") ?: ""

        superFolderAdapter =
            SuperImageListAdapter(
                this@PhotoVideoLockdataActivity,
                sqlDb,
                nativeBannerId
            )
        val gridLayoutManager = GridLayoutManager(this@PhotoVideoLockdataActivity, 3)
        // Ad rows span all 3 columns and files take one cell each; the lookup reads arrayList by
        // adapter position.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (arrayList[position].isAds){
                    return 3;                 //Ads take up the full span
                }else{
                    return 1;                 //Images only take 1 space
                }
            }

        }
        bindind.recyclerview.layoutManager = gridLayoutManager
        // The 12 dp spacing is set for 3 columns, matching the grid's span count.
        bindind.recyclerview.addItemDecoration(
            SpacingItemDecoration(
                3,
                Common.dpToPx(this@PhotoVideoLockdataActivity, 12),
                true
            )
        )

        bindind.recyclerview.setHasFixedSize(true)
        bindind.recyclerview.adapter = superFolderAdapter
        // The delete and download buttons show only while at least one item is checked.
        superFolderAdapter?.onItemSelect = {
            if (it.size > 0) {
                Common.visible(bindind.ivDelete)
                Common.visible(bindind.fabDownload)

            } else {
                Common.gone(bindind.ivDelete)
                Common.gone(bindind.fabDownload)
            }
        }

        // Downloading a single item shows the copying dialog and runs CopyToDownloadsTask on the
        // IO dispatcher.
        superFolderAdapter?.onImgDownload = {
            showDialog(getString(R.string.copying))
            CoroutineScope(Dispatchers.IO).launch {
                CopyToDownloadsTask(it, this@PhotoVideoLockdataActivity).run()
            }
        }

        superFolderAdapter?.onUnLockImage = {
            unLockImageDialog(it);
        }


    }

    /**
     * Shows a hint bubble on the title that explains the long-press unlock. showOnce with the
     * "hidePhoto" key keeps it from showing again once it has been shown.
     */
    fun getHidephotoBubble(): BubbleShowCase {
        return BubbleShowCaseBuilder(this)
            .title("Unlock album file") //Any title for the bubble view
            .description("Long click to title and unlock the image")
            .backgroundColor(Color.parseColor("#3EA1FF"))
            .textColor(Color.WHITE) .closeActionImage(ContextCompat.getDrawable(this,R.drawable.ic_close_)!!).listener(HidephotoBubbleListener())
            .showOnce("hidePhoto")
            .targetView(bindind.txtTitle)
            .show()
    }

    /**
     * Runs callBack, sometimes behind an interstitial. The stored counter, 0 when there is no
     * session, is compared with Constants.interstitialAdCounterValue. Only when it is at or above
     * that value, ads are enabled in the build, the session holds a non-empty Interstitial id and
     * the device is online does showInterstitial get a LoadAdsCallback wrapping callBack. In every
     * other case callBack runs at once.
     */
    fun loadAds(callBack: () -> Unit) {


        val intervalCount = sessionmanager?.getInteger(Constants.interstitialAdCounter) ?: 0


        if (intervalCount >= Constants.interstitialAdCounterValue) {

            if (BuildConfig.isLoadAds) {
                val interstitial = if (sessionmanager?.getString("Interstitial")
                        .isNullOrEmpty()
                ) "" else sessionmanager?.getString("Interstitial")

                if (Common.isConnectedToInternet(this@PhotoVideoLockdataActivity)
                    && interstitial.isNullOrEmpty().not()
                ) {
                    showInterstitial(LoadAdsCallback(callBack, this))
                } else {
                    callBack()
                }
            } else {
                callBack()
            }

        } else {
            callBack()

        }

        // The counter grows on every call, whether or not an ad showed, and this method never
        // resets it. Example: a stored 2 against a threshold of 3 runs the action directly and
        // saves 3, so the next tap meets the threshold.
        sessionmanager?.saveInteger(Constants.interstitialAdCounter, intervalCount + 1)

    }



}
