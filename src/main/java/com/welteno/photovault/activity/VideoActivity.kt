/*
 * Plays one video, whose address comes from an intent extra, in an ExoPlayer view driven by
 * PlayerHolder, and links it to a media session while the activity is started and the blurred
 * image is hidden. When opened from the share screen, a ShareablePhoto parsed from JSON decides
 * whether the delete action is shown and whether the player or a blurred thumbnail is visible.
 * Deleting reads the Firestore "invitation" document, rewrites the entry whose uri matches this
 * video with status 1, and writes the list back with "open" set to false. It then looks up the
 * sender in "users" and builds a notification payload for each match. onCreate must read the
 * intent before choosing visibility, and must create the player before onStart uses it.
 */
package com.welteno.photovault.activity

import android.app.AlertDialog
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityVideoBinding
import com.welteno.photovault.model.ShareablePhoto
import com.welteno.photovault.model.UriinnerModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.PlayerHolder
import com.welteno.photovault.utils.PlayerState
import com.welteno.photovault.utils.changeDrawableColor
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.ktx.firestore
import com.google.gson.Gson

import jp.wasabeef.glide.transformations.BlurTransformation

import org.jetbrains.anko.AnkoLogger
import org.json.JSONException
import org.json.JSONObject

class VideoActivity : BaseActivity(), AnkoLogger {

    /**
     * Inflated in onCreate; because it is lateinit, any access before that throws.
     */
    lateinit var binding:ActivityVideoBinding

    /**
     * Built on first access, which can come from activateMediaSession, the connector, or
     * releaseMediaSession in onDestroy.
     */
    private val mediaSession: MediaSessionCompat by lazy { createMediaSession() }
    /**
     * Wraps mediaSession, so the first access to the connector also creates the session.
     */
    private val mediaSessionConnector: MediaSessionConnector by lazy { createMediaSessionConnector() }
    /**
     * Assigned only in createPlayer from onCreate; start, stop and release all rely on it having
     * been set.
     */
    private lateinit var playerHolder: PlayerHolder
    /**
     * Handed to PlayerHolder at construction, so the holder and this activity share the same
     * instance.
     */
    private val playerState: PlayerState by lazy { PlayerState() }
    /**
     * Stays empty unless the VIDEO_URI extra is present. Empty makes startPlayer do nothing.
     * deletePhoto also compares it with each entry's uri to find the one to mark.
     */
    private var videoUri =""
    /**
     * Comes from the "isfromshareScreen" extra; false hides the delete action and skips parsing
     * data.
     */
    var fromshareScreen: Boolean =false
    /**
     * Parsed only on the share-screen path; the delete flow dereferences it with !!, so it throws
     * if the extra was missing.
     */
    var data: ShareablePhoto? =null
    /**
     * Filled from the invitation document in deletePhoto; while it is empty,
     * SendNotoficationToSender does nothing.
     */
    var senderId =""
    /**
     * Replaces the invitation's "document" field with the updated list and closes it with "open"
     * false. On success it swaps the player for the blurred image, stops playback, detaches the
     * session, then notifies the sender. On failure it only logs and ends the progress dialog; on
     * success the dialog is left for SendNotoficationToSender to end.
     */
    private fun GotoUpdate(updatelist: ArrayList<UriinnerModel>) {

        val updatemap=  hashMapOf<String, Any>(
            "document" to   updatelist,
            "open" to false
        )
        db.collection("invitation").document(data!!.id).update(updatemap)
            .addOnSuccessListener {
                Toast.makeText(this, "delete photo from receiver side", Toast.LENGTH_SHORT).show()
                binding.exoplayerviewActivityVideo.visibility = View.GONE
                binding.imgBlur.visibility = View.VISIBLE
                stopPlayer()
                deactivateMediaSession()
                // The word in the message is the type of the first entry in data's document list.
                SendNotoficationToSender(data!!.document!![0].type)
            }
            .addOnFailureListener { e ->
                Log.e("TAG", "catch exception" + e.message)
                stopProgressDialog()
            }
    }

