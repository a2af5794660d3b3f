/*
 * Lists the note entries from accepted invitations addressed to the signed-in user and lets the
 * user open, delete, restore or unlock each one. Firestore "invitation" records are read once and
 * then watched, and GetData turns each non-hidden "Notes" entry into its own row for the adapter.
 * Opening a row first looks up the matching "documentation" record, then downloads the file on a
 * background task and starts EditShareableNotesActivity. Deleting or restoring rewrites the
 * entry's delete_status in the invitation, then looks up the sender in "users" to build a
 * notification payload. The steps share state through fields: StoreDocumentId fills documentId,
 * invitationTableId and user_role before the download reads them, and deletePhoto fills senderId
 * before SendNotoficationToSender reads it.
 */
package com.welteno.photovault.fragment

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues.TAG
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
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welteno.photovault.R
import com.welteno.photovault.activity.EditShareableNotesActivity
import com.welteno.photovault.adapter.ShareableDocumentAdapter
import com.welteno.photovault.databinding.DialogInvitationPasswordBinding
import com.welteno.photovault.databinding.FragmentNotesBinding
import com.welteno.photovault.model.ShareablePhoto
import com.welteno.photovault.model.UriinnerModel
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.changeDrawableColor
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

class NotesFragment : BaseFragment() {

    /**
     * Set in onCreateView and dereferenced with !! everywhere, so every callback that touches it
     * assumes the view still exists.
     */
    var binding: FragmentNotesBinding? = null
    val db: FirebaseFirestore = Firebase.firestore
    /**
     * The signed-in user's id, used as the reciverId filter for the invitation query.
     */
    var docID = ""
    /**
     * These three are written by StoreDocumentId just before the download starts, and
     * onPostExecute puts them in the editor intent.
     */
    var documentId: String=""
    var invitationTableId: String=""
    var user_role: String=""
    private val FCM_API = "https://fcm.googleapis.com/fcm/send"
    private val serverKey =
        "key=" + "YOUR_FCM_SERVER_KEY"
    private val contentType = "application/json"
    /**
     * Holds the absolute target path of the current download; doInBackground sets it before
     * copying and resets it to "" on any exception, which onPostExecute treats as failure.
     */
    var downloadUrl: String = ""
    /**
     * Written by deletePhoto from the freshly read invitation; an empty value makes
     * SendNotoficationToSender skip the user lookup.
     */
    var senderId: String = ""
    /**
     * Handle for the live invitation query, kept so onDestroyView can detach it.
     */
    var registration: ListenerRegistration? = null

    /**
     * Built as a property, so requireActivity() is only called when a row is tapped, while the
     * fragment is attached.
     */
    var adapter: ShareableDocumentAdapter = ShareableDocumentAdapter(object :
        ShareableDocumentAdapter.OnItemClick {
        override fun onClick(data: ShareablePhoto) {
            if (Common.isConnectedToInternet(requireActivity())) {
                // The download writes a file, so it is gated on the permission check after the
                // network check.
                if (checkPermission()) {
                    StoreDocumentId(data)
                } else {
                    requestPermission()
                }
            } else
                Toast.makeText(
                    requireActivity(), context?.resources?.getString(R.string.check_network),
                    Toast.LENGTH_SHORT
                ).show()
        }

        override fun onDeleteClick(data: ShareablePhoto, position: Int) {
            if (Common.isConnectedToInternet(requireActivity())) {
                deleteAlert(data)
            } else
                Toast.makeText(
                    requireActivity(), context?.resources?.getString(R.string.check_network),
                    Toast.LENGTH_SHORT
                ).show()
        }

        override fun OnLockClick(data: ShareablePhoto, position: Int) {
            // GetData gives each row exactly one entry, so [0] is that row's entry; the unlock
            // dialog opens only for entries whose delete_status is 0.
            if (data.document!![0].delete_status == 0) {
                OpenPasswordDialog(data, position)

            }
        }

        override fun onRestoredClick(data: ShareablePhoto) {
            if (Common.isConnectedToInternet(requireActivity())) {
                // Restore reuses the delete path with status 0 in place of 1.
                deletePhoto(data,0,"Restore notes")
            } else
                Toast.makeText(
                    requireActivity(), context?.resources?.getString(R.string.check_network),
                    Toast.LENGTH_SHORT
                ).show()
        }

    })
    /**
     * Kept as a field so CheckPassowrd can close it after a correct password.
     */
    var passwordDialog: Dialog? = null

