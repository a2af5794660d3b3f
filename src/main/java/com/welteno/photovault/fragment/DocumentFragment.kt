/*
 * Lists the documents shared with the signed-in user through accepted "invitation" records in
 * Firestore, lets the user unlock, download and open them, and marks them deleted or restored.
 * initView stores the user id in docID, attaches the adapter and calls getMediaFromDb, which runs
 * a one-time query and also registers a snapshot listener; both pass their results to GetData,
 * which turns each invitation's "document" array into one-entry ShareablePhoto rows. Adapter taps
 * go to the password dialog, to DownloadFileFromURL (write into the app's "Download" folder, then
 * open a viewer), or to the chain deletePhoto → GotoUpdate → SendNotoficationToSender →
 * setNotificationData. The registration field keeps the listener so that onDestroyView can remove
 * it.
 */
package com.welteno.photovault.fragment

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welteno.photovault.R
import com.welteno.photovault.adapter.ShareableDocumentAdapter
import com.welteno.photovault.databinding.DialogInvitationPasswordBinding
import com.welteno.photovault.databinding.FragmentDocumentBinding
import com.welteno.photovault.documentViewr.DOCViewer
import com.welteno.photovault.documentViewr.TextViewer
import com.welteno.photovault.model.ShareablePhoto
import com.welteno.photovault.model.UriinnerModel
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.changeDrawableColor
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

import org.json.JSONException
import org.json.JSONObject

class DocumentFragment : BaseFragment() {

    /**
     * Set in onCreateView before initView runs, so every later use of the binding comes after
     * inflation.
     */
    var binding: FragmentDocumentBinding? = null
    /**
     * Each OpenPasswordDialog call replaces this reference, so CheckPassowrd dismisses the dialog
     * that was opened most recently.
     */
    var passwordDialog: Dialog? = null
    val db = Firebase.firestore
    /**
     * The current user's id, used as the "reciverId" filter in both invitation queries; it stays
     * empty until initView reads the session.
     */
    var docID: String = ""
    /**
     * Holds the snapshot listener from getMediaFromDb; onDestroyView removes it.
     */
    var registration: ListenerRegistration? = null


    private val FCM_API = "https://fcm.googleapis.com/fcm/send"
    private val serverKey =
        "key=YOUR_FCM_SERVER_KEY"
    private val contentType = "application/json"
    /**
     * Written by deletePhoto from the fetched invitation and read by SendNotoficationToSender;
     * once set, it keeps its value across later delete or restore calls.
     */
    var senderId=""