    /**
     * Queries users whose "_id" equals senderId. For every matching document it builds a JSON
     * object with the user's "token" under "to" and a body under "data", then hands it to
     * sendNotification. An empty result ends the dialog and shows a toast.
     */
    private fun SendNotoficationToSender(type: String) {
        if (senderId.isNotEmpty()) {
            db.collection("users").whereEqualTo("_id", senderId)
                .get()
                .addOnSuccessListener { result ->
                    stopProgressDialog()
                    if (!result.isEmpty) {
                        for (document in result) {
                            Log.d("TAG", document.id + " => " + document.data)
                            // The sender-facing name is the current user's USER_NAME from the
                            // session manager, read again for each match.
                            val userName = sessionmanager!!.getString("USER_NAME")
                            val notificationTokens = document.data["token"]
                            val notification = JSONObject()
                            val notifcationBody = JSONObject()
                            // A JSONException is only logged; sendNotification still runs with
                            // whatever keys were added before the failure.
                            try {
                                notifcationBody.put(
                                    "title",
                                    "Invitation"
                                ) // Notification title
                                notifcationBody.put(
                                    "click_action",
                                    "sharewithme"
                                )
                                // With USER_NAME "Sam" and type "video", the message reads "Sam
                                // sent request for delete video".
                                notifcationBody.put(
                                    "message",
                                    userName + " sent request for delete $type"
                                ) // Notification body
                                notification.put(
                                    "to",
                                    notificationTokens
                                )
                                // The body carries both "click_action" and "clickAction", each
                                // with its own value.
                                notifcationBody.put(
                                    "clickAction",
                                    "notificatons"
                                )
                                notification.put(
                                    "data",
                                    notifcationBody
                                )
                                Log.e("TAG", "$notification")
                            } catch (e: JSONException) {
                                Log.e("TAG", "onCreate: " + e.message)
                            }
                            // Called once per matched user document, so duplicate "_id" matches
                            // produce one payload each.
                            sendNotification(notification)
                        }
                    } else {
                        stopProgressDialog()
                        Toast.makeText(
                            this,
                            "User not registered..",
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.e("TAG", "User not registered..")
                    }
                }
                .addOnFailureListener { exception ->
                    stopProgressDialog()
                }
        }
    }

    /**
     * The Firestore instance used for both the "invitation" and "users" collections.
     */
    val db = Firebase.firestore
    private val FCM_API = "https://fcm.googleapis.com/fcm/send"
    private val serverKey = "key=<FCM_SERVER_KEY>"
    private val contentType = "application/json"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Must run first, because it sets fromshareScreen and videoUri, which the checks below and
        // the Glide load depend on.
        getIntentData()
        if (fromshareScreen) {
            if (intent.hasExtra("data")) {
                data = Gson().fromJson(intent.getStringExtra("data")!!, ShareablePhoto::class.java)
            }
           if (data!=null){
               // Only the role "write" shows the delete action; any other value hides it.
               if (data!!.roal.equals("write")) {
                   /*--- Sender permssion --- */
                   Common.visible(binding. txtDelete)
               } else {
                   Common.gone(binding. txtDelete)
               }
               //--- Check whether image not deleted by the sender  --- */
               if (data!!.document!![0].delete_status == 0) {
                   Common. visible(binding. exoplayerviewActivityVideo)
                   Common. gone(binding. imgBlur)
               } else {
                   Common. gone(binding. exoplayerviewActivityVideo)
                   Common. visible(binding. imgBlur)
               }
           }
        }else{

            // Outside the share screen, deletion is never offered, and player and blur visibility
            // stay as the layout defines them.
            Common.gone(binding.txtDelete)
        }
        initListener()

        binding.ivBack.setOnClickListener {
            onBackPressed()
            finish()
        }
        // Loads the same uri through a blur transformation (radius 25, sampling 3), which is shown
        // in place of the player once the video is marked deleted.
        Glide.with(this)
            .load(videoUri)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
            .into(binding.imgBlur);
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        volumeControlStream = C.STREAM_TYPE_MUSIC
        createMediaSession()
        // The player must exist before onStart, which calls startPlayer.
        createPlayer()
    }

    companion object{
        const val VIDEO_URI = "VIDEO_URI"
    }
    /**
     * Missing extras leave the defaults: an empty uri and false.
     */
    private fun getIntentData() {
        if (intent.hasExtra(VIDEO_URI)) {
            videoUri = intent.getStringExtra(VIDEO_URI)!!
        }
        if (intent.hasExtra("isfromshareScreen")) {
            fromshareScreen = intent.getBooleanExtra("isfromshareScreen", false)
        }
    }

    private fun createPlayer() {
        playerHolder = PlayerHolder(this, playerState, binding.exoplayerviewActivityVideo)
    }


    private fun releasePlayer() {
        playerHolder.release()
    }

    private fun startPlayer() {
        if (videoUri.length>0){
            playerHolder.start(videoUri)
        }

    }

    private fun stopPlayer() {
        playerHolder.stop()
    }

    /**
     * Connects the session to the holder's audioFocusPlayer, so media buttons and transport
     * controls reach that player, then marks the session active.
     */
    private fun activateMediaSession() {
        mediaSessionConnector.setPlayer(playerHolder.audioFocusPlayer, null)
        mediaSession.isActive = true
    }

    private fun createMediaSession(): MediaSessionCompat {
        return MediaSessionCompat(this, this.packageName)
    }

    private fun createMediaSessionConnector(): MediaSessionConnector {
        return MediaSessionConnector(mediaSession)
    }

    private fun releaseMediaSession() {
        mediaSession.release()
    }

    /**
     * Detaching the player first means the session no longer forwards controls to it once
     * inactive.
     */
    private fun deactivateMediaSession() {
        mediaSessionConnector.setPlayer(null, null)
        mediaSession.isActive = false
    }


