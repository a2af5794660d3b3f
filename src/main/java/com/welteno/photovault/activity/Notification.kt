/*
 * Shows the signed-in user's pending items from the Firestore "invitation" collection and lets
 * them accept or reject each one. Loading runs as a chain. getInvitation reads invitations
 * addressed to the user that have an empty request, and GetInvitaionList keeps them in
 * invitationlist. getDeleteDocumentRequest then reads and listens to accepted invitations the user
 * sent, and Getdata turns each of their items with delete_status 1 into its own row, placed before
 * the invitations. Answering an invitation writes its request field, while answering a delete
 * request rewrites that item's delete_status inside the document array. Shown rows are marked open
 * in Firestore, and the live listener is removed in onDestroy.
 */
package com.welteno.photovault.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.welteno.photovault.R
import com.welteno.photovault.adapter.NotificationAdapter
import com.welteno.photovault.databinding.ActivityNotificationBinding
import com.welteno.photovault.model.NotificationModel
import com.welteno.photovault.model.UriinnerModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import org.json.JSONObject

class Notification: BaseActivity() {
    lateinit var binding: ActivityNotificationBinding
    val db = Firebase.firestore
    /**
     * Set to false only in onDestroy. While it is true, each Getdata run writes open = true on the
     * delete-request documents it found.
     */
    var isNotificationscreenOpen= true
    /**
     * Filled in initView before any query runs. It is matched against reciverId for invitations
     * and against senderId for delete requests.
     */
    var MyId=""
    /**
     * Both answer callbacks check connectivity first and choose a path by notification_type.
     * "invitation" rows change the document's request field. Any other row goes to deletePhoto
     * with the uri of its first item, which for rows built by Getdata is their only item.
     */
    var adapter= NotificationAdapter(object : NotificationAdapter.OnItemClick {
        override fun onClick(data: NotificationModel) {

        }

        override fun onAcceptClick(data: NotificationModel, position: Int) {
            if (Common.isConnectedToInternet(this@Notification)){
                if (data.notification_type.equals("invitation")) {
                    acceptInvitation(data.id, position)
                }else{
                    deletePhoto(data.id,data.document!![0].uri,"accept","Accept request")
                }
            }else{
                Toast.makeText(this@Notification, resources.getString(R.string.check_network), Toast.LENGTH_SHORT).show()
            }
        }

        override fun onRejectClick(data: NotificationModel, position: Int) {
            if (Common.isConnectedToInternet(this@Notification)) {
                if (data.notification_type.equals("invitation")) {
                    rejectInvitation(data.id, position)
                }else{
                    deletePhoto(data.id,data.document!![0].uri,"reject","Reject request")
                }
            }else{
                Toast.makeText(this@Notification, resources.getString(R.string.check_network), Toast.LENGTH_SHORT).show()
            }
        }
    })
    /**
     * Filled by GetInvitaionList and kept across snapshot events, so each Getdata run can append
     * the invitations after its fresh delete-request rows. rejectInvitation removes entries from
     * it.
     */
    var invitationlist=java.util.ArrayList<NotificationModel>()
    /**
     * Set by getDeleteDocumentRequest and removed in onDestroy, so no events arrive after the
     * screen is gone.
     */
    var deleteRequestListener: ListenerRegistration? = null

    /**
     * Each item of a document's "document" array is read through a Gson-to-JSON round trip, so its
     * fields are taken by name, and is then rebuilt as UriinnerModel whatever its delete_status. A
     * document with an empty array yields no row.
     */
    private fun GetInvitaionList(documents: QuerySnapshot){
        Log.e("TAG", "getMediaFromDb: " +documents.documents.size )
        for (i in documents.documents.indices) {
            var list = documents.documents[i].get("document") as ArrayList<UriinnerModel>
            var array=ArrayList<UriinnerModel>()
            for (j in list.indices) {
                var json = Gson().toJson(list.get(j))
                val jObject: JSONObject = JSONObject(json)
                var type=jObject.getString("type")
                var uri=jObject.getString("uri")
                // delete_status is read as text and converted with toInt, so text that is not a
                // whole number throws here.
                var delete_status=jObject.getString("delete_status").toInt()
                var filename=jObject.getString("filename")

                var model= UriinnerModel(uri, type, delete_status, filename)
                array.add(model)
                val invitationId=documents.documents[i].id
                val senderId=documents.documents[i].get("senderId") as String
                val receiverId=documents.documents[i].get("reciverId") as String
                val roal=documents.documents[i].get("roal") as String
                val password=documents.documents[i].get("password") as String
                val model1=NotificationModel(invitationId, senderId, receiverId, roal,array,"invitation",password)
                // One row per invitation, added with its last item, holding all its items.
                if (j == list.lastIndex) invitationlist.add(model1)
            }
        }
    }

