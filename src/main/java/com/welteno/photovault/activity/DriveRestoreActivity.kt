/*
 * Restores files from the user's Drive backup into the app's private storage, treating each Drive
 * file's name as the absolute local path it should be saved to. On start, the screen counts the
 * locally recorded files and fetches the Drive list in the background, then shows whether a
 * restore is available. The start button runs through that shared list on a background coroutine,
 * downloading each missing file and recording it in the database. The stop button sets a flag that
 * the loop checks after each file.
 */
package com.welteno.photovault.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityDriveRestoreBinding
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.SqliteDatabase
import com.welteno.photovault.utils.drivebackup.DriveManager
import com.welteno.photovault.utils.replaceSpecialCharacter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.services.drive.model.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DriveRestoreActivity : AppCompatActivity() {
    private val TAG = "DriveRestore"
    /**
     * Count of files already recorded in the local database; it is set before the Drive listing
     * starts so the comparison uses it.
     */
    var totalLocalFile = 0
    /**
     * Starts as the Drive count minus the local count and goes down by one for each downloaded
     * file.
     */
    var fileRestoreCount = 0
    lateinit var sqlDb: SqliteDatabase
    /**
     * Set on the main thread by the stop button and read by the restore coroutine between files.
     */
    var doStop = false
    var restoreJob: Job? = null
    lateinit var binding: ActivityDriveRestoreBinding
    /**
     * Filled by the background listing; until that finishes it is empty, so a restore started
     * earlier does nothing.
     */
    var driveFileList: List<File> = ArrayList()
    var driveManager: DriveManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDriveRestoreBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }

    /**
     * Makes sure the three top-level folders exist under the app's files directory before any
     * restore writes into them.
     */
    private fun createFolders() {
        //Photos and videos folder
        val file = this.getFileStreamPath("PhotosVideos")
        if (!file.exists()) {
            file.mkdirs()
        }

        //Documents folder
        val documentFolder = this.getFileStreamPath("Document")
        if (!documentFolder.exists()) {
            documentFolder.mkdirs()
        }

        //Downloads folder
        val downloadFolder = this.getFileStreamPath("Download")
        if (!downloadFolder.exists()) {
            downloadFolder.mkdirs()
        }
    }

    private fun getFullListOfAllFiles() {
        CoroutineScope(Default).launch {
            // If there is no signed-in account, no manager exists, and the empty fallback leads to
            // the up-to-date branch.
            driveFileList = driveManager?.getAllFileList() ?: ArrayList<File>()
            withContext(Main) {
                Log.e("TAG", "getFullListOfAllFiles: ${driveFileList.size}>${totalLocalFile}")
                // The difference in counts is only an estimate, e.g. 10 Drive files and 7 local
                // records give "3 files to be restored", whatever files those are.
                if (driveFileList.size > totalLocalFile) {
                    fileRestoreCount = driveFileList.size - totalLocalFile
                    binding.tvBackupStatus.text = "Restore Available"
                    binding.tvFileCount.text = "${fileRestoreCount} files to be restored"
                    Common.visible(binding.tvBackupStart)
                    binding.ivCloud.setImageResource(R.drawable.ic_cloud_download)
                } else {
                    binding.tvBackupStatus.text = "Your are Up to date"
                    binding.ivCloud.setImageResource(R.drawable.ic_cloud_done)
                    Common.gone(binding.tvFileCount)
                    Common.gone(binding.tvBackupStart)
                }
            }
        }
    }

    private fun initClick() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvBackupStart.setOnClickListener {
            doStop = false
            Common.visible(binding.horiProgressBar)
            Common.gone(binding.tvBackupStart)
            Common.visible(binding.tvBackupStop)
            // A run told to stop that is still on its file goes on instead of a second run
            // fetching the same files.
            if (restoreJob?.isActive != true) restoreJob = CoroutineScope(Default).launch {
                driveFileList.forEachIndexed { i, googleFile ->
                    val localFile = googleFile.name
                    // Drive names hold full local paths, so files under the photos folder get
                    // their first subfolder created. For example, ".../PhotosVideos/Album/a.jpg"
                    // becomes "Album/a.jpg" and folderName "Album"; a file with no album gives "".
                    val inPhotosFolder = localFile.contains(this@DriveRestoreActivity.getFileStreamPath("PhotosVideos").absolutePath)
                    if (inPhotosFolder) {
                        var relativePath = localFile.replace("${this@DriveRestoreActivity.getFileStreamPath("PhotosVideos").absolutePath}/", "")
                        val folderName = relativePath.substringBefore('/', "")
                        val folder = java.io.File(this@DriveRestoreActivity.getFileStreamPath("PhotosVideos"), folderName)
                        if (isInsideAppStorage(folder) && !folder.exists()) {
                            folder.mkdir()
                        }
                    } else {
                        // The same first-subfolder step is done for paths under the Document
                        // folder.
                        val inDocumentFolder = localFile.contains(this@DriveRestoreActivity.getFileStreamPath("Document").absolutePath)
                        if (inDocumentFolder) {
                            var relativePath = localFile.replace("${this@DriveRestoreActivity.getFileStreamPath("Document").absolutePath}/", "")
                            val folderName = relativePath.substringBefore('/', "")
                            val folder = java.io.File(this@DriveRestoreActivity.getFileStreamPath("Document"), folderName)
                            if (isInsideAppStorage(folder) && !folder.exists()) {
                                folder.mkdir()
                            }
                        }
                    }
                    val targetPath = java.io.File(localFile)
                    // Files already on disk are skipped without changing the count.
                    if (!targetPath.exists()) {
                        // photoName is the last path segment and path is everything before it, so
                        // ".../Album/a.jpg" splits into ".../Album/" and "a.jpg".
                        val photoName = localFile.substring(localFile.lastIndexOf("/") + 1)
                        val photoIndex = localFile.indexOf(photoName)
                        val path = localFile.substring(0, photoIndex)
                        // The cleaned name is only downloaded and recorded when the final path
                        // resolves below the files directory.
                        if (isInsideAppStorage(java.io.File(path + replaceSpecialCharacter(photoName)))) {
                            driveManager?.download(googleFile.id, path + replaceSpecialCharacter(photoName))
                            sqlDb.saveToDatabase(path + replaceSpecialCharacter(photoName), 1)
                            sqlDb.savePhotoVideo(replaceSpecialCharacter(photoName), path + replaceSpecialCharacter(photoName), path + replaceSpecialCharacter(photoName), path + replaceSpecialCharacter(photoName))

                            fileRestoreCount--
                            withContext(Main) {
                                binding.tvFileCount.text = "${fileRestoreCount} files to be restored"
                            }
                        }
                    }

                    // Completion is shown when the last index is reached, whether or not that file
                    // was downloaded.
                    if ((driveFileList.size - 1) == i) {
                        withContext(Main) {
                            binding.tvBackupStatus.text = "Restore Complete"
                            Common.gone(binding.tvBackupStart)
                            Common.gone(binding.tvBackupStop)
                            Common.gone(binding.tvFileCount)
                            binding.ivCloud.setImageResource(R.drawable.ic_cloud_done)
                            Common.invisible(binding.horiProgressBar)
                        }
                    }
                    // The stop flag is only checked after a file finishes, so the file in progress
                    // always completes first. It is read on Main, where Start looks at the run.
                    if (withContext(Main) { if (doStop) restoreJob = null; doStop }) {
                        return@launch
                    }
                }
            }
        }
        binding.tvBackupStop.setOnClickListener {
            doStop = true
            Common.invisible(binding.horiProgressBar)
            Common.visible(binding.tvBackupStart)
            Common.gone(binding.tvBackupStop)
        }
    }

    /**
     * Canonical paths resolve ".." segments and links before comparing. The separator suffix means
     * only paths strictly below filesDir pass, so filesDir itself and sibling names such as
     * "files2" are rejected. An I/O error counts as outside.
     */
    private fun isInsideAppStorage(file: java.io.File): Boolean {
        return try {
            val base = filesDir.canonicalFile.path
            file.canonicalFile.path.startsWith(base + java.io.File.separator)
        } catch (e: java.io.IOException) {
            false
        }
    }

    /**
     * The order matters: folders first, then the database, which must exist before the local count
     * is read. The count must be set before the Drive listing compares against it.
     */
    private fun initView() {
        createFolders()
        sqlDb = SqliteDatabase(this)
        //set drive service
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            // The manager is only created for a signed-in account; otherwise it stays null and all
            // Drive calls are skipped.
            if (driveManager == null) {
                driveManager = DriveManager.getInstance(this)
            }
        }

        //total local file
        totalLocalFile = sqlDb.getAllFileCount()
        getFullListOfAllFiles()
        initClick()
    }
}
