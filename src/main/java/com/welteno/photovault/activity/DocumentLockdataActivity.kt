/*
 * Shows the documents in one vault folder, taken from the "path" extra, as a list, and lets the
 * user import, hide, unhide, trash, restore and download them. getAllListofFolder rebuilds the
 * shared arrayList from the folder's files and their hide status in SqliteDatabase, and
 * isFolderUnLock decides whether hidden files are listed. Most user actions go through loadAds,
 * which may show an interstitial before running the action. Imports go from the file picker
 * through onActivityResult to moveFile, which copies the bytes, records copies made into the
 * vault, and reloads the list on the main thread. Hiding needs a folder PIN, which
 * openHidePhotoPassword sets on first use and checks afterwards.
 */
package com.welteno.photovault.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.welteno.photovault.BuildConfig
import com.welteno.photovault.R
import com.welteno.photovault.adapter.DocumentListdapter
import com.welteno.photovault.databinding.ActivityDocumentLockdataBinding
import com.welteno.photovault.databinding.DialogFolderLockBinding
import com.welteno.photovault.model.UriinnerModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.SqliteDatabase
import com.welteno.photovault.utils.changeDrawableColor
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener
import com.example.photovideolocker.model.SuperDocumentList
import com.google.android.gms.ads.AdView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.utils.ContentUriUtils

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

class DocumentLockdataActivity : BaseActivity() {
    lateinit var binding : ActivityDocumentLockdataBinding
    /**
     * Folder whose files are listed; every reload, PIN lookup and import destination uses it, and
     * moveFile compares its output path against it.
     */
    var path: String = ""
    var superFolderAdapter: DocumentListdapter? = null
    /**
     * The same instance is handed to the adapter in onCreate and is refilled in place by
     * getAllListofFolder; besides documents it holds ad entries.
     */
    var arrayList: ArrayList<SuperDocumentList> = ArrayList()
    /**
     * getAllListofFolder appends every rebuilt list to it, and it is not cleared in this class.
     */
    var arrayListCopy: ArrayList<SuperDocumentList> = ArrayList()
    lateinit var sqlDb: SqliteDatabase
    var hidePhotoDialog: Dialog? = null
    var poss: Int=0
    var docID: String= ""
    /**
     * Request code that links the picker launches to the import branch of onActivityResult.
     */
    val OPEN_MEDIA_PICKER = 1
    /**
     * Set to true only by a correct PIN in openDialogForPinInput and reset to false by
     * saveToDataBase; while true, getAllListofFolder also lists hidden files.
     */
    var isFolderUnLock = false
    var ad_view: AdView? = null
    val TAG: String? = DocumentLockdataActivity::class.simpleName
    val db: FirebaseFirestore = Firebase.firestore
    val selectedImage: ArrayList<UriinnerModel> = ArrayList()
    private val FCM_API = "https://fcm.googleapis.com/fcm/send"
    private val serverKey = "key=YOUR_FCM_SERVER_KEY"
    private val contentType = "application/json"