    /**
     * Rebuilds the whole list on every call. Each array item with delete_status 1 becomes its own
     * delete_request row holding only that item, so an invitation whose items have statuses [1, 0,
     * 1] gives two rows with the same id. The list replaces the adapter's contents, so repeated
     * calls from the get and the listener don't pile up rows.
     */
    private fun Getdata(documents: QuerySnapshot){
        var result=java.util.ArrayList<NotificationModel>()
        Log.e("TAG", "getMediaFromDb: " +documents.documents.size )
        for (i in documents.documents.indices) {
            var list = documents.documents[i].get("document") as ArrayList<UriinnerModel>
            for (j in list.indices) {
                var json = Gson().toJson(list.get(j))
                val jObject: JSONObject = JSONObject(json)
                var type=jObject.getString("type")
                var uri=jObject.getString("uri")
                var delete_status=jObject.getString("delete_status").toInt()
                var filename=jObject.getString("filename")
                 if (delete_status == 1){
                     var model= UriinnerModel(uri, type, delete_status, filename)
                     var array=ArrayList<UriinnerModel>()
                     array.add(model)
                     val invitationId=documents.documents[i].id
                     val senderId=documents.documents[i].get("senderId") as String
                     val receiverId=documents.documents[i].get("reciverId") as String
                     val roal=documents.documents[i].get("roal") as String
                     val password=documents.documents[i].get("password") as String
                     val model1=NotificationModel(invitationId, senderId, receiverId,
                         roal,array,"delete_request",password)
                     result.add(model1)
                 }
            }
        }
        Log.e("TAG", "isNotificationscreenOpen event: "+isNotificationscreenOpen )
        if (isNotificationscreenOpen){
            updatenotificationfieldDeleterequest(result)
        }

        Log.e("TAG", "Getdata:invitation list "+invitationlist.size )
        // Delete requests come first and invitations follow them.
        result.addAll(invitationlist)
        adapter.updateList(result)
        Log.e("TAG", "getMediaFromDb:size " + result.size)

    }

    /**
     * Writes the whole rebuilt array back as the document's "document" field. msg only picks the
     * toast text: any value other than "Accept request" shows the reject message. The dialog
     * opened in deletePhoto closes on success or failure.
     */
    private fun GotoUpdate(updatelist:ArrayList<UriinnerModel>,id:String,msg:String){
        db.collection("invitation")
            .document(id).update("document",updatelist)
            .addOnSuccessListener {
                 if (msg=="Accept request"){
                     Toast.makeText(this, "Accept request successfully", Toast.LENGTH_SHORT).show()
                 }else{
                     Toast.makeText(this, "Reject request successfully", Toast.LENGTH_SHORT).show()

                 }
                stopProgressDialog()
            }
            .addOnFailureListener { e ->
                Log.e("TAG", "catch exception"+e.message )
                stopProgressDialog()
            }

    }
    /**
     * Reads the invitation again, then replaces matching array entries with a copy carrying status
     * 2 for "accept" or 3 for any other method. All other entries are written back as read. A
     * missing or empty document, or a failed read, only closes the dialog.
     */
    private fun deletePhoto(id: String,imageuri:String,method: String,msg:String) {
        Log.e("TAG", "deletePhoto: final $id\n$imageuri")
        setProgressDialog(msg)
        var alreadyUploadimageList = ArrayList<UriinnerModel>()
        val localCollection = db.collection("invitation")
        localCollection.document(id)
            .get()
            .addOnSuccessListener { snapshot ->
                if (!snapshot.data.isNullOrEmpty()){
                    alreadyUploadimageList.addAll(snapshot.get("document") as Collection<UriinnerModel>)
                    Log.e("TAG", "deletePhoto: ${alreadyUploadimageList.size}", )

                    for (i in alreadyUploadimageList.indices){
                        var json = Gson().toJson(alreadyUploadimageList[i])
                        val jObject: JSONObject = JSONObject(json)

                        val uri= jObject.getString("uri")
                        val type=jObject.getString("type")
                        val filename=jObject.getString("filename")
                        // delete_status 2 marks an accepted request, 3 a rejected one
                        var model:UriinnerModel?=null
                        if (method=="accept") {
                            model = UriinnerModel(uri, type, 2, filename)
                        }else{
                            model = UriinnerModel(uri, type, 3, filename)

                        }
                        // Every entry with this uri changes, so duplicated URIs in one array are
                        // answered together.
                        if (uri == imageuri) {
                            alreadyUploadimageList[i] = model
                        }
                    }

                    GotoUpdate(alreadyUploadimageList,id,msg)
                }else{
                    stopProgressDialog()
                }
            }
            .addOnFailureListener { exception ->
                stopProgressDialog()
            }
    }
    /**
     * Queries accepted invitations the user sent, first with a one-time get and then with a
     * snapshot listener on the same query. The listener also delivers the current results at once,
     * so Getdata can run twice at start. An empty get shows invitations only, and an empty or
     * failed snapshot leaves the list as it is.
     */
    private fun getDeleteDocumentRequest(){
        val docRef= db.collection("invitation").whereEqualTo("senderId", MyId).whereEqualTo("request", "accept")
        docRef.get()
            .addOnSuccessListener { result ->
                if (!result.isEmpty) {
                    Getdata(result)

                    stopProgressDialog()
                } else {
                    adapter.updateList(invitationlist)
                    stopProgressDialog()
                }
                // Runs after the adapter update in the same callback, so it marks the rows just
                // shown. It also runs after an empty result, when only invitations are listed.
                updateNotificationField()
            }
            .addOnFailureListener { exception ->
                stopProgressDialog()

                Log.e("TAG", "Error getting documents: ", exception)
            }
        deleteRequestListener = docRef.addSnapshotListener(object : EventListener<QuerySnapshot> {
            override fun onEvent(documentSnapshot: QuerySnapshot?,e : FirebaseFirestoreException?) {
                stopProgressDialog()
                if (e != null) {
                    Log.d("ERROR", e.message!!)
                    return
                }
                if (documentSnapshot != null && !documentSnapshot.isEmpty) {
                    Getdata(documentSnapshot)

                }
            }
        })
    }

