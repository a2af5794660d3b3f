/*
 * Shows the media entries shared with the signed-in user in a three-column grid, read from
 * Firestore "invitation" documents whose reciverId matches the session user ID and whose request
 * is "accept". GetData splits each invitation into one ShareablePhoto per stored entry, so every
 * grid item carries exactly one entry plus its invitation's fields. A tap opens the image or video
 * viewer, either directly or after a password dialog when the invitation has a password. A restore
 * tap goes RestorePhoto, then GotoUpdate, then SendNotoficationToSender, then setNotificationData,
 * and the senderId field carries the sender's ID from the first step to the third. The same query
 * is read once and also watched by a snapshot listener.
 */
package com.welteno.photovault.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welteno.photovault.R
import com.welteno.photovault.activity.PhotoviewrActivity
import com.welteno.photovault.activity.VideoActivity
import com.welteno.photovault.adapter.ShareablePhotoAdapter
import com.welteno.photovault.databinding.DialogInvitationPasswordBinding
import com.welteno.photovault.databinding.FragmentPhotoesVideosBinding
import com.welteno.photovault.model.ShareablePhoto
import com.welteno.photovault.model.UriinnerModel
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.ImageEncrypter.FileUtils
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class PhotoesVideosFragment : BaseFragment() {
    var binding: FragmentPhotoesVideosBinding? = null
    var adapter: ShareablePhotoAdapter
    var passwordDialog: Dialog? = null
    val db = Firebase.firestore
    /**
     * Holds the session user's ID. initView sets it before getMediaFromDb filters on reciverId,
     * and it is empty until then.
     */
    var docID = ""
    var registration: ListenerRegistration? = null

    private val FCM_API = "https://fcm.googleapis.com/fcm/send"
    private val serverKey = "key=" + "YOUR_FCM_SERVER_KEY"
    private val contentType = "application/json"
    /**
     * RestorePhoto sets this from the fetched invitation. SendNotoficationToSender does no lookup
     * while it is still empty.
     */
    var senderId = ""
    init {
        // The adapter is built in init, before any view exists, so the handlers reach the host
        // activity only when a click happens. Only element 0 of document is read, which matches
        // the one-entry lists GetData builds.
        this.adapter = ShareablePhotoAdapter(object : ShareablePhotoAdapter.OnItemClick {
            override fun onClick(data: ShareablePhoto) {
                // An empty password opens the viewer at once. Type "image" goes to
                // PhotoviewrActivity and any other type goes to VideoActivity. An entry whose
                // delete_status is not 0 does nothing on tap.
                if (data.password == "") {
                    if (data.document!![0].type == "image") {
                        if (data.document!![0].delete_status == 0) {
                            val intent = Intent(activity, PhotoviewrActivity::class.java)
                            intent.putExtra("Image_uri", data.document!![0].uri)
                            intent.putExtra("isfromshareScreen", true)
                            // The whole ShareablePhoto is serialized with Gson so the viewer can
                            // rebuild it from the "data" extra.
                            intent.putExtra("data", Gson().toJson(data))
                            startActivity(intent)
                        }
                    } else {
                        if (data.document!![0].delete_status == 0) {
                            val intent = Intent(activity, VideoActivity::class.java)
                            intent.putExtra("VIDEO_URI", data.document!![0].uri)
                            intent.putExtra("isfromshareScreen", true)
                            intent.putExtra("data", Gson().toJson(data))
                            startActivity(intent)
                        }
                    }
                } else {
                    // A password-protected entry opens the dialog instead, behind the same zero
                    // delete_status check.
                    if (data.document!![0].delete_status == 0) {
                        OpenPasswordDialog(data)
                    }
                }
            }

            override fun onRestoreClick(data: ShareablePhoto) {
                // Restore reads and writes the invitation document, so it only starts when a
                // connection is reported. Offline, the user only sees a toast.
                if (Common.isConnectedToInternet(activity!!)) {
                    RestorePhoto(data)

                } else {
                    Toast.makeText(
                        activity,
                        getString(R.string.check_network),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        })
    }

    /**
     * Compares the typed text with the invitation's stored password by plain string equality. On a
     * match it opens the same viewer an unprotected tap would and dismisses the dialog. On a
     * mismatch the dialog stays open so the user can try again.
     */
    private fun CheckPassowrd(enteredpassword: String, data: ShareablePhoto, dbPassword: String) {
        if (enteredpassword == dbPassword) {
            if (data.document!![0].type == "image") {
                val intent = Intent(activity, PhotoviewrActivity::class.java)
                intent.putExtra("Image_uri", data.document!![0].uri)
                intent.putExtra("isfromshareScreen", true)
                intent.putExtra("data", Gson().toJson(data))
                startActivity(intent)
            } else {
                val intent = Intent(activity, VideoActivity::class.java)
                intent.putExtra("VIDEO_URI", data.document!![0].uri)
                intent.putExtra("isfromshareScreen", true)
                intent.putExtra("data", Gson().toJson(data))
                startActivity(intent)
            }
            passwordDialog?.dismiss()
        } else {
            Toast.makeText(activity, "Invalid password", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Replaces the invitation's whole "document" array with updatelist. The notification step runs
     * only after the write succeeds, and on success the progress dialog stays up until that step
     * ends it.
     */
    private fun GotoUpdate(
        updatelist: ArrayList<UriinnerModel>,
        data: ShareablePhoto
    ) {
        db.collection("invitation").document(data.id)
            .update("document", updatelist)
            .addOnSuccessListener {
                SendNotoficationToSender(data)
            }
            .addOnFailureListener { Log.e("TAG", "catch exception" + it.message)
                stopProgressDialog()
            }
    }

    /**
     * Builds a new non-cancelable dialog on each call and keeps it in passwordDialog so
     * CheckPassowrd can dismiss it. Submitting empty text does nothing, and cancel only dismisses.
     */
    private fun OpenPasswordDialog(data: ShareablePhoto) {
        passwordDialog = Dialog(requireActivity())
        val dialogbindig = DialogInvitationPasswordBinding.inflate(LayoutInflater.from(activity))
        passwordDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        passwordDialog!!.setContentView(dialogbindig.getRoot())
        passwordDialog!!.setCancelable(false)
        dialogbindig.btSubmit.setOnClickListener { view ->
            val enteredPassword = dialogbindig.etPassword.text
            if (enteredPassword.length > 0) {
                CheckPassowrd(enteredPassword.toString(), data, data.password)
            }
        }
        dialogbindig.btCancel.setOnClickListener { view -> passwordDialog!!.dismiss() }

        val window: Window? = passwordDialog!!.getWindow()
        // Clears the default window background so only the inflated layout is drawn.
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        passwordDialog!!.show()
    }

    /**
     * Reads the invitation again from Firestore instead of using data alone, because the stored
     * array can hold several entries while data carries just the one that was tapped.
     */
    private fun RestorePhoto(data: ShareablePhoto) {
        Log.e("TAG", "RestorePhoto:id " + data.id)
        val imageUri = data.document!![0].uri
        val imagetype = data.document!![0].type

        setProgressDialog("Restore ${imagetype}")
        val docIdRef = db.collection("invitation").document(data.id)
        val list = ArrayList<UriinnerModel>()
        docIdRef.get()
            .addOnSuccessListener { documentSnapshot ->

                if (documentSnapshot.data?.isNotEmpty() == true) {
                    // Stored in the field for SendNotoficationToSender, which runs only after the
                    // update succeeds.
                    senderId = documentSnapshot.get("senderId") as String

                    list.addAll(documentSnapshot.get("document") as Collection<UriinnerModel>)
                    Log.e("TAG", "deletePhoto: " + list.size)
                    for (item in list.indices) {
                        // Each element is round-tripped through Gson and JSONObject so its fields
                        // can be read by name, whatever its runtime class.
                        val json = Gson().toJson(list[item])
                        val jObject = JSONObject(json)
                        val uri = jObject.getString("uri")
                        val type = jObject.getString("type")
                        val filename = jObject.getString("filename")

                        // Same entry with delete_status reset to 0
                        val uriinnerModel = UriinnerModel(uri, type, 0, filename)
                        // Every element whose uri equals the tapped entry's uri is replaced, and
                        // all other elements are written back unchanged. For example, [A status 1,
                        // B status 1] with A tapped becomes [A status 0, B status 1].
                        if (uri == imageUri) {
                            list[item] = uriinnerModel
                        }
                    }
                    GotoUpdate(list, data)
                } else {
                    // If the document is missing or empty, restore ends here and nothing is
                    // written.
                    stopProgressDialog()

                }
            }
            .addOnFailureListener {
                stopProgressDialog()
            }

    }

    /**
     * Finds the sender by the "_id" field in "users" and passes the entry type on for the message
     * text. Each matching user document gets its own payload.
     */
    private fun SendNotoficationToSender(data: ShareablePhoto) {
        val imagetype = data.document!![0].type
        if (senderId.length != 0) {
            db.collection("users").whereEqualTo("_id", senderId)
                .get()
                .addOnSuccessListener { documents ->
                    stopProgressDialog()
                    if (!documents.isEmpty) {
                        setNotificationData(documents, imagetype)
                    } else {
                        stopProgressDialog()
                        Toast.makeText(activity, "User not registered..", Toast.LENGTH_SHORT)
                            .show()
                        Log.e("TAG", "User not registered..")
                    }

                }
                .addOnFailureListener {
                    stopProgressDialog()
                }
        }
    }


    /**
     * Saves a remote image under filename in the images directory and skips the download if that
     * file already exists. The fetch runs in a background coroutine, and the bitmap is written on
     * the main dispatcher after await returns.
     */
    private fun downloadImage(url: String, filename: String) {
        val path = Constants.getImagesPath()
        val myImageFile = File(path, filename)

        if (!myImageFile.exists()) {
            // Both directories are created first so FileOutputStream has a parent directory to
            // write into.
            FileUtils.createDirIfNotExists(Constants.getAppStoragePath())
            FileUtils.createDirIfNotExists(Constants.getImagesPath())
            val async = GlobalScope.async {
                toBitmap(url)
            }
            GlobalScope.launch(Dispatchers.Main) {
                val bitmap = async.await()
                Log.e("TAG", "downLOADImage: bitmap  " + bitmap)
                if (bitmap != null) {
                    bitmap.saveToInternalStorage(requireContext(), myImageFile)
                    Log.e("TAG", "downLoadThumbnail: " + myImageFile.absolutePath)

                }

            }

        } else {
            Log.e("TAG", "downLoadThumbnail: already exist" + myImageFile.absolutePath)
        }
    }

    private fun getMediaFromDb() {
        setProgressDialog("Loading data")
        // Two equality filters together pick the invitations addressed to this user that have been
        // accepted.
        val docRef = db.collection("invitation").whereEqualTo("reciverId", docID).whereEqualTo("request", "accept")
        docRef.get()
            .addOnSuccessListener { documents ->
                if (!documents.isEmpty) {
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

        // The listener delivers the current results and then every later change, each time calling
        // GetData to rebuild the list. Empty snapshots are skipped, so the grid only changes while
        // at least one matching invitation exists.
        registration = docRef.addSnapshotListener(object : EventListener<QuerySnapshot> {
            override fun onEvent(
                snapshots: QuerySnapshot?,
                e: FirebaseFirestoreException?
            ) {
                if (e != null) {
                    Log.d("ERROR", e.message!!)
                } else if (snapshots != null && !snapshots.isEmpty) {
                    GetData(snapshots)

                }
            }
        })
    }

    /**
     * Rebuilds the whole list from a snapshot. An entry is kept unless its delete_status is 2 or
     * its type is "Document" or "Notes". Each kept entry gets the invitation's id, senderId,
     * reciverId, roal, password and senderemail. Example: one invitation holding image/0, Notes/0
     * and video/2 gives one item, the image.
     */
    private fun GetData(documents: QuerySnapshot) {
        val shareable = ArrayList<ShareablePhoto>()
        for (i in 0 until documents.documents.size) {
            val entries = documents.documents[i].get("document") as ArrayList<UriinnerModel>

            for (item in 0 until entries.size) {
                val json = Gson().toJson(entries[item])
                val jObject = JSONObject(json)
                val type = jObject.getString("type")
                val uri = jObject.getString("uri")
                val filename = jObject.getString("filename")
                // getString turns the stored number into text, which is then parsed as an Int.
                val jsondeletestatus = jObject.getString("delete_status")
                val deletestatus = Integer.parseInt(jsondeletestatus)

                if (deletestatus != 2) {
                    if (type != "Document" && type != "Notes") {
                        Log.e("TAG", "GetData:urii " + uri+" == > "+filename)
                        val uriinnerModel = UriinnerModel(
                            uri,
                            type,
                            deletestatus
                            , filename
                        )
                        val document = ArrayList<UriinnerModel>()
                        document.add(uriinnerModel)

                        val id = documents.documents[i].id
                        val senderId = documents.documents[i].get("senderId") as String
                        val reciverId = documents.documents[i].get("reciverId") as String
                        val roal = documents.documents[i].get("roal") as String
                        val password = documents.documents[i].get("password") as String
                        val senderEmail = documents.documents[i].get("senderemail") as String

                        val data = ShareablePhoto(
                            id ,senderId,reciverId,roal, document,password,senderEmail)
                        shareable.add(data)
                    }

                }
            }
        }

        // The grid is shown only when at least one item survived the filters; otherwise createdate
        // is shown in its place.
        if (!shareable.isEmpty()) {
            adapter.updateList(shareable)
            binding!!.mainlayout.visibility = View.VISIBLE
            binding!!.createdate.visibility = View.GONE
        } else {
            binding!!.mainlayout.visibility = View.GONE
            binding!!.createdate.visibility = View.VISIBLE
        }
    }

    private fun initView() {


        // Allows network access on the main thread
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        // docID has to be set before getMediaFromDb, which filters on it.
        docID = sessionmanager!!.getString("USER_ID").toString()


        // Three columns, scrolling vertically.
        val layoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
        binding!!.rcvPhoto.layoutManager = layoutManager
        binding!!.rcvPhoto.adapter = adapter

        if (Common.isConnectedToInternet(requireActivity())) {
            getMediaFromDb()

        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.check_network),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    private fun sendNotification(notification: JSONObject) {
        Log.e("TAG", "sendNotification")
    }

    /**
     * For each user document this builds a JSON object with "to" set to the document's token field
     * and "data" holding title, click_action, message and clickAction. For a video the message
     * reads "<USER_NAME> Restore video ".
     */
    private fun setNotificationData(userdata: QuerySnapshot, type: String) {
        for (document in userdata) {
            Log.d("TAG", document.id + " => " + document.data)
            val senderName = sessionmanager!!.getString("USER_NAME")
            val senderfcmtoken = document.data.get("token")
            val notification = JSONObject()
            val notifcationBody = JSONObject()

            try {
                notifcationBody.put("title", "Invitation")
                notifcationBody.put("click_action", "sharewithme")
                notifcationBody.put("message", senderName + " Restore " + type + " ")
                notification.put("to", senderfcmtoken)
                notifcationBody.put("clickAction", "notificatons")

                notification.put("data", notifcationBody)
                Log.e("TAG", "" + notification)
            } catch (e: JSONException) {
                Log.e("TAG", "onCreate: " + e.message)
            }

            sendNotification(notification)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding is created before initView because initView writes to the grid through it.
        binding = FragmentPhotoesVideosBinding.inflate(inflater, container, false)

        initView()

        return binding!!.root
    }

    // The list's listener goes with its view; onCreateView adds a new one.
    override fun onDestroyView() {
        super.onDestroyView()
        registration?.remove()
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into file and returns a Uri parsed from the file's
     * absolute path. It returns null on IOException.
     */
    fun Bitmap.saveToInternalStorage(
        context: Context,
        file: File
    ): Uri? {
        return try {
            val stream: OutputStream = FileOutputStream(file)
            compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
            Uri.parse(file.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Connects to url on the calling thread and decodes the response body into a Bitmap. It
     * returns null on IOException, and decodeStream also gives null when the body cannot be
     * decoded as an image.
     */
    fun toBitmap(url: String): Bitmap? {
        return try {
            val imageUrl = URL(url)
            val connection: HttpURLConnection = imageUrl.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input: InputStream = connection.getInputStream()
            val myBitmap: Bitmap? = BitmapFactory.decodeStream(input)
            Log.e("TAG", "toBitmap: bitmap " + imageUrl.toString() + " " + myBitmap)
            myBitmap
        } catch (e: IOException) {
            Log.e("TAG", "toBitmap: exception " + e.message)
            null
        }
    }

}