    /**
     * Companion values are shared by every instance of this activity; of these, only
     * addDocumentLockCounter is read here, and only for logging.
     */
    companion object {
        var isAddDocumentLockIronAdLoad = 0
        var isDocumentShare = false
        var isShare = false
        var addDocumentLockCounter = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentLockdataBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Replaces the VM policy with one built with no detections, so no VM-wide StrictMode
        // checks stay active for the process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        sqlDb = SqliteDatabase(this@DocumentLockdataActivity)

        // Without the extra, path stays empty and the folder listing finds no files.
        if (intent.hasExtra("path")) {
            path = intent.getStringExtra("path").toString()
        }

        binding.recyclerview.setLayoutManager(LinearLayoutManager(this@DocumentLockdataActivity, LinearLayoutManager.VERTICAL, false))

        // The adapter gets the saved "NativeBanner" unit when one is stored and the fixed unit
        // string when the saved value is null or empty; it also receives arrayList itself, not a
        // copy.
        superFolderAdapter = DocumentListdapter(this@DocumentLockdataActivity, sessionmanager?.getString("NativeBanner").isNullOrEmpty().let { if (it) "ca-app-pub-3940256099942544/2247696110" else sessionmanager?.getString("NativeBanner") ?: "" }, arrayList, object : DocumentListdapter.PhotoSelection {
            override fun onItemSelect(arrayList1: ArrayList<SuperDocumentList>) {
                // The delete and download buttons are shown only while at least one row is
                // checked.
                if (arrayList1.size > 0) {
                    Common.visible(binding.ivDelete)
                    Common.visible(binding.fabDownload)
                } else {
                    Common.gone(binding.ivDelete)
                    Common.gone(binding.fabDownload)
                }
            }
            // Restores this one document: copied out to Download/Document, then offered for removal.
            override fun onMoreClick(title: String, pos: Int, superDocumentList: SuperDocumentList) {
                ShowCopyingAction(this@DocumentLockdataActivity, superDocumentList.getFile()).invoke()
            }

        })

        binding.recyclerview.setAdapter(superFolderAdapter)

        // A null file does nothing. Otherwise the name is the text after the last slash, so
        // /x/Docs/a.pdf becomes a.pdf, copied into Downloads/Imported Document and overwriting any
        // file of that name; because that folder is not path, moveFile records nothing in the
        // vault table.
        superFolderAdapter?.onDocDownload = {
            loadAds {
                if (it != null) {
                    val fileName = it.absolutePath
                        .substring(it.absolutePath.lastIndexOf('/') + 1)
                    val outputpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + "Imported Document"
                    // An empty list with pos 0 gives size - 1 = -1, which is not 0, so no delete
                    // prompt appears. isDelete = false makes the list reload after the copy.
                    moveFile(it.absolutePath, fileName, outputpath, false, 0, java.util.ArrayList(), 0)
                }
            }
        }

        // Unhiding a single file first asks for confirmation in unLockImageDialog.
        superFolderAdapter?.onUnLockImage = {
            loadAds {
                unLockImageDialog(it)
            }
        }

        // Runs after the adapter is set, because getAllListofFolder calls updateData on it with a
        // non-null assertion.
        getAllListofFolder()
        initClickListener()

    }

    /**
     * Each button hands its action object to loadAds, so any tap may show an interstitial first,
     * and each tap raises the ad counter.
     */
    private fun initClickListener() {
        binding.ivBack.setOnClickListener {
            loadAds(DocumentBackAction(this))
        }

        binding.ivDelete.setOnClickListener {
            loadAds(DeleteDocumentAction(this))
        }

        binding.tvAselect.setOnClickListener {
            loadAds(ShowDocumentCheckboxAction(this))
        }

        binding.faHideIcon.setOnClickListener {
            loadAds(HideDocumentPasswordAction(this))
        }

        binding.tvAddImage.setOnClickListener {
            loadAds(OpenDocumentPickAction(this))
        }

        // Restore: the checked files are copied out to Download/Document, then the user may
        // remove them from the vault.
        binding.fabDownload.setOnClickListener {
            loadAds(CopySelectedDocumentsAction(this))
        }

        // Returning true consumes the long press, so no ordinary click is delivered as well.
        binding.txtTitle.setOnLongClickListener {
            loadAds(AskDocumentPinAction(this))
            return@setOnLongClickListener true
        }

    }