    /**
     * Starts the load chain and opens the progress dialog that getDeleteDocumentRequest's
     * callbacks close. The delete-request query starts only after this read succeeds, so
     * invitationlist is filled before Getdata appends it. A failed read closes the dialog and
     * loads nothing else.
     */
    fun getInvitation() {
        setProgressDialog("Loading notification")
        db.collection("invitation")
            .whereEqualTo("reciverId", MyId)
            .whereEqualTo("request","")
            .get()
            .addOnSuccessListener { result ->
                if (!result.isEmpty) {
                    GetInvitaionList(result)
                }
                getDeleteDocumentRequest()
            }
            .addOnFailureListener { exception ->
                stopProgressDialog()

                Log.e("TAG", "Error getting documents: ", exception)
            }

    }

    private fun  initView(){
        // In Kotlin, toString on null gives the text "null", so a missing session manager makes
        // that text the id used in both queries.
        MyId=sessionmanager?.getString("USER_ID").toString()
            binding.rcvNotifications.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false)
            binding.rcvNotifications.adapter = adapter
            binding.ivBack.setOnClickListener{
                finish()
            }
        // Without a network connection nothing is loaded and the list stays empty.
        if (Common.isConnectedToInternet(this)){
            CollectData()
        }else{
            Toast.makeText(this, resources.getString(R.string.check_network), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Writes open = true with a merge, which keeps the other fields, on the document of every row
     * in the adapter. Rows sharing an invitation id write the same document more than once.
     * Results are ignored.
     */
    private fun updateNotificationField(){
        for (i in adapter.GetList().indices){
            val map = hashMapOf<String, Any>()
            map["open"] = true
            db.collection("invitation")
                .document((adapter.GetList()[i] as NotificationModel).id).set(map, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener { exception ->

                }
        }


    }

    /**
     * Does the same merge write of open = true, but over the delete-request rows Getdata just
     * built rather than the adapter list.
     */
    private fun updatenotificationfieldDeleterequest(datalist:ArrayList<NotificationModel>){
        for (i in datalist.indices){
            val map = hashMapOf<String, Any>()
            map["open"] = true
            db.collection("invitation")
                .document(datalist[i].id).set(map, SetOptions.merge())
                .addOnSuccessListener {

                }
                .addOnFailureListener { exception ->

                }
        }


    }

    fun CollectData(){
       getInvitation()
    }

    /**
     * Setting request to "accept" takes the invitation out of the receiver's query, which needs an
     * empty request, and makes it match the sender's delete-request query. On success the row is
     * removed, ShareWithMe opens and this screen finishes.
     */
    fun acceptInvitation(id:String, position:Int){
        val map = hashMapOf<String, Any>()
        map["request"] = "accept"
        setProgressDialog("Accept invitation")
        db.collection("invitation")
            .document(id).set(map, SetOptions.merge())
            .addOnSuccessListener {
                adapter.removeInvitation(position)
                stopProgressDialog()
                startActivity(Intent(this,ShareWithMe::class.java))
                finish()
            }
            .addOnFailureListener { e ->
                Log.e("TAG", e.toString())
                stopProgressDialog()
            }
    }

    /**
     * Writing "reject" takes the document out of both queries on this screen.
     */
    fun rejectInvitation(id:String, position:Int){
        val map = hashMapOf<String, Any>()
        map["request"] = "reject"
        setProgressDialog("Reject invitation")
        db.collection("invitation")
            .document(id).set(map, SetOptions.merge())
            .addOnSuccessListener {
                // Every row of the rejected invitation goes, and stays gone on later updates.
                invitationlist.removeAll { it.id == id }
                adapter.updateList(ArrayList(adapter.GetList().filter { it.id != id }))
                stopProgressDialog()
            }
            .addOnFailureListener { e ->
                Log.e("TAG", e.toString())
                stopProgressDialog()
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("TAG", "isNotificationscreenOpen onDestroy: "+isNotificationscreenOpen )
        // Stops later Getdata runs from writing open flags, and the listener is removed right
        // after.
        isNotificationscreenOpen = false
        deleteRequestListener?.remove()
    }

    override fun onPause() {
        super.onPause()
        mMyApp!!.setCurrentActivity(this)
    }
}
