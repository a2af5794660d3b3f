/*
 * Lists the albums kept under the app's private files directory in a two-column grid, and lets the
 * user create, open and delete them. Each onResume rebuilds arrayList from the folders on disk,
 * asks sqlDb for each album's file count and passes the list to superFolderAdapter. The grid's
 * span lookup reads the same list object, so it and the adapter agree on where the ad entries sit.
 * Creating or deleting an album reloads the list at once, and only an album with nothing inside
 * can be deleted.
 */
package com.welteno.photovault.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.welteno.photovault.R
import com.welteno.photovault.adapter.SuperFolderAdapter
import com.welteno.photovault.databinding.ActivityPhotoVideoLockerBinding
import com.welteno.photovault.databinding.DialogCreateAlbumBinding
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.SpacingItemDecoration
import com.welteno.photovault.utils.SqliteDatabase
import com.example.photovideolocker.model.SuperAlbum
import java.io.File

/**
 * The photo and video albums: the folders of filesDir/PhotosVideos. An album is created here and
 * opened in PhotoVideoLockdataActivity; an empty one is deleted by a long press or its menu.
 */
class PhotoVideoLockerActivity : BaseActivity() {
    lateinit var binding: ActivityPhotoVideoLockerBinding
    lateinit var sqlDb: SqliteDatabase
    /**
     * Built once in onCreate; getAllListofFolder calls it, so that method must not run before
     * onCreate has set it.
     */
    lateinit var superFolderAdapter: SuperFolderAdapter
    /**
     * Albums and ad entries in display order. It is cleared and refilled in place and never
     * replaced, because the span lookup reads this same object.
     */
    var arrayList = ArrayList<SuperAlbum>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoVideoLockerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        sqlDb = SqliteDatabase(this)
        binding.ivBack.setOnClickListener { finish() }
        binding.tvAddImage.setOnClickListener { openAlbumDialog() }

        val layoutManager = GridLayoutManager(this, 2)
        // With four albums a, b, c, d the list is a, b, ad, c, d. Positions 0 and 1 share a row,
        // position 2 fills a row alone, and 3 and 4 share the next.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // An ad slot spans both columns.
            override fun getSpanSize(position: Int) = if (arrayList[position].isAds) 2 else 1
        }
        binding.recyclerview.layoutManager = layoutManager
        binding.recyclerview.addItemDecoration(SpacingItemDecoration(2, Common.dpToPx(this, 15), true))
        // A missing or empty NativeBanner entry in the session falls back to the fixed ad unit id
        // written below.
        val nativeBannerId = sessionmanager?.getString("NativeBanner")
        superFolderAdapter = SuperFolderAdapter(this, arrayList,
            if (nativeBannerId.isNullOrEmpty()) "ca-app-pub-3940256099942544/2247696110" else nativeBannerId,
            object : SuperFolderAdapter.OnClickListener {
                // Opens the album's own screen with its absolute path as the "path" extra; an
                // entry with no file puts a null extra.
                override fun onItemClick(view: View?, obj: SuperAlbum, pos: Int) {
                    val intent = Intent(this@PhotoVideoLockerActivity, PhotoVideoLockdataActivity::class.java)
                    intent.putExtra("path", obj.file?.absolutePath)
                    startActivity(intent)
                }

                // Long click, the delete action and the more action all lead to the same
                // confirm-then-delete, which refuses albums that are not empty. Renaming does
                // nothing here.
                override fun onItemLongClick(view: View?, obj: SuperAlbum, pos: Int) = deleteAlbum(obj)
                override fun inUpdate(title: String, pos: Int, superAlbum: SuperAlbum) {}
                override fun inDelete(title: String, pos: Int, superAlbum: SuperAlbum) = deleteAlbum(superAlbum)
                override fun onMoreClick(title: String, pos: Int, superAlbum: SuperAlbum) = deleteAlbum(superAlbum)
            })
        binding.recyclerview.adapter = superFolderAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so the counts follow what was added in an album.
        getAllListofFolder()
    }

    override fun onPause() {
        super.onPause()
        // Records this activity with mMyApp each time it pauses; if mMyApp is null, nothing
        // happens.
        mMyApp?.setCurrentActivity(this)
    }

    /**
     * Only directories count, and they are sorted by path, which means by name within the one
     * folder. If the folder does not exist, listFiles returns null and the list stays empty, so
     * the create prompt shows.
     */
    fun getAllListofFolder() {
        arrayList.clear()
        getFileStreamPath("PhotosVideos").listFiles()?.filter { it.isDirectory }?.sorted()?.forEachIndexed { i, file ->
            // an ad slot after every two albums
            if (i % 2 == 0 && i != 0) arrayList.add(SuperAlbum().apply { isAds = true })
            arrayList.add(SuperAlbum().apply {
                this.file = file
                foldername = file.name
                // The count comes from the database by the album's absolute path, not from the
                // files on disk.
                childcount = sqlDb.getCountOfFile(file.absolutePath)
            })
        }
        superFolderAdapter.updateData(arrayList)
        // Empty means there is no album at all, since ad entries are only added before the third,
        // fifth and later albums.
        if (arrayList.isEmpty()) {
            Common.gone(binding.mainlayout)
            Common.visible(binding.createdata)
        } else {
            Common.visible(binding.mainlayout)
            Common.gone(binding.createdata)
        }
    }

    private fun deleteAlbum(album: SuperAlbum) {
        // An entry without a file, such as an ad entry, is ignored.
        val folder = album.file ?: return
        // When the path can't be read as a directory, list() returns null; that case is treated
        // like an empty folder and goes on to the dialog.
        if (!folder.list().isNullOrEmpty()) {
            Toast.makeText(this, getString(R.string.delete_directory_validation), Toast.LENGTH_SHORT).show()
            return
        }
        // The emptiness check runs before the dialog. The folder is removed only when Yes is
        // pressed, and then the grid reloads.
        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.confirm_delete))
            .setMessage(getString(R.string.confirm_delete_album))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                folder.delete()
                getAllListofFolder()
            }
            .setNegativeButton(getString(R.string.no), null)
            .show()
    }

    /**
     * The dialog stays open on an empty or existing name and closes only once the folder has been
     * made.
     */
    private fun openAlbumDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogCreateAlbumBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnCreate.setOnClickListener {
            // Surrounding spaces are trimmed, so " Trip " creates "Trip" and "   " counts as
            // empty.
            val name = dialogBinding.edtalbum.text.toString().trim()
            val folder = File(getFileStreamPath("PhotosVideos"), name)
            if (name.isEmpty()) {
                Toast.makeText(this, "Please Enter album name", Toast.LENGTH_SHORT).show()
            } else if (folder.exists()) {
                Toast.makeText(this, "Folder already exist", Toast.LENGTH_SHORT).show()
            } else {
                // mkdirs also creates PhotosVideos itself when the first album is made.
                folder.mkdirs()
                getAllListofFolder()
                dialog.dismiss()
            }
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