    /**
     * Releases both; if the session was never used, the lazy property creates it here just to
     * release it.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        releaseMediaSession()
    }

    override fun onPause() {
        super.onPause()
        mMyApp!!.setCurrentActivity(this@VideoActivity)
    }

    /**
     * Hides the playback controller while in the picture-in-picture window and restores it when
     * the activity returns to full screen.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration?
    ) {
        binding.exoplayerviewActivityVideo.useController = !isInPictureInPictureMode

    }

    /**
     * Plays and activates the session only when the blurred image is GONE, so a video marked
     * deleted is not restarted when the activity comes back.
     */
    override fun onStart() {
        super.onStart()
        if (binding.imgBlur.visibility==View.GONE){
            startPlayer()
            activateMediaSession()
        }

    }

    /**
     * Runs on every stop, including after GotoUpdate has already stopped the player and detached
     * the session.
     */
    override fun onStop() {
        super.onStop()
        stopPlayer()
        deactivateMediaSession()
    }


    /**
     * On API 26 and above, when the device reports the picture-in-picture feature, leaving via
     * Home shrinks the activity to a 16:9 window. Any exception is printed and ignored.
     */
    override fun onUserLeaveHint() {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mPackageManager: PackageManager = this.getApplicationContext().getPackageManager()
                if (mPackageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    val mPictureInPictureParamsBuilder: PictureInPictureParams.Builder =
                        PictureInPictureParams.Builder()
                    mPictureInPictureParamsBuilder.setAspectRatio(Rational(16, 9))
                    this.enterPictureInPictureMode(mPictureInPictureParamsBuilder.build())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    private fun sendNotification(notification: JSONObject) {

    }

    /**
     * Shows a progress dialog, reads the invitation document, records senderId, copies its
     * "document" list, and marks the entry matching videoUri before handing the list to
     * GotoUpdate.
     */
    private fun deletePhoto() {
        setProgressDialog("Delete video")
        val list=  ArrayList<UriinnerModel>()
        Log.e("TAG", "deletePhoto: video id  " + data!!.id)
        db.collection("invitation").document(data!!.id)
            .get()
            .addOnSuccessListener { result ->
                val map=result.data
                // An empty or no longer existing invitation document ends the progress dialog
                // without any update.
                if (!map.isNullOrEmpty()) {
                    senderId = result.get("senderId") as String
                    // The unchecked cast converts nothing. Firestore returns nested objects as
                    // maps, so each element is read back below through Gson and JSONObject.
                    list.addAll(
                        result.get("document") as Collection<UriinnerModel>
                    )
                    Log.e("TAG", "deletePhoto: ${list.size}")
                    // mark the entry of this video as deleted
                    for (i in list.indices) {
                        val json1 = Gson().toJson(list[i])
                        val jsonObject = JSONObject(json1)
                        val uri = jsonObject.getString("uri")
                        val type = jsonObject.getString("type")
                        val filename = jsonObject.getString("filename")
                        val model = UriinnerModel(uri, type, 1, filename)
                        if (uri == videoUri) {
                            list[i] = model
                        }
                    }
                    GotoUpdate(list)
                }else{
                    stopProgressDialog()
                }
            }
            .addOnFailureListener { exception ->
                stopProgressDialog()
            }
    }

    private fun initListener() {
        // Checks connectivity before confirming; when offline, a toast appears and no dialog
        // opens.
        binding.txtDelete.setOnClickListener {
            if (Common.isConnectedToInternet(this@VideoActivity)) {
                deleteAlert()
            } else {
                Toast.makeText(
                    this@VideoActivity,
                    getString(R.string.check_network),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * A List view over the mutable list it receives, and the init block appends one description to
     * that list. The companion object is an instance built on its own fresh list, so Media as a
     * list holds that single item.
     */
    open class Media (uriList: MutableList<MediaDescriptionCompat>) : List<MediaDescriptionCompat> by uriList {

        init {
            uriList.add(
                MediaDescriptionCompat.Builder()
                    .setDescription("MP4 loaded over HTTP")
                    .setMediaId("1")
                    .setMediaUri(Uri.parse("http://videos.example/clips/sample_1.mp4"))
                    .setTitle("Short film Big Buck Bunny")
                    .setSubtitle("Streaming video")
                    .build()
            )
        }

        companion object : Media(mutableListOf())
    }

    /**
     * Asks for confirmation: yes runs deletePhoto, and no only dismisses the dialog. The button
     * backgrounds are set after show, because getButton returns the buttons only once the dialog
     * is shown.
     */
    fun deleteAlert() {
        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.confirm_delete))
            .setMessage(getString(R.string.confirm_delete_photo))
            .setPositiveButton(getString(R.string.yes)) { dialog, which ->
                deletePhoto()
            }
            .setNegativeButton(getString(R.string.no)) { dialog, which ->
            }
            .setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(this@VideoActivity, R.drawable.ic_delete),
                    ContextCompat.getColor(this, R.color.black)
                )
            )
            .show().apply {
                getButton(AlertDialog.BUTTON_POSITIVE).background =
                    ColorDrawable(Color.BLACK)
                getButton(AlertDialog.BUTTON_NEGATIVE).background =
                    ColorDrawable(Color.BLACK)
            }
    }
}
