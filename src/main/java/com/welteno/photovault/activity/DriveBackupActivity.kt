/*
 * Lists the files that sqlDb reports as not yet backed up and uploads them to Drive one by one.
 * initView opens sqlDb, gets driveManager only when a Google account is signed in, loads the
 * pending paths into fileList and a working copy, fileListTemp, sets the screen state, and then
 * wires the buttons through initClick. Start launches a single background coroutine that uploads
 * each pending path. After each upload it switches to the main thread to record the result, shrink
 * fileListTemp and refresh the count. Stop only sets doStop, which the loop checks after each
 * file.
 */
package com.welteno.photovault.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.welteno.photovault.R
import com.welteno.photovault.databinding.ActivityDriveBackupBinding
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.SqliteDatabase
import com.welteno.photovault.utils.ThemeSettings
import com.welteno.photovault.utils.drivebackup.DriveManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class DriveBackupActivity : AppCompatActivity() {

    private val TAG = "DriveBackuo"
    lateinit var binding: ActivityDriveBackupBinding
    lateinit var sqlDb: SqliteDatabase
    /**
     * Both click handlers write this flag on Main, and the loop reads it inside its Main block, so
     * every access happens on the main thread.
     */
    var doStop = false
    /**
     * The current upload coroutine. Start launches a new one only when this is null or no longer
     * active.
     */
    var backupJob: Job? = null

    var driveManager: DriveManager? = null

    /**
     * The full pending list as loaded in initView. Later code reads it but does not shrink it.
     */
    var fileList: MutableList<String> = ArrayList()
    var fileListTemp: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDriveBackupBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        initView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initClick() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvBackupStart.setOnClickListener {
            // With nothing pending, the click does nothing.
            if (!fileListTemp.isNullOrEmpty()) {
                doStop = false
                Common.visible(binding.horiProgressBar)
                Common.gone(binding.tvBackupStart)
                Common.visible(binding.tvBackupStop)
                // Uploads run off the main thread; each result is applied on Main because it
                // updates views and fileListTemp. A run told to stop that is still on its file goes
                // on instead of a second run sending that file again.
                if (backupJob?.isActive != true) backupJob = CoroutineScope(Dispatchers.Default).launch {
                    // Walks a copy of the files still pending, so a restart after Stop sends none twice.
                    for (path in fileListTemp.toList()) {

                        // With no signed-in account, driveManager stays null, so res is null.
                        // Every file then takes the Failed branch and stays pending.
                        val res = driveManager?.upload(File(path), "*/*", path)
                        val stop = withContext(Dispatchers.Main) {
                            if (res == true) {
                                // Status 1 is recorded for the path only after the upload reports
                                // true.
                                sqlDb.setBackupStatus(path, 1)
                                fileListTemp.remove(path)
                                binding.tvFileCount.text =
                                    "${fileListTemp.size} files pending for backup"
                                // For example, with 3 files pending, the third success brings the
                                // size to 0 and switches the screen to its up-to-date state.
                                if (fileListTemp.size == 0) {
                                    binding.tvBackupStatus.text = "Your are Up to date"
                                    Common.gone(binding.tvBackupStop)
                                    Common.gone(binding.tvBackupStart)
                                    Common.gone(binding.tvFileCount)
                                    binding.ivCloud.setImageResource(R.drawable.ic_cloud_done)
                                    Common.invisible(binding.horiProgressBar)
                                }
                            } else {
                                Toast.makeText(this@DriveBackupActivity, "Failed", Toast.LENGTH_SHORT).show()
                            }
                            // Once a stopped run has finished its last file, clearing the
                            // reference lets the next Start launch a fresh run even before this
                            // coroutine has fully completed.
                            if (doStop) backupJob = null
                            // This value is returned from withContext to the background loop.
                            doStop
                        }
                        // The stop flag is read on Main after the current upload and its UI update
                        // finish, so at most one more file is sent after Stop.
                        if (stop)
                            break
                    }
                }
            }
        }

        binding.tvBackupStop.setOnClickListener {
            doStop = true
            // The buttons change at once, although the upload already in progress still runs to
            // its end.
            Common.invisible(binding.horiProgressBar)
            Common.visible(binding.tvBackupStart)
            Common.gone(binding.tvBackupStop)
        }
    }

    private fun initView() {
        sqlDb = SqliteDatabase(this)
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            driveManager = DriveManager.getInstance(this)
        }
        // fileListTemp gets its own copy of the paths: it holds those still pending, as uploads
        // remove them.
        fileList = sqlDb.getRestBackupFileList()
        fileListTemp.addAll(fileList)
        binding.tvFileCount.text = "${fileListTemp.size} files pending for backup"
        // With any files pending, Start is shown; with none, the screen opens already in its
        // up-to-date state.
        if (fileList.size > 0){
            Common.visible(binding.tvBackupStart)
            binding.tvBackupStatus.text = "Pending"
            binding.ivCloud.setImageResource(R.drawable.ic_cloud_upload)
        } else {
            Common.gone(binding.tvBackupStart)
            Common.gone(binding.tvBackupStop)
            binding.tvBackupStatus.text = "Your are Up to date"
            Common.gone(binding.tvFileCount)
            binding.ivCloud.setImageResource(R.drawable.ic_cloud_done)
        }

        ThemeSettings.getInstance(this)?.let {
            // The white icon is used only when nothing is pending, so the upload icon set above is
            // left unchanged in night mode.
            if (it.nightMode && fileList.isEmpty())
                binding.ivCloud.setImageResource(R.drawable.ic_cloud_done_white)
        }

        initClick()
    }
}