    /**
     * Row callbacks; a row's first document entry is its only entry, because GetData builds each
     * row with exactly one.
     */
    var adapter = ShareableDocumentAdapter(object : ShareableDocumentAdapter.OnItemClick {

        // An empty stored password downloads the file straight away; a password is asked for only
        // when delete_status is 0, so a protected row with any other status ignores the tap.
        override fun OnLockClick(data: ShareablePhoto, position: Int) {
            if (data.password == "") {
                if (Common.isConnectedToInternet(requireActivity())) {
                    // When permission is missing it is only requested, and the user has to tap
                    // again after granting it.
                    if (checkPermission()) {
                        DownloadFileFromURL().execute(
                            data.document?.get(0)?.uri,
                            data.document?.get(0)?.filename
                        )
                    } else {
                        requestPermission()
                    }
                } else {
                    Toast.makeText(
                        requireActivity(),
                        context?.resources?.getString(R.string.check_network),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (data.document?.get(0)?.delete_status == 0) {
                OpenPasswordDialog(data, position)
            }
        }

        // Deletion goes through a confirmation dialog first and then writes status 1.
        override fun onDeleteClick(data: ShareablePhoto, position: Int) {
            if (Common.isConnectedToInternet(requireActivity())) {
                deleteAlert(data)
            } else {
                Toast.makeText(
                    requireActivity(),
                    context?.resources?.getString(R.string.check_network),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Restore has no confirmation and writes status 0 for the same entry.
        override fun onRestoredClick(data: ShareablePhoto) {
            if (Common.isConnectedToInternet(activity!!)) {
                deletePhoto(data, 0, "Restore document")
            } else {
                Toast.makeText(
                    requireActivity(),
                    context?.resources?.getString(R.string.check_network),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The same download path as an unlocked lock tap, with no password check.
        override fun onClick(data: ShareablePhoto) {
            if (Common.isConnectedToInternet(requireActivity())) {
                if (checkPermission()) {
                    DownloadFileFromURL().execute(
                        data.document?.get(0)?.uri,
                        data.document?.get(0)?.filename
                    )
                } else {
                    requestPermission()
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    context?.resources?.getString(R.string.check_network),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    })


    /**
     * The dialog is not cancelable, so only the Cancel button or a matching password closes it.
     */
    private fun OpenPasswordDialog(data: ShareablePhoto, position: Int) {
        passwordDialog = Dialog(requireActivity())

        val sendInvitationBinding = DialogInvitationPasswordBinding.inflate(
            LayoutInflater.from(activity)
        )
        passwordDialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(sendInvitationBinding.root)
            setCancelable(false)
        }

        sendInvitationBinding.btSubmit.setOnClickListener {
            val enterPassword = sendInvitationBinding.etPassword.text
            // Empty input is ignored without a message.
            if (enterPassword.isNotEmpty()) {
                CheckPassowrd(enterPassword.toString(), position, data.password)
            }
        }

        sendInvitationBinding.btCancel.setOnClickListener {
            passwordDialog?.dismiss()
        }

        val window = passwordDialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        passwordDialog?.show()
    }

    /**
     * Compares plain strings; on a match the adapter reveals the row at position. A null stored
     * password never equals the non-empty input, so it always fails.
     */
    private fun CheckPassowrd(
        enteredpassword: String,
        position: Int,
        dbPassword: String?
    ) {
        if (enteredpassword == dbPassword) {
            adapter.visibleDocumentPosition(position)
            passwordDialog?.dismiss()
        } else {
            Toast.makeText(activity, "Invalid password", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Takes [url, filename] as its arguments. The result travels through downloadUrl and not
     * through the return value: it holds the absolute output path on success and is reset to "" on
     * any exception, which onPostExecute reads.
     */
    inner class DownloadFileFromURL : AsyncTask<String?, String?, String?>() {
        var downloadUrl = ""
        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the UI thread before the background work; onPostExecute stops the dialog.
            setProgressDialog("Download document")
        }

        override fun doInBackground(vararg f_url: String?): String? {
            var count: Int
            try {
                Log.e(ContentValues.TAG, "doInBackground: file downlaod" + f_url[0] + " " + f_url[1])
                val url = URL(f_url[0])
                // This connection is opened only to read contentLength; the bytes come from a
                // second stream opened with url.openStream().
                val connection = url.openConnection()
                connection.connect()
                val lenghtOfFile = connection.contentLength
                val input: InputStream = BufferedInputStream(url.openStream(), 8192)
                // Set before anything is written; if a later step throws, the catch clears it, so
                // onPostExecute reports a failure.
                downloadUrl =
                    File(activity?.getFileStreamPath("Download"), f_url[1]).absolutePath

                val path =
                    activity?.getFileStreamPath("Download")?.absolutePath

                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The file name comes from the Firestore entry and is joined to the folder path.
                val outfile = File(path, f_url[1])
                // A name such as "../x" resolves outside the folder, so it is rejected; the throw
                // lands in the catch below and the user sees "Download failed".
                if (!isInsideFolder(file, outfile)) {
                    input.close()
                    throw IllegalArgumentException("Invalid file name: " + f_url[1])
                }
                val output: OutputStream = FileOutputStream(outfile)
                Log.e(
                    ContentValues.TAG,
                    "doInBackground: url" + Environment.getExternalStorageDirectory() + "/" + f_url[1]
                )
                val data = ByteArray(1024)
                var total: Long = 0
                // Reads up to 1024 bytes per pass; count is the number actually read, and -1 marks
                // the end of the stream.
                while (input.read(data).also { count = it } != -1) {
                    total += count.toLong()
                    // Percentage so far: with 2048 of 8192 bytes read, 2048*100/8192 = 25.
                    publishProgress("" + ((total * 100 / lenghtOfFile).toInt()))
                    output.write(data, 0, count)
                }
                output.flush()
                output.close()
                input.close()
            } catch (e: Exception) {
                Log.e("downlaod Error: ", e.toString())
                downloadUrl = ""
            }
            return null
        }

        /**
         * Canonical paths resolve ".." and links. Adding the separator stops "/x/Download" from
         * matching a sibling such as "/x/Downloads/f", because "/x/Download/" is not a prefix of
         * it.
         */
        private fun isInsideFolder(folder: File, target: File): Boolean {
            val base = folder.canonicalPath + File.separator
            return target.canonicalPath.startsWith(base)
        }


        /**
         * The file_url argument is always null here; the outcome is read from downloadUrl.
         */
        override fun onPostExecute(file_url: String?) {
            stopProgressDialog()
            // If the fragment is no longer attached, no toast is shown and no viewer is started.
            if (activity == null) return
            if (downloadUrl == "") {
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show()
                return
            }
            Toast.makeText(
                activity,
                "Download file successfully",
                Toast.LENGTH_SHORT
            ).show()
            // Takes the text after the last dot: "a.b.pdf" gives "pdf". With no dot, lastIndexOf
            // returns -1 and the whole path is used.
            val extension = downloadUrl.substring(downloadUrl.lastIndexOf(".") + 1)
            Log.e("TAG", "onPostExecute: " + extension)

            // PDFs open in DOCViewer with isPDF set, extensions in Constants.txt_ext open in
            // TextViewer, and any other file goes to a system ACTION_VIEW handler.
            if (extension == "pdf") {
                val i =
                    Intent(activity!!, DOCViewer::class.java)
                i.putExtra("file", downloadUrl)
                i.putExtra("isPDF", true)
                activity?.let {
                    it.startActivity(i)
                }
            } else if (Constants.txt_ext.contains(extension)) {
                val intent = Intent(activity!!, TextViewer::class.java)
                intent.putExtra("file", downloadUrl)
                activity?.let {
                    it.startActivity(intent)
                }

            } else {
                val mime = MimeTypeMap.getSingleton()
                val intent = Intent(Intent.ACTION_VIEW)


                // Returns null for an extension the MIME map does not know, and the intent then
                // carries no type.
                val type = mime.getMimeTypeFromExtension(extension)

                try {
                    // The package name is used as the FileProvider authority. getUriForFile throws
                    // IllegalArgumentException when the file is outside the provider's configured
                    // paths, and the generic catch below handles that.
                    val uri = activity?.packageName?.let {
                        FileProvider.getUriForFile(
                            activity!!,
                            it, File(downloadUrl)
                        )
                    }

                    intent.setDataAndType(uri, type)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Lets the receiving app read the content URI without any storage permission
                    // of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity?.let {
                        it.startActivity(intent)
                    }
                } catch (e: ActivityNotFoundException) {
                    // Raised when no installed app handles this URI and type.
                    Log.e("TAG", "GotoViewDocument:1 " + e.message)
                    Toast.makeText(activity!!, "No app found in device", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // Any other failure, including a FileProvider rejection, shows the same
                    // message.
                    Log.e("TAG", "GotoViewDocument:11 " + e.message)
                    Toast.makeText(activity!!, "No app found in device", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    /**
     * Selects invitations where reciverId is this user and request is "accept". The one-time get
     * controls the progress dialog, and the listener delivers later changes.
     */
    private fun getMediaFromDb() {
        setProgressDialog("Loading document")
        db.collection("invitation")
            .whereEqualTo("reciverId", docID)
            .whereEqualTo("request", "accept")
            .get()
            .addOnSuccessListener { documents ->
                if (!documents.isEmpty) {
                    // The rows are built before the dialog is stopped. An empty result leaves the
                    // views as they were inflated, and GetData does not run.
                    GetData(documents)
                    stopProgressDialog()
                } else {
                    stopProgressDialog()
                }
            }
            .addOnFailureListener { exception ->
                stopProgressDialog()
                Log.e("TAG", "Error getting documents: ", exception)
            }


        // A Firestore snapshot listener also delivers the current results as soon as it is added,
        // so GetData can run twice at start with the same data.
        registration = db.collection("invitation")
            .whereEqualTo("reciverId", docID)
            .whereEqualTo("request", "accept").addSnapshotListener(object : EventListener<QuerySnapshot> {
                override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
                    if (error != null) {
                        Log.d("ERROR", error.message!!)

                    } else if (value != null && !value.isEmpty) {

                        // An empty snapshot does not reach GetData, so the list and its visibility
                        // stay as they were.
                        GetData(value)

                    }
                }
            })

    }

    /**
     * Each entry is converted to JSON with Gson and read back through JSONObject, so its fields
     * can be read whether Firestore returned maps or model objects. Entries with delete_status 2
     * or a type other than "Document" are dropped. Every kept entry becomes its own row with the
     * invitation's fields copied, so an invitation with three documents gives three rows that
     * share id and password.
     */
    private fun GetData(documents: QuerySnapshot) {
        val lst_media = ArrayList<ShareablePhoto>()
        Log.e("TAG", "getMediaFromDb: " + documents.documents.size)
        for (i in 0 until documents.documents.size) {
            val localid: String = documents.documents[i].id
            // Every invitation must have a "document" array; if the field is missing, the !! below
            // throws.
            val document = documents.documents[i]["document"] as List<UriinnerModel?>?
            for (j in document!!.indices) {
                val obj: Any? = document[j]
                val jsonObject = JSONObject(Gson().toJson(obj))
                val type = jsonObject.getString("type")
                val uri = jsonObject.getString("uri")
                val filename = jsonObject.getString("filename")
                // getString accepts a stored number, so a value of 1 reads as "1" and converts to
                // 1.
                val delete_status = jsonObject.getString("delete_status").toInt()
                // Status 2 hides the entry; deletePhoto writes 1 for delete and 0 for restore.
                if (delete_status != 2) {
                    if (type == "Document") {
                        val invite = UriinnerModel(
                            uri,
                            type,
                            delete_status,
                            filename
                        )
                        // each entry gets its own single-item list
                        val dataList = ArrayList<UriinnerModel>()
                        dataList.add(invite)
                        // Each of these fields must be present as a String, or the cast throws.
                        val senderid = documents.documents[i]["senderId"] as String
                        val reciverId = documents.documents[i]["reciverId"] as String
                        val role = documents.documents[i]["roal"] as String
                        val password = documents.documents[i]["password"] as String
                        val senderemail = documents.documents[i]["senderemail"] as String
                        lst_media.add(ShareablePhoto(localid, senderid,reciverId,role,dataList,password,senderemail))
                    }
                }

            }

        }

        // Shows the list when at least one row was built, and otherwise the createdate view.
        if (!lst_media.isNullOrEmpty()) {
            adapter.updateList(lst_media)
            binding!!.mainlayout.visibility = View.VISIBLE
            binding!!.createdate.visibility = View.GONE
        } else {
            binding!!.mainlayout.visibility = View.GONE
            binding!!.createdate.visibility = View.VISIBLE
        }
    }

     /**
      * Yes runs deletePhoto with status 1, and No only closes the dialog. The icon is tinted black
      * only while the fragment is attached.
      */
     fun deleteAlert(data: ShareablePhoto) {

        AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle).setTitle(
            getString(
                R.string.confirm_delete
            )
        ).setMessage(getString(R.string.confirm_delete_photo))
            .setPositiveButton(
                getString(R.string.yes)
            ) { _, _ -> deletePhoto(data, 1, "Delete document") }
            .setNegativeButton(
                getString(R.string.no)
            ) { _, _ -> }
            .setIcon(
                if (activity == null) null else changeDrawableColor(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_delete
                    ),
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black
                    )
                )
            ).show()
            .apply {
                // getButton returns the buttons only after show(), which is why the color is set
                // in apply after show.
                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
    }


    private fun sendNotification(notification: JSONObject) {
    }

    /**
     * Reads the invitation again, rewrites every entry whose uri equals the row's uri with the new
     * status, keeping its uri, type and filename, and saves the list through GotoUpdate. If two
     * entries share that uri, both change.
     */
    private fun deletePhoto(data: ShareablePhoto, deletestatus: Int, dialogMsg: String) {
        val targetUri = data.document?.get(0)?.uri
        setProgressDialog(dialogMsg)
        val updatelist = ArrayList<UriinnerModel>()
        db.collection("invitation").document(data.id).get()
            .addOnSuccessListener { invitation ->
                if (invitation.data?.isEmpty() == false) {
                    // Stored in the field because SendNotoficationToSender runs two callbacks
                    // later and reads it there.
                    senderId=invitation["senderId"] as String
                    updatelist.addAll(
                        invitation["document"] as Collection<UriinnerModel>
                    )
                    Log.e("TAG", "deletePhoto: " + updatelist.size)
                    for (i in 0 until updatelist.size) {
                        // The same Gson round trip as in GetData, so the fields can be read
                        // whether the element is a map or a model.
                        val jsonObject = JSONObject(Gson().toJson(updatelist[i]))
                        val uri = jsonObject.getString("uri")
                        val type = jsonObject.getString("type")
                        val filename = jsonObject.getString("filename")
                        val entry = UriinnerModel(
                            uri,
                            type,
                            deletestatus,
                            filename
                        )
                        if (uri == targetUri) {
                            // Entries for other uris stay as they were read from the document.
                            updatelist.set(i, entry)
                        }
                    }
                    GotoUpdate(updatelist, data, deletestatus)
                } else {
                    stopProgressDialog()
                }

            }.addOnFailureListener {
                stopProgressDialog()
            }
    }

    /**
     * Replaces the whole "document" array and sets "open" to false. The progress dialog stays up
     * until the notification lookup ends, unless this update fails.
     */
    private fun GotoUpdate(
        updatelist: ArrayList<UriinnerModel>,
        data: ShareablePhoto,
        deletestatus: Int
    ) {
        val map = HashMap<String, Any>()
        map["document"] = updatelist
        map["open"] = false
        db.collection("invitation").document(data.id).update(map).addOnSuccessListener {
            SendNotoficationToSender(deletestatus, data)
        }.addOnFailureListener { e ->
            Log.e("TAG","catch exception"+ e.message)
            stopProgressDialog()
        }
    }

    /**
     * Looks up the sender's user record by "_id". The type comes from the row's single entry, and
     * toString turns a null type into "null".
     */
    private fun SendNotoficationToSender(deletestatus: Int, data: ShareablePhoto) {
        val type = data.document?.get(0)?.type
        if (senderId.isNotEmpty()) {
            db.collection("users")
                .whereEqualTo("_id", senderId)
                .get()
                .addOnSuccessListener { userdata ->
                    stopProgressDialog()
                    if (!userdata.isEmpty) {
                        // Builds a payload for each user record that matches.
                        setNotificationData(userdata, deletestatus, type.toString())
                    } else {
                        // Repeats the stop from above, then tells the user that the sender has no
                        // user record.
                        stopProgressDialog()
                        Toast.makeText(activity, "User not registered..", Toast.LENGTH_SHORT)
                            .show()
                        Log.e("TAG", "User not registered..")
                    }
                }.addOnFailureListener {
                    stopProgressDialog()
                }
        }
    }

    /**
     * For each matching user, builds an object with "to" set to the user's stored token and a
     * "data" object holding the title, the click actions and a message. With status 1 the message
     * reads "<name> sent request for <type>", and with any other status it reads "<name> Restore
     * <type> ".
     */
    private fun setNotificationData(userdata: QuerySnapshot, deletestatus: Int, type: String) {
        for (userdetila in userdata) {
            Log.d("TAG", "${userdetila.id} => ${userdetila.data}")
            val myName: String? = sessionmanager?.getString("USER_NAME")
            val tokenid = userdetila.data["token"]
            val notification = JSONObject()
            val dataObj = JSONObject()
            try {
                dataObj.put("title", "Invitation")
                dataObj.put("click_action", "sharewithme")
                if (deletestatus == 1) {
                    dataObj.put("message", "$myName sent request for $type")
                } else {
                    dataObj.put("message", "$myName Restore $type ")
                }
                notification.put("to", tokenid)
                dataObj.put("clickAction", "notificatons")
                notification.put("data", dataObj)
                Log.e("TAG", "" + notification)
            } catch (e: JSONException) {
                Log.e("TAG", "onCreate: " + e.message)
            }
            // Runs even after a JSONException, so it may receive a partly filled object.
            sendNotification(notification)
        }
    }

    private fun initView() {
        // If the session manager is null, toString gives the text "null", and the queries then
        // look for that id.
        docID = sessionmanager?.getString("USER_ID").toString()
        val layoutManager = LinearLayoutManager(
            requireActivity(),
            RecyclerView.VERTICAL,
            false
        )
        // The adapter is attached before any query runs, so GetData always has a list to update.
        binding?.rcvPhoto?.layoutManager = layoutManager
        binding?.rcvPhoto?.adapter = adapter

        // Offline, nothing is loaded and only a toast is shown; the data is requested again only
        // when the view is recreated.
        if (Common.isConnectedToInternet(requireActivity())) {
            getMediaFromDb()
        } else {
            Toast.makeText(
                requireActivity(),
                context?.resources?.getString(R.string.check_network),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to exist before initView, which sets up the RecyclerView.
        binding = FragmentDocumentBinding.inflate(inflater, container, false)
        initView()
        return binding?.root
    }

    // The list's listener goes with its view; onCreateView adds a new one.
    override fun onDestroyView() {
        super.onDestroyView()
        // After removal the listener no longer calls GetData for this view.
        registration?.remove()
    }


    /**
     * Cancel finishes the host activity, not just the dialog.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel") { dialog, which ->
                activity?.finish()
            }
            .create()
            .show()
    }

    /**
     * From Android M on, if a rationale should be shown for any of the three permissions, OK
     * requests all three again. If no rationale applies, for example after "don't ask again",
     * nothing happens beyond the log.
     */
    private fun checkAgain() {
        Log.e(
            "TAG", "Permission Denied, You cannot access Read State Permission Data."
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            ) {
                showMessageOKCancel(
                    "You need to allow access to the permissions"
                ) { _, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            ), PERMISSION_REQUEST_CODE
                        )
                    }
                }
            }
        }
    }

    /**
     * Results arrive in the order of the requested array (read, write, camera), and all three must
     * be granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty()) {
                val readAccepted =
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeAccepted =
                    grantResults[1] == PackageManager.PERMISSION_GRANTED
                val cameraAccepted =
                    grantResults[2] == PackageManager.PERMISSION_GRANTED
                if (readAccepted && writeAccepted && cameraAccepted) {
                    Toast.makeText(activity, "grant", Toast.LENGTH_SHORT).show()
                } else {
                    // Any denial leads to the rationale dialog, which can start the request again.
                    checkAgain()
                }
            }

        }
    }

}