    /**
     * An interstitial is tried only when the saved counter has reached
     * Constants.interstitialAdCounterValue, the build enables ads, the device is online and an
     * "Interstitial" unit is saved. In every other case the callback runs at once, before the
     * counter is saved. When an ad is tried, the callback is passed to DocumentLoadAdsCallback.
     */
    fun loadAds(callback: () -> Unit) {
        val adCounter = sessionmanager?.getInteger(Constants.interstitialAdCounter) ?: 0
        if (adCounter >= Constants.interstitialAdCounterValue) {
            if (BuildConfig.isLoadAds) {
                // A missing or empty saved unit becomes an empty string, and the null-or-empty
                // check below then skips the ad.
                val interstitialId = if (sessionmanager?.getString("Interstitial").isNullOrEmpty()) "" else sessionmanager?.getString("Interstitial")
                if (Common.isConnectedToInternet(this) && !interstitialId.isNullOrEmpty()) {
                    showInterstitial(DocumentLoadAdsCallback(callback, this))
                } else {
                    callback()
                }
            } else {
                callback()
            }
        } else {
            callback()
        }
        // Stores the value read on entry plus one, on every path, so every wrapped action counts
        // toward the next ad.
        sessionmanager?.saveInteger(Constants.interstitialAdCounter, adCounter + 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked URI that resolves to no file path is left out of the copy.
        if (requestCode == OPEN_MEDIA_PICKER && resultCode == RESULT_OK && data != null) {
            val list = ArrayList<String>()
            val uriList = ArrayList<Uri>()
            // Each URI is turned into a file path by ContentUriUtils.
            uriList.addAll(data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")!!)
            for (i in 0 until uriList.size) {
                ContentUriUtils.getFilePath(this, uriList[i])?.let { list.add(it) }
            }
            showDialog(getString(R.string.copying))
            // Copies run off the main thread; each file is recorded and the list reloaded.
            CoroutineScope(Dispatchers.IO).launch {
                OnActivityResultCopy(list, this@DocumentLockdataActivity).invokeSuspend()
            }
        } else if (requestCode == PERMISSION_EXTERNAL_STORAGE && resultCode == RESULT_OK
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Repeats the Android 11 and later branch of openDocumentPicker. A grant made in
            // settings opens the picker straight away, missing all-files access sends the user
            // back to settings, and access without checkPermission asks for the runtime
            // permission.
            if (Environment.isExternalStorageManager() && checkPermission()) {
                FilePickerBuilder.instance
                    .setMaxCount(7)
                    .setActivityTheme(R.style.LibAppTheme)
                    .pickFile(this@DocumentLockdataActivity, OPEN_MEDIA_PICKER)
            } else if (!Environment.isExternalStorageManager()) {
                // The per-app settings screen is tried first; if starting it throws, the general
                // all-files access screen is opened instead.
                try {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                    intent.data = Uri.fromParts("package", this.packageName, null)
                    startActivityForResult(intent, PERMISSION_EXTERNAL_STORAGE)
                } catch (e: Exception) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    startActivityForResult(intent, PERMISSION_EXTERNAL_STORAGE)
                }
            } else {
                requestPermission()
            }
        }
    }

    /**
     * On Android 11 and later the picker opens only with both all-files access and
     * checkPermission; earlier versions need only checkPermission. Each picker launch allows at
     * most seven files.
     */
    fun openDocumentPicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            //Android is 11 (R) or above
            if (Environment.isExternalStorageManager() && checkPermission()){
                //Manage External Storage Permission is granted
                FilePickerBuilder.instance
                    .setMaxCount(7)
                    .setActivityTheme(R.style.LibAppTheme)
                    .pickFile(this@DocumentLockdataActivity, OPEN_MEDIA_PICKER)
            }
            else{
                if (!Environment.isExternalStorageManager()){
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                        val uri = Uri.fromParts("package", this.packageName, null)
                        intent.data = uri
                        startActivityForResult(intent, PERMISSION_EXTERNAL_STORAGE)
                    }
                    catch (e: Exception){
                        val intent = Intent()
                        intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                        startActivityForResult(intent, PERMISSION_EXTERNAL_STORAGE)
                    }
                }
                else{
                    requestPermission()
                }
            }
        }
        else{
            if (checkPermission()){
                FilePickerBuilder.instance
                    .setMaxCount(7)
                    .setActivityTheme(R.style.LibAppTheme)
                    .pickFile(this@DocumentLockdataActivity, OPEN_MEDIA_PICKER)
            }
            else{
                requestPermission()
            }
        }
    }

    /**
     * Compares the typed text exactly with the pin argument. A match unlocks the folder view,
     * reloads the list so hidden files appear, and closes the keyboard and dialog. Empty input
     * gets its own toast and is never compared.
     */
    fun openDialogForPinInput(pin: String) {
        val dialog = Dialog(this@DocumentLockdataActivity)
        val dialogBinding: DialogFolderLockBinding = DialogFolderLockBinding.inflate(LayoutInflater.from(this@DocumentLockdataActivity))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.txtTitle.text = "Enter PIN"

        dialogBinding.btSubmit.setOnClickListener { view ->
            if (dialogBinding.etPassword.text.toString().isNotEmpty()) {
                if (pin == dialogBinding.etPassword.text.toString()) {
                    isFolderUnLock = true
                    getAllListofFolder()
                    (dialog.context
                        .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.windowToken, 0)
                    dialog.dismiss()
                } else {
                    Toast.makeText(this@DocumentLockdataActivity, "PIN can not matched", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@DocumentLockdataActivity, "Please enter PIN", Toast.LENGTH_SHORT).show()
            }
        }
        dialogBinding.btCancel.setOnClickListener { view ->
            (dialog.context
                .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Rebuilds arrayList from the regular files directly in path, skipping subdirectories. A path
     * that cannot be listed yields an empty list, and the call can be repeated because the list is
     * cleared first.
     */
    fun getAllListofFolder() {
        try {
            arrayList.clear()
            var totaldocument = 0
            for (file in File(path).listFiles() ?: emptyArray()) {
                if (file.isFile) {
                    // every third document is followed by an ad entry
                    if (totaldocument % 3 == 0 && totaldocument != 0) {
                        val model = SuperDocumentList()
                        model.setAds(true)
                        arrayList.add(model)
                    }
                    totaldocument++


                    val hidearr = sqlDb.checkHideStatus(file.absolutePath)
                    // A file with no database record, which gives an empty array, is never listed.
                    // While locked, only files with both flags 0 appear. While unlocked, any file
                    // with flag 1 at 0 appears, and flag 0, which updateHideStatus sets to 1 on
                    // hide and 0 on unhide, is passed on as its hide status.
                    if (hidearr.isNotEmpty() && hidearr[0] == 0 && hidearr[1] == 0 && !isFolderUnLock) {
                        val superfolders = SuperDocumentList()
                        superfolders.setSize(file.length())
                        superfolders.setFile(file)
                        superfolders.setFile_date(file.lastModified())
                        superfolders.setFilename(file.getName())
                        superfolders.setIscheck(false)
                        arrayList.add(superfolders)
                    } else if (isFolderUnLock && hidearr.isNotEmpty() && hidearr[1] == 0) {
                        val superfolders: SuperDocumentList = SuperDocumentList()
                        superfolders.setSize(file.length())
                        superfolders.setFile(file)
                        superfolders.setFile_date(file.lastModified())
                        superfolders.setFilename(file.getName())
                        superfolders.setIscheck(false)
                        superfolders.setHideStatus(hidearr[0])
                        arrayList.add(superfolders)
                    }
                }
            }

            arrayListCopy.addAll(arrayList)

            // A list holding only ad entries still counts as not empty and shows the RecyclerView.
            if (arrayList.isNotEmpty()) {
                superFolderAdapter!!.updateData(arrayList)
                Common.visible(binding.recyclerview)
                Common.gone(binding.createdata)
            } else {
                Common.gone(binding.recyclerview)
                Common.visible(binding.createdata)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts every entry, directories included, and returns 0 when the path cannot be listed.
     */
    fun getCountFiles(path: String): Int {
        return File(path).listFiles()?.size ?: 0
    }

    /**
     * Works in two modes, chosen by whether checkIfFolderHide finds a PIN row for path. On first
     * use, "Next" reveals the confirm field and "Submit" saves the PIN if both entries match.
     * Later, the entry must equal the stored PIN. The dialog is not cancelable, so only the Cancel
     * button closes it.
     */
    fun openHidePhotoPassword() {
        var isFirstTime: Boolean = false
        hidePhotoDialog = Dialog(this@DocumentLockdataActivity)
        val dialogBinding: DialogFolderLockBinding = DialogFolderLockBinding.inflate(LayoutInflater.from(this@DocumentLockdataActivity))
        hidePhotoDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        hidePhotoDialog?.setContentView(dialogBinding.getRoot())
        hidePhotoDialog?.setCancelable(false)

        hidePhotoDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.btCancel.setOnClickListener(View.OnClickListener { view ->
            (hidePhotoDialog?.context
                ?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
            hidePhotoDialog?.dismiss()
        })

        if (sqlDb.checkIfFolderHide(path) > 0) {
            dialogBinding.btSubmit.setText("Submit")
            isFirstTime = false
        } else {
            dialogBinding.btSubmit.setText("Next")
            isFirstTime = true
        }

        dialogBinding.btSubmit.setOnClickListener(View.OnClickListener { view ->
            if (isFirstTime) {
                // The step is read from the button's own text, so this check depends on the exact
                // "Next" string set above.
                if (dialogBinding.btSubmit.text == "Next") {
                    dialogBinding.btSubmit.setText("Submit")
                    dialogBinding.loutPassword.visibility = View.GONE
                    dialogBinding.loutConfirmpassword.visibility = View.VISIBLE
                } else {
                    if (dialogBinding.etPassword.getText().toString() == dialogBinding.etConfirmpassword.getText().toString()) {
                        saveToDataBase(dialogBinding.etPassword.getText().toString())
                        (hidePhotoDialog?.context
                            ?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(view.windowToken, 0)
                        hidePhotoDialog?.dismiss()
                        // After the first PIN is saved, a one-time tip points at the title, whose
                        // long press opens AskDocumentPinAction.
                        getHidedocumentBubble()
                    } else {
                        Toast.makeText(this@DocumentLockdataActivity, "Confirm PIN not match", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                var pin: String? = sqlDb.checkPassWordIsSet(path)
                dialogBinding.txtTitle.setText("Enter PIN")
                // String?.equals returns false for a null stored PIN, so the entry never matches
                // when none is set.
                if (pin.equals(dialogBinding.etPassword.getText().toString())) {
                    saveToDataBase(dialogBinding.etPassword.getText().toString())
                    hidePhotoDialog?.dismiss()
                } else {
                    Toast.makeText(this@DocumentLockdataActivity, "Wrong PIN", Toast.LENGTH_SHORT).show()
                }
            }
        })

        hidePhotoDialog?.show()
    }

    fun getHidedocumentBubble(): BubbleShowCase {
        return BubbleShowCaseBuilder(this)
            .title("Unlock document file")
            .description("Long click to title and unlock the documnet")
            .backgroundColor(Color.parseColor("#3EA1FF"))
            .textColor(Color.WHITE)
            .closeActionImage(ContextCompat.getDrawable(this, R.drawable.ic_close_)!!)
            .listener(HideDocumentBubbleListener())
            .showOnce("hideDocument")
            .targetView(binding.txtTitle)
            .show()
    }

    /**
     * Stores the folder PIN first; if that fails, the progress dialog is closed, an error is
     * shown, and nothing is marked hidden. Each checked item with a file is then given hide status
     * 1.
     */
    fun saveToDataBase(pin: String) {
        setProgressDialog("Please wait")
        if (!sqlDb.insertFolderPathWithPIN(path, pin)) {
            stopProgressDialog()
            openAlertDialog(getString(R.string.something_went_wrong))
            return
        }
        if (superFolderAdapter != null && superFolderAdapter!!.getCheckedItem().size > 0) {

            for (i in 0 until superFolderAdapter?.getCheckedItem()!!.size) {

                superFolderAdapter!!.getCheckedItem()[i].getFile()?.absolutePath?.let { absolutePath ->
                    sqlDb.updateHideStatus(1, absolutePath)

                    // Only the last checked item closes the progress dialog and reloads;
                    // isFolderUnLock is cleared first so the newly hidden files drop out of the
                    // list. If the last item has no file, neither step runs.
                    if (i == superFolderAdapter?.getCheckedItem()!!.size - 1) {
                        stopProgressDialog()
                        isFolderUnLock = false
                        getAllListofFolder()
                    }
                }
            }
        }
    }

    /**
     * Confirming sets the file's hide status to 0 and reloads the list; "No" only lets the dialog
     * close.
     */
    fun unLockImageDialog(file: File?) {
        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle("Unhide Image")
            .setMessage("Are you sure you want to unhide this document?")
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, buttonId ->
                file?.absolutePath?.let { sqlDb.updateHideStatus(0, it) }
                getAllListofFolder()
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.no)) { dialog, buttonId -> }
            .setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(
                        this@DocumentLockdataActivity,
                        R.drawable.ic_delete
                    ),
                    ContextCompat.getColor(this@DocumentLockdataActivity, R.color.black)
                )
            )
            .show().apply {
                // Button colours are set after show(), because AlertDialog creates its buttons
                // only when it is shown.
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
    }

    /**
     * On confirm, each checked file's path is passed to moveToTrashFile under the "Document"
     * category, and the list is then reloaded once. Nothing happens when no rows are checked.
     */
    fun deletePhoto() {
        AlertDialog.Builder(this@DocumentLockdataActivity, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.confirm_delete))
            .setMessage(getString(R.string.confirm_trash_photo))
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, buttonId ->
                if (superFolderAdapter != null) {
                    if (superFolderAdapter!!.getCheckedItem().size > 0) {
                        Log.e(
                            TAG,
                            "deletePhoto: " + superFolderAdapter!!.getCheckedItem().size
                        )
                        for (i in superFolderAdapter!!.getCheckedItem().indices) {
                            val absolutePath =
                                superFolderAdapter!!.getCheckedItem().get(i).getFile()!!
                                    .absolutePath
                            deleteFileinFolder(absolutePath)
                        }

                        getAllListofFolder()
                        if (superFolderAdapter!!.getCheckedItem().size > 0) {
                            binding.ivDelete.setVisibility(View.VISIBLE)
                        } else {
                            binding.ivDelete.setVisibility(View.VISIBLE)
                            superFolderAdapter!!.notifyDataSetChanged()
                            dialog.dismiss()
                        }
                    }
                }

            }
            .setNegativeButton(getString(R.string.no)) { dialog, buttonId -> }
            .setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(
                        this@DocumentLockdataActivity,
                        R.drawable.ic_delete
                    ),
                    ContextCompat.getColor(this@DocumentLockdataActivity, R.color.black)
                )
            )
            .show().apply {
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
    }

    /**
     * Any failure from the database call is logged, so one bad file does not stop the loop in
     * deletePhoto.
     */
    private fun deleteFileinFolder(inputfile: String) {

        try {
            sqlDb.moveToTrashFile(inputfile, "Document")
        } catch (e: Exception) {
            Log.e("tag", e.message!!)
        }
    }

    /**
     * Offered after an import to delete the picked originals. Every path is deleted and a
     * media-scan broadcast is sent for it whether or not the delete succeeded, so the media index
     * can drop the entry. Cancel keeps the originals.
     */
    fun deleteImportAlert(selectionResult: ArrayList<String>) {
        AlertDialog.Builder(this@DocumentLockdataActivity, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.import_delete))
            .setMessage(getString(R.string.delete_doc_msg))
            .setPositiveButton(
                getString(R.string.delete)
            ) { dialog, buttonId ->

                for (i in selectionResult.indices) {
                    File(selectionResult.get(i)).delete()
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    val f = File(selectionResult.get(i))
                    val contentUri = Uri.fromFile(f)
                    intent.setData(contentUri)
                    this@DocumentLockdataActivity.sendBroadcast(intent)
                }
                dialog.dismiss()

            }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { dialog, buttonId ->}
            .setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(
                        this@DocumentLockdataActivity,
                        R.drawable.ic_delete
                    ),
                    ContextCompat.getColor(this@DocumentLockdataActivity, R.color.black)
                )
            )
            .show().apply {
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
    }

    /**
     * Offered after a restore copy to remove the vault files. Database rows and the media scan are
     * handled only for files whose delete returned true, and the list is reloaded at the end.
     * Either button shows the same toast about the download folder.
     */
    fun deleteRestoreAlert(selectionResult: java.util.ArrayList<String>) {
        AlertDialog.Builder(this@DocumentLockdataActivity, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.restore_delete))
            .setMessage(getString(R.string.restore_doc_msg))
            .setPositiveButton(
                getString(R.string.delete)
            ) { dialog, buttonId ->
                for (i in selectionResult.indices) {
                    if (File(selectionResult.get(i)).delete()) {
                        sqlDb.removeFromDatabase(File(selectionResult.get(i)).absolutePath)
                        sqlDb.removeFromPhotoVideoTb(File(selectionResult.get(i)).absolutePath)
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        val f = File(selectionResult.get(i))
                        val contentUri = Uri.fromFile(f)
                        intent.setData(contentUri)
                        this@DocumentLockdataActivity.sendBroadcast(intent)
                    }
                }
                Toast.makeText(
                    this@DocumentLockdataActivity,
                    "Check restore document folder of download",
                    Toast.LENGTH_SHORT
                ).show()
                dialog.dismiss()
                getAllListofFolder()
            }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { dialog, buttonId -> Toast.makeText(
                this@DocumentLockdataActivity,
                "Check restore document folder of download",
                Toast.LENGTH_SHORT
            ).show() }
            .setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(
                        this@DocumentLockdataActivity,
                        R.drawable.ic_delete
                    ),
                    ContextCompat.getColor(this@DocumentLockdataActivity, R.color.black)
                )
            )
            .show().apply {
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
    }

    /**
     * Copies inputPath to outputPath/inputFile and overwrites any existing file of that name. The
     * source is not removed here; removal is left to deleteImportAlert. Returns whether the copy
     * was made.
     */
    fun moveFile(
        inputPath: String,
        inputFile: String,
        outputPath: String,
        isDelete: Boolean,
        id: Int,
        selectionResult: java.util.ArrayList<String>,
        pos: Int,
    ): Boolean {
        // Missing parent folders of outputPath are created before the copy.
        try {
            //create output directory if it doesn't exist
            val dir = File(outputPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }


            val `in` = FileInputStream(inputPath)
            val out = FileOutputStream(outputPath + "/" + inputFile)

            // Copies in 1024-byte chunks until read returns -1.
            val buffer = ByteArray(1024)
            var read: Int
            while (`in`.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
            `in`.close()


            out.flush()
            out.close()

            // The media scan for the new file is sent from a GlobalScope coroutine, so it is not
            // tied to this activity's lifecycle.
            GlobalScope.launch {
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.setData(Uri.fromFile(File(outputPath + "/" + inputFile)))
                sendBroadcast(intent)
            }
            // A copy into the vault is recorded in TBL_PhotoVideo; a download is not.
            if (outputPath == path) GlobalScope.launch(block = DocumentMoveFileTask(isDelete, inputPath, this, inputFile, outputPath, id))
            // The delete-originals prompt appears once, on the call whose pos is the last index.
            // Three picks with pos 0, 1 and 2 prompt only after pos 2.
            if (selectionResult.size - 1 == pos) {
                CoroutineScope(Dispatchers.Main).launch {
                    deleteImportAlert(selectionResult)
                }
            }
            // The list reloads on the main thread because the reload touches views.
            if (!isDelete) {
                CoroutineScope(Dispatchers.Main).launch {
                    getAllListofFolder()

                }

            }
            return true

        } catch (e: Exception) {
            Log.e("tag", e.message!!)
        }
        return false
    }

    /**
     * Deletes the file without checking the result, then reloads the list; because the reload
     * touches views, this must be called on the main thread.
     */
    private fun deleteAlbumStorage(inputPath: String) {
        try {
            // delete the original file
            File(inputPath).delete()
            getAllListofFolder()

        } catch (e: Exception) {
            Log.e("tag", e.message!!)
        }
    }


    /**
     * Same byte copy as moveFile, but the media scan is sent straight away and nothing follows it.
     * A name another file already holds in outputPath gets a "copy_" prefix, so neither is lost.
     */
    fun copyFile(inputPath: String, name: String, outputPath: String) {
        var `in`: InputStream?
        var out: OutputStream?
        try {
            //create output directory if it doesn't exist
            val dir = File(outputPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            var inputFile = name
            // If a.pdf already exists the name becomes copy_a.pdf, then copy_copy_a.pdf, and so on
            // until a free name is found.
            while (File(dir, inputFile).exists()) inputFile = "copy_$inputFile"
            `in` = FileInputStream(inputPath)
            out = FileOutputStream(outputPath + "/" + inputFile)

            val buffer = ByteArray(1024)
            var read: Int
            while (`in`.read(buffer).also { read = it } != -1) {
                out.write(buffer, 0, read)
            }
            `in`.close()
            `in` = null

            // write the output file
            out.flush()
            out.close()
            out = null

            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val f = File(outputPath + "/" + inputFile)
            val contentUri = Uri.fromFile(f)
            intent.setData(contentUri)
            sendBroadcast(intent)

        } catch (fnfe1: FileNotFoundException) {
            Log.e("tag", fnfe1.message.toString())
        } catch (e: Exception) {
            Log.e("tag", e.message!!)
        }
    }

    /**
     * Only logs the shared addDocumentLockCounter; no list reload happens on resume.
     */
    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResumedocument:resume " + addDocumentLockCounter.toString())

    }

    override fun onPause() {
        super.onPause()
        // keep the application's current activity updated
        mMyApp!!.setCurrentActivity(this)
    }

}
