/*
 * Shows one photo, given as an intent extra, as a sharp view and a blurred view, and lets the user
 * delete the photo's file. onCreate inflates the binding and then calls initView, which reads the
 * extras, picks which view is visible and starts both image loads. The same imageuri string is
 * both the image source handed to Glide and the file path that a confirmed delete removes. The
 * visibility choice is made only when the screen is opened from the share screen, based on the
 * delete status in the shared photo data.
 */
package com.welteno.photovault.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivitySpyCamPhotoViewBinding
import com.welteno.photovault.model.ShareablePhoto
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.changeDrawableColor
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.io.File
import jp.wasabeef.glide.transformations.BlurTransformation

class SpyCamPhotoViewActivity : BaseActivity() {

    /**
     * Stays empty when the intent has no "Image_uri" extra, so the loads and the delete then use
     * an empty path.
     */
    private var imageuri: String = ""
    var fromshareScreen: Boolean = false
    var data: ShareablePhoto? = null
    lateinit var binding: ActivitySpyCamPhotoViewBinding
    val db: FirebaseFirestore = Firebase.firestore
    private val FCM_API = "https://fcm.googleapis.com/fcm/send"
    private val serverKey =
        "key=" + "YOUR_FCM_SERVER_KEY"
    private val contentType = "application/json"

    /**
     * File.delete() reports failure as false. A thrown exception is logged and also gives false,
     * so the caller sees one failure result for both cases.
     */
    private fun deleteAlbumStorage(inputPath: String): Boolean {
        try {
            val file = File(inputPath)
            return file.delete()

        } catch (e: java.lang.Exception) {
            Log.e("tag", e.message!!)
        }
        return false
    }

    /**
     * The file is removed and the screen closed only after the user confirms. A file that can't be
     * deleted stays, the screen too, and the user is told.
     */
    private fun deletealbum() {
        val positiveButtonClick = { dialog: DialogInterface, _: Int ->

            //delete image
            val deleted = deleteAlbumStorage(imageuri)
            dialog.dismiss()
            if (deleted) finish() else Toast.makeText(this, "Photo couldn't be deleted", Toast.LENGTH_SHORT).show()

        }
        /*** Set the negative button function */
        val negativeButtonClick = DialogInterface.OnClickListener { _, _ ->
            dialog?.dismiss()
        }
        /*** Set the Dialog */
        val alertDialog = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.confirm_delete))
            .setMessage(getString(R.string.confirm_delete_album))
            .setPositiveButton(getString(R.string.yes), positiveButtonClick)
            .setNegativeButton(getString(R.string.no), negativeButtonClick)
            .setIcon(
                changeDrawableColor(
                    ContextCompat.getDrawable(this, R.drawable.ic_delete),
                    ContextCompat.getColor(this, R.color.black)
                )
            )
            .show()
        // AlertDialog creates its buttons only once it is shown, so these lookups must come after
        // show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)


    }

    var senderId: String = ""
    private fun initView() {

        // Extras are read before validateView and loadImage, which both depend on the values set
        // here.
        if (intent.hasExtra("Image_uri"))
            imageuri = intent.getStringExtra("Image_uri")!!

        if (intent.hasExtra("isfromshareScreen")) {
            fromshareScreen = intent.getBooleanExtra("isfromshareScreen", false)

        }
        // Without the share-screen flag, no visibility is changed, and the layout's own visibility
        // for the two views stays in effect.
        if (fromshareScreen) {
            validateView()
        }

        loadImage()
        binding.ivBack.setOnClickListener {
            onBackPressed()
            finish()
        }
        binding.ivDelete.setOnClickListener {
            deletealbum()
        }

    }

    private fun loadImage() {
        // Loads into a custom target rather than straight into the view, so the decoded bitmap is
        // set by hand and any error from setting it is caught.
        Glide.with(applicationContext).asBitmap().load(imageuri)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    Log.e("TAG", "onResourceReady:resource $resource")
                    try {
                        binding.img.setImageBitmap(resource)
                    } catch (e: Exception) {
                    }
                }
            })

        // A second, separate load of the same source fills the blurred view. BlurTransformation
        // takes a blur radius of 25 and a sampling factor of 3.
        Glide.with(this)
            .load(imageuri)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
            .into(binding.imgBlur)

    }

    private fun validateView() {
        if (intent.hasExtra("data")) {
            val gson = Gson()
            val dataJson = intent.getStringExtra("data")!!
            data = gson.fromJson(dataJson, ShareablePhoto::class.java)
        }
        if (data != null) {
            // Only the first document's delete_status decides the view. For example, 0 shows the
            // sharp image and hides the blur, while 1 hides the sharp image and shows the blur.
            if (data!!.document!![0].delete_status == 0) {
                binding.img.visibility = View.VISIBLE
                binding.imgBlur.visibility = View.GONE
            } else {
                binding.img.visibility = View.GONE
                binding.imgBlur.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Returns the text after the last "/", so "a/b/c.jpg" gives "c.jpg". With no "/", lastIndexOf
     * gives -1, the start index becomes 0, and the whole path comes back.
     */
    fun getFileName(path: String): String {

        return try {

            path.substring(path.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            e.printStackTrace()
            "unknown"
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView runs, because every view access there goes
        // through it.
        binding = ActivitySpyCamPhotoViewBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }
}