    private fun OpenPasswordDialog(data: ShareablePhoto, position : Int) {
        passwordDialog = Dialog(requireActivity())
        val bindingDialog = DialogInvitationPasswordBinding.inflate(LayoutInflater.from(requireActivity()))
        passwordDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        passwordDialog!!.setContentView(bindingDialog.root)
        // Not cancelable, so it closes only through Cancel or a matching password.
        passwordDialog!!.setCancelable(false)

        bindingDialog.btSubmit.setOnClickListener {
            val enteredPassword = bindingDialog.etPassword.text
            // An empty field is ignored without any message.
            if (enteredPassword.length > 0) {
                CheckPassowrd(enteredPassword.toString(), position, data.password)
            }
        }
        bindingDialog.btCancel.setOnClickListener {
            passwordDialog!!.dismiss()
        }
        if (passwordDialog!!.window != null) {
            passwordDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        passwordDialog!!.show()
    }

    /**
     * Case-sensitive string equality against the invitation's stored "password" field; on a match
     * the row position goes to the adapter and the dialog closes, otherwise a toast is shown and
     * the dialog stays open.
     */
    private fun CheckPassowrd(enteredpassword: String, position: Int, dbPassword: String) {
        if (enteredpassword.equals(dbPassword)) {
            adapter.visibleDocumentPosition(position)
            passwordDialog?.dismiss()
        }else{
            Toast.makeText(activity, "Invalid password", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentNotesBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        initView()
        return binding!!.root
    }

    // The list's listener goes with its view; onCreateView adds a new one.
    override fun onDestroyView() {
        super.onDestroyView()
        registration?.remove()
    }

    private fun initView() {
        docID = sessionmanager!!.getString("USER_ID").toString()


        val layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding!!.rcvPhoto.layoutManager = layoutManager
        binding!!.rcvPhoto.adapter = adapter


        // Offline, no query or listener is registered, so the list stays empty until the view is
        // created again.
        if (Common.isConnectedToInternet(requireActivity())) {
            getMediaFromDb()
        } else
            Toast.makeText(
                requireActivity(), context?.resources?.getString(R.string.check_network),
                Toast.LENGTH_SHORT
            ).show()
    }

    private fun getMediaFromDb() {
        // The one-time get stops this dialog in each of its outcomes; the snapshot listener never
        // touches it.
        setProgressDialog("Loading notes")

        val docRef = db.collection("invitation")
            .whereEqualTo("reciverId", docID)
            .whereEqualTo("request", "accept")
        // Both the one-time get and the listener call GetData with the whole result, so each call
        // rebuilds the complete list rather than adding to it.
        docRef.get()
            .addOnSuccessListener { documents ->
                if (!documents.isEmpty) {
                    // An empty result only stops the dialog, leaving the layout's visibility as
                    // inflated.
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

        // Keeps the list current as invitations change; an empty snapshot is skipped, so the last
        // list and visibility stay as they were.
        registration = docRef.addSnapshotListener(object : EventListener<QuerySnapshot> {
            override fun onEvent(
                documentSnapshot: QuerySnapshot?,
                e: FirebaseFirestoreException?
            ) {
                if (e != null) {
                    Log.d("ERROR", e.message!!)
                    return
                }

                if (documentSnapshot != null && !documentSnapshot.isEmpty) {
                    GetData(documentSnapshot)
                }
            }
        })
    }

    /**
     * Flattens every invitation's "document" array into rows. Entries are read by key after a
     * Gson-to-JSON round trip, so this works with whatever objects the array holds as long as they
     * serialize with type, uri, filename and delete_status keys. Example: an invitation holding a
     * Notes entry with status 0, a Photo entry with status 0 and a Notes entry with status 2
     * yields one row.
     */
    private fun GetData(documents: QuerySnapshot) {
        var noteList = ArrayList<ShareablePhoto>()
        documents.documents.forEachIndexed { index, queryDocumentSnapshot ->
            val documentArray =
                queryDocumentSnapshot["document"] as ArrayList<UriinnerModel>
            for (i in 0 until documentArray.size) {
                val uriJson = Gson().toJson(documentArray[i])
                val jsonObject = JSONObject(uriJson)
                val type: String = jsonObject.getString("type")
                val url: String = jsonObject.getString("uri")
                val filename: String = jsonObject.getString("filename")
                // JSONObject.getString returns a numeric value as text, which toInt then parses.
                val delete_status: Int = jsonObject.getString("delete_status").toInt()

                // Delete writes 1 and restore writes 0, so both appear here; entries with status 2
                // are left out entirely.
                if (delete_status!=2) {
                    if (type == "Notes") {
                        // Each entry gets its own one-element list, which is why every callback
                        // reads document[0].
                        val entry = UriinnerModel(url, type, delete_status, filename)
                        val entries = ArrayList<UriinnerModel>()
                        entries.add(entry)
                        // The invitation's id and fields are copied into every row made from it;
                        // "roal" is the key as stored.
                        noteList.add(
                            ShareablePhoto(
                                queryDocumentSnapshot.id,
                                queryDocumentSnapshot["senderId"] as String,
                                queryDocumentSnapshot["reciverId"] as String,
                                queryDocumentSnapshot["roal"] as String,
                                entries,
                                queryDocumentSnapshot["password"] as String,
                                queryDocumentSnapshot["senderemail"] as String
                            )
                        )

                    }
                }
            }
        }
        // mainlayout holds the list and createdate is shown instead when nothing matched.
        if (!noteList.isEmpty()) {
            adapter.updateList(noteList)
            binding!!.mainlayout.visibility = View.VISIBLE
            binding!!.createdate.visibility = View.GONE
        } else {
            binding!!.mainlayout.visibility = View.GONE
            binding!!.createdate.visibility = View.VISIBLE
        }
    }

    // RequestPermission code.
    private fun requestPermissionAgain() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            ) {
                showMessageOKCancel("You need to allow access to the permissions",
                    DialogInterface.OnClickListener { _, _ ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The order read, write, camera matches the grantResults indexes
                            // checked in onRequestPermissionsResult.
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                                ),
                                PERMISSION_REQUEST_CODE
                            )
                        }
                    })
            }
        }
    }

    /**
     * Cancel finishes the whole hosting activity, not just the dialog.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel") { _, _ -> requireActivity().finish() }
            .create()
            .show()
    }

    fun deleteAlert(data: ShareablePhoto) {
        // Yes marks the entry with status 1 through deletePhoto; No does nothing.
        AlertDialog.Builder(requireActivity(), R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.confirm_delete)).setMessage(
                getString
                    (R.string.confirm_delete_photo)
            )
            .setPositiveButton(getString(R.string.yes)) { dialog, which ->
                deletePhoto(data,1,"Delete notes")
            }.setNegativeButton(getString(R.string.no)) { _, _ ->
            }.setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_delete),
                    ContextCompat.getColor(requireActivity(), R.color.black)
                )
            ).show()
            .apply {
                // getButton only returns the buttons after show(), which is why the colors are set
                // in apply on the shown dialog.
                val posButton = this.getButton(AlertDialog.BUTTON_POSITIVE)
                posButton.setTextColor(Color.BLACK)

                val negButton = this.getButton(AlertDialog.BUTTON_NEGATIVE)
                negButton.setTextColor(Color.BLACK)
            }
    }

    /**
     * Re-reads the invitation and replaces every entry whose uri equals this row's uri with a copy
     * carrying the new status, keeping its type and filename; all other entries stay as read.
     * Example: [A Notes 0, B Photo 0] deleting A gives [A Notes 1, B Photo 0].
     */
    private fun deletePhoto(data: ShareablePhoto,deletestatus: Int,dialogMsg:String) {
        val documentArray = data.document!!
        val url = documentArray[0].uri
        setProgressDialog(dialogMsg)
        val docRef = db.collection("invitation").document(data.id).get()
        val documentArraylist = ArrayList<UriinnerModel>()
        docRef.addOnSuccessListener { documents ->
            val userData = documents.data.orEmpty()

            if (!userData.isEmpty()) {
                // Saved to the field so the notification step can find the sender.
                senderId = documents["senderId"] as String

                documentArraylist.addAll(
                    documents["document"] as Collection<UriinnerModel>

                )
                Log.e("TAG", "deletePhoto: " + documentArraylist.size)
                for (i in 0 until documentArraylist.size) {
                    val uriJson = Gson().toJson(documentArraylist[i])
                    val jsonObject = JSONObject(uriJson)
                    val entryUri = jsonObject.getString("uri")
                    val type = jsonObject.getString("type")
                    val filename = jsonObject.getString("filename")

                    val entry = UriinnerModel(entryUri, type, deletestatus, filename)
                    if (entryUri == url) {
                        documentArraylist.set(i, entry)
                    }
                }

                // The progress dialog stays up until the update and user lookup finish.
                GotoUpdate(documentArraylist, data,deletestatus)

            } else {
                stopProgressDialog()
            }

        }
            .addOnFailureListener { exception ->
                stopProgressDialog()
            }
    }

    /**
     * Writes back the whole document array plus open=false in one update; Firestore's update fails
     * when the record no longer exists, which ends at the failure listener.
     */
    private fun GotoUpdate(
        updatelist: ArrayList<UriinnerModel>,
        data: ShareablePhoto, deletestatus: Int
    ) {

        val userdata = HashMap<String, Any>()
        userdata["document"] = updatelist
        userdata["open"] = false

        db.collection("invitation")
            .document(data.id)
            .update(userdata)
            .addOnSuccessListener {
                SendNotoficationToSender(deletestatus, data)
            }.addOnFailureListener {
                Log.e("TAG", "catch exception" + it.message)
                stopProgressDialog()
            }
    }

    /**
     * The entry type from the row goes into the notification message; the users query matches on
     * the "_id" field rather than on the record id.
     */
    private fun SendNotoficationToSender(deletestatus: Int, data: ShareablePhoto) {
        val documentArray = data.document!!
        val type = documentArray[0].type
        if (senderId.length > 0) {

            val user = db.collection("users")
            user.whereEqualTo("_id", "" + senderId)
                .get()
                .addOnSuccessListener { userdata ->
                    stopProgressDialog()
                    // Each matching user record produces its own payload.
                    if (!userdata.isEmpty) {
                        setNotificationData(userdata, deletestatus, type)
                    } else {
                        stopProgressDialog()
                        Toast.makeText(
                            activity,
                            "User not registered..",
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.e("TAG", "User not registered..")
                    }
                }.addOnFailureListener {
                    stopProgressDialog()
                }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reads three results in request order and needs all of them granted; any denial goes back
        // through requestPermissionAgain.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                val storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val cameraAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED
                if (storageAccepted && writeAccepted && cameraAccepted) {
                    Toast.makeText(activity, "grant", Toast.LENGTH_SHORT).show()
                } else {
                    Log.e("TAG", "Permission Denied, You cannot access Read State Permission Data.")
                    // REQUEST PERMISSION AGAIN
                    requestPermissionAgain()
                }
            }
        }
    }

    //*****************InnerClass//

    inner class DownloadFileFromURL :
        AsyncTask<String?, String?, String?>() {
        /**
         * Takes two arguments: fUrl[0] is the source URL and fUrl[1] the file name inside the
         * app's private "Download" folder.
         */
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg fUrl: String?): String? {
            var count: Int
            try {
                Log.e(TAG, "doInBackground: file downlaod" + fUrl[0] + " " + fUrl[1]+"\nmy urll\n"+File(requireActivity().getFileStreamPath("Download"), fUrl[1]))
                // Only logged; an existing file of the same name is overwritten by the
                // FileOutputStream below.
                if (File(requireActivity().getFileStreamPath("Download"), fUrl[1]).exists())
                {
                    Log.e("TAG", "doInBackground:exist")
                }else
                {
                    Log.e("TAG", "doInBackground:exist not")
                }
                val url = URL(fUrl[0])
                // This connection only supplies the content length; the bytes themselves come from
                // a second stream opened by url.openStream().
                val conection = url.openConnection()
                conection.connect() // this will be useful so that you can show a tipical 0-100% progress bar
                val lenghtOfFile = conection.contentLength
                val input: InputStream = BufferedInputStream(url.openStream(), 8192)
                // Set before the copy, so it names the target even while bytes are still being
                // written.
                downloadUrl =  File(requireActivity().getFileStreamPath("Download"), fUrl[1]).getAbsolutePath()
                Log.e("TAG", "doInBackground:downul "+downloadUrl )
                val destinationFile = requireActivity().getFileStreamPath("Download").getAbsolutePath()
                val outputFile = File(destinationFile)
                if (!outputFile.exists()) {
                    outputFile.mkdirs()
                }

                val targetFile = File(destinationFile, fUrl[1])
                // Compares canonical paths so a name that resolves outside the folder is refused.
                // Example: "../notes.txt" resolves to the folder's parent, fails the prefix test,
                // and the thrown exception clears downloadUrl.
                if (!targetFile.canonicalPath.startsWith(outputFile.canonicalPath + File.separator)) {
                    input.close()
                    throw IOException("Invalid file name")
                }
                val output:OutputStream = FileOutputStream(targetFile)
                Log.e(TAG, "doInBackground: url" + Environment.getExternalStorageDirectory() + "/" + fUrl[1].toString() )
                val data = ByteArray(1024)
                var total: Long = 0
                while (input.read(data).also { count = it } != -1) {
                    total += count.toLong()
                    // Integer percent of the reported length; 512 of 2048 bytes gives 25.
                    publishProgress("" + (total * 100 / lenghtOfFile).toInt())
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
         * Runs on the main thread; after stopping the dialog it returns if the fragment has lost
         * its activity, and otherwise opens the editor with the local path and the three ids
         * stored by StoreDocumentId.
         */
        override fun onPostExecute(fileUrl: String?) {
            stopProgressDialog()
            if (activity == null) return
            if (downloadUrl == "") {
                Toast.makeText(requireActivity(), "Download failed", Toast.LENGTH_SHORT).show()
                return
            }
            Toast.makeText(requireActivity(), "success", Toast.LENGTH_SHORT).show()
            val intent = Intent(requireActivity(), EditShareableNotesActivity::class.java)
            intent.putExtra("FilePath", downloadUrl)
            intent.putExtra("documentId", documentId)
            intent.putExtra("invitationTableId", invitationTableId)
            intent.putExtra("role", user_role)
            requireActivity().startActivity(intent)

        }

    }

    /**
     * Finds the "documentation" record with the same uri as this row's entry and takes the first
     * match's id. The fields are set before the task starts, so onPostExecute sees them; with no
     * match only the dialog is stopped.
     */
    private fun StoreDocumentId(data: ShareablePhoto) {
        setProgressDialog("Download notes")
        val docRef = db.collection("documentation")
        docRef.whereEqualTo("uri", data.document!![0].uri)
            .get()
            .addOnSuccessListener { documents ->
                if (!documents.isEmpty) {
                    documentId = documents.documents[0].id
                    invitationTableId = data.id
                    user_role = data.roal

                    DownloadFileFromURL().execute(data.document!![0].uri,data.document!![0].filename)
                    Log.e("TAG", "StoreDocumentId: " + documentId)


                } else {
                    stopProgressDialog()
                }
            }
            .addOnFailureListener { exception ->
                stopProgressDialog()
            }

    }

    /**
     * Builds a payload with "to" set to the user's stored token and a "data" object holding title,
     * message and both click-action keys. Status 1 gives "U sent request for delete Notes" for
     * user name U and type Notes; any other status gives the restore wording.
     */
    private fun setNotificationData(
        userdata: QuerySnapshot,
        deletestatus: Int,
        docType: String
    ) {

        for (document in userdata) {
            Log.d("TAG", document.id + " => " + document.data)
            val userName: String? = sessionmanager!!.getString("USER_NAME")
            val token = document.data["token"]
            val NOTIFICATION_TITLE = "Invitation"

            val notificationBody = JSONObject()
            val data = JSONObject()
            try {
                data.put("title", NOTIFICATION_TITLE)
                data.put("click_action", "sharewithme")
                val NOTIFICATION_MESSAGE = if (deletestatus == 1)
                    "$userName sent request for delete $docType"
                else
                    "$userName Restore $docType "

                data.put("message", NOTIFICATION_MESSAGE)
                notificationBody.put("to", token)
                data.put("clickAction", "notificatons")
                notificationBody.put("data", data)
                Log.e("TAG", "" + notificationBody)
            } catch (e: JSONException) {
                Log.e("TAG", "onCreate: " + e.message)
            }
            sendNotification(notificationBody)
        }

    }

    private fun sendNotification(notification: JSONObject) {
    }
}
