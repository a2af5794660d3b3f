/*
 * Shows one image, named by the "Image_uri" extra, and lets the user rotate it, view its path and
 * name, move it to the trash or delete it from a share. initView reads the extras. When the screen
 * is opened from the share screen, validateView parses the "data" JSON into a ShareablePhoto, and
 * that object decides whether the delete button shows and whether the clear or the blurred image
 * is visible. loadImage always fills both image views, so later changes only switch their
 * visibility. Trashing goes through the local SQLite store, while deleting rewrites the shared
 * Firestore invitation, and both key on imageuri.
 */
package com.welteno.photovault.activity

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityPhotoviewrBinding
import com.welteno.photovault.databinding.DiaMediaDetailBinding
import com.welteno.photovault.model.ShareablePhoto
import com.welteno.photovault.model.UriinnerModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.SqliteDatabase
import com.welteno.photovault.utils.changeDrawableColor
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import jp.wasabeef.glide.transformations.BlurTransformation

class PhotoviewrActivity : BaseActivity() {
    val db = Firebase.firestore
    /**
     * Stays empty when the "Image_uri" extra is absent; it is used to load both images, to pick
     * the path to trash and to match the invitation entry.
     */
    private var imageuri = ""
    var docID = ""
    /**
     * Set only by validateView; deletePhoto dereferences it with !!, so deleting assumes the
     * "data" extra was parsed.
     */
    var data: ShareablePhoto? = null
    var fromshareScreen = false
    val selectedImage = ArrayList<UriinnerModel>()
    /**
     * Rotation in degrees, always one of 0, 90, 180 or 270.
     */
    var rotat=0
    private val FCM_API = "https://fcm.googleapis.com/fcm/send"
    private val serverKey = "key=" + "YOUR_FCM_SERVER_KEY"
    private val contentType = "application/json"
    var senderId = ""
    lateinit var sqlDb: SqliteDatabase
    var poss = 0
    lateinit var binding:ActivityPhotoviewrBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoviewrBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }



    /**
     * Any exception from moveToTrashFile is logged and swallowed, so the caller still closes the
     * screen as if the move had worked.
     */
    private fun deleteFileInFolder(inputPath: String) {
        try {
            sqlDb.moveToTrashFile(inputPath,"Images and videos")
            Log.e("ContentValues", "deleteFileInFolder: path " + inputPath)
        } catch (e: Exception) {
            Log.e("tag", e.message.toString())
        }
    }
    private fun trashPhotoAlert() {
        val dialog =  AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.confirm_delete))
            .setMessage(getString(R.string.confirm_trash_photo))
            .setPositiveButton(getString(R.string.yes)) { dialog1, _ ->

                deleteFileInFolder(imageuri)
                dialog1.dismiss()
                finish()

            }
            .setNegativeButton(getString(R.string.no)) { _, _ ->

                this@PhotoviewrActivity.dialog?.dismiss()
            }
            .setIcon(changeDrawableColor(ContextCompat.getDrawable(this, R.drawable.ic_delete), ContextCompat.getColor(this, R.color.black)))
            .show()
        // The buttons of an AlertDialog exist only once it is shown, so their colours are set on
        // the dialog that show() returned.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
    }


    private fun getmessageforDialog(): String {
        var message = "Sharing file"
        for (i in fileList().indices) {
            if (imageuri.contains("jpg", true) ||
                imageuri.contains("jpeg", true) ||
                imageuri.contains("png", true)) {
                message = "Sharing photo"
            }else{
                message = "Sharing video"
            }

        }

        return message
    }

    /**
     * Because the dialog is not cancelable, only the OK button closes it; back and outside taps
     * are ignored.
     */
    private fun infoDilog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val binding = DiaMediaDetailBinding.inflate(layoutInflater)
        dialog.setContentView(binding.getRoot())
        binding.path.setText(imageuri)
        binding.name.setText(getFileName(imageuri))
        binding.tvOk.setOnClickListener { dialog.dismiss() }
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()
    }

    /**
     * Returns the text after the last '/', so "/a/b/c.jpg" gives "c.jpg". With no slash,
     * lastIndexOf returns -1, and -1 + 1 = 0 returns the whole path; "unknown" comes back only if
     * substring throws.
     */
    fun getFileName(path:String):String {
        try {
            return path.substring(path.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "unknown"
    }

    private fun initListener() {
        binding.txtDelete.setOnClickListener {
            AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setTitle(getString(R.string.confirm_delete))
                .setMessage(getString(R.string.confirm_delete_photo))
                .setPositiveButton(getString(R.string.yes)) { _, _ -> deletePhoto() }
                .setNegativeButton(getString(R.string.no), null)
                .show()
        }
    }

    /**
     * Marks this photo's entry of the invitation deleted (delete_status 1), as the video player does for a
     * video, and then shows only the blurred copy.
     */
    private fun deletePhoto() {
        val invitation = db.collection("invitation").document(data!!.id)
        invitation.get().addOnSuccessListener { result ->
            val list = (result.get("document") as List<*>).map { Gson().fromJson(Gson().toJson(it), UriinnerModel::class.java) }
            // Every entry whose uri equals imageuri is flagged. If none match, the list is written
            // back unchanged, apart from "open".
            list.filter { it.uri == imageuri }.forEach { it.delete_status = 1 }
            // The whole list replaces the stored one. The views swap only on success, and nothing
            // visible happens on failure.
            invitation.update(hashMapOf<String, Any>("document" to list, "open" to false)).addOnSuccessListener {
                binding.img.visibility = View.GONE
                binding.imgBlur.visibility = View.VISIBLE
            }
        }
    }

    private fun initView() {
        // sqlDb must exist before the delete button can run deleteFileInFolder.
        sqlDb= SqliteDatabase(this)
        if (intent.hasExtra("Image_uri")) {
            imageuri = intent.getStringExtra("Image_uri")!!
        }
        if (intent.hasExtra("isfromshareScreen")) {
            fromshareScreen = intent.getBooleanExtra("isfromshareScreen", false)
        }
        // Outside the share flow the delete button is always hidden; inside it, validateView
        // decides.
        if (fromshareScreen) {
            validateView()

        } else {
            binding.txtDelete.visibility = View.GONE
        }
        initListener()
        loadImage()
        binding.ivBack.setOnClickListener {
            onBackPressed()
            finish()
        }
        binding.delete.setOnClickListener {
            trashPhotoAlert()
        }
        binding.rotate.setOnClickListener {
            // The angle wraps after 270: 270 + 90 = 360 resets to 0. Only the view is rotated, not
            // the bitmap or the file.
            rotat+=90
            if (rotat == 360){
                rotat = 0
            }
            binding.img.rotation = rotat.toFloat()
        }

        binding.info.setOnClickListener {
            infoDilog()
        }

    }



    private fun loadImage() {


        // The clear image loads as a raw Bitmap into a SimpleTarget, and any error while setting
        // it is ignored.
        Glide.with(applicationContext)
            .asBitmap()
            .load(imageuri)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(

                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    Log.e("TAG", "onResourceReady:resource $resource")

                    try {
                        binding.img.setImageBitmap(resource)
                    } catch (ex: Exception) {
                    }
                }
            })

        // The blurred copy, with radius 25 and sampling 3, is loaded every time, even when it
        // stays hidden, so deletePhoto can reveal it at once.
        Glide.with(this)
            .load(imageuri)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
            .into(binding.imgBlur)


    }
    private fun validateView() {
        if (intent.hasExtra("data")) {
            data = Gson().fromJson(intent.getStringExtra("data")!!, ShareablePhoto::class.java)
        }

        data?.let {

            // Only the role "write" shows the delete button; any other value, including null,
            // hides it.
            if (it.roal == "write") {
                binding.txtDelete.visibility = View.VISIBLE
            } else {
                binding.txtDelete.visibility = View.GONE
            }

            // Only the first entry of document is checked, and it must be non-null and present. A
            // delete_status of 0 shows the clear image, and any other value shows the blurred one.
            if (data!!.document!!.get(0).delete_status == 0) {
                binding.img.visibility = View.VISIBLE
                binding.imgBlur.visibility = View.GONE
            } else {
                binding.img.visibility = View.GONE
                binding.imgBlur.visibility = View.VISIBLE
            }
        }
    }

}
