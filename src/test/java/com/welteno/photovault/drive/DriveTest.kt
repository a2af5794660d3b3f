/*
 * Robolectric tests of Google Drive sign-in, backup and restore. They run against DriveServer, a
 * local HTTP server that is started before each test on the port of the drive_root_url string,
 * serves a fresh temporary folder, and is stopped after the test. vaultFile seeds hidden files in
 * the two tables the backup screens read, and signIn fills in the account picker. The tests check
 * pending counts, status texts and cloud icons on screen, the server's file list through
 * DriveManager, and getRestBackupFileList.
 */
package com.welteno.photovault.drive

import android.app.AppOpsManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.gms.auth.api.signin.AccountPickerActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.sun.net.httpserver.HttpServer
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.DriveBackupActivity
import com.welteno.photovault.activity.DriveCloudActivity
import com.welteno.photovault.activity.DriveRestoreActivity
import com.welteno.photovault.utils.SqliteDatabase
import com.welteno.photovault.utils.drivebackup.DriveManager
import drive.DriveServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A file hidden in the vault as the album and document screens do: the file, then its rows in both tables. */
fun vaultFile(path: String, text: String = path): File {
    // Parent directories are created first; by default the text is the path, so every seeded file
    // has different contents.
    val file = File(Flow.app.filesDir, path).apply { parentFile!!.mkdirs(); writeText(text) }
    SqliteDatabase(Flow.app).run {
        // saveToDatabase adds the backup record and savePhotoVideo the vault row, with a fixed
        // source path.
        saveToDatabase(file.absolutePath)
        savePhotoVideo(file.name, "/sdcard/DCIM", file.parent!!, file.absolutePath)
    }
    return file
}

@RunWith(RobolectricTestRunner::class)
class DriveTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: HttpServer
    private val db get() = SqliteDatabase(Flow.app)

    @Before
    fun startDrive() {
        // The port is taken from the app's own Drive URL so its calls reach this server; uploads
        // land in the rule's temporary folder.
        server = DriveServer.start(Uri.parse(Flow.app.getString(R.string.drive_root_url)).port, folder.root)
    }

    @After
    fun stopDrive() = server.stop(0)

    private fun signIn(picker: AccountPickerActivity = Flow.launch(AccountPickerActivity::class.java)) {
        // The picker's form is the first child of the content view: the account EditText at index
        // 0 and the button at index 1.
        val form = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText("ann@example.com")
        Flow.click(form.getChildAt(1))
    }

    @Test
    fun cloudTileSignsInShowsAccountAndSignsOut() {
        ShadowEnvironment.addExternalDir("sdcard")
        val appOps = shadowOf(Flow.app.getSystemService(AppOpsManager::class.java))
        fun allFilesAccess(mode: Int) = appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), Flow.app.packageName, mode)
        // With all-files access refused, the first tile click leads to the system settings screen
        // for that permission instead of to sign-in.
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        val dashboard = Flow.launch(DashboardActivity::class.java)
        val tile = dashboard.activityDashboardBinding.llCloud
        Flow.click(tile)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Flow.started()!!.action)
        allFilesAccess(AppOpsManager.MODE_ALLOWED) // as the user allows it there
        Flow.click(tile)
        // The request is peeked before Flow.next takes the picker, so the picker's result can be
        // handed back to the dashboard.
        val request = shadowOf(Flow.app).peekNextStartedActivity()
        val picker = Flow.next() as AccountPickerActivity
        signIn(picker)
        shadowOf(dashboard).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Flow.idle()
        val cloud = Flow.next() as DriveCloudActivity
        assertTrue("ann@example.com" in Flow.texts(cloud))
        Flow.click(cloud.binding.tvLogout)
        // Logging out finishes the screen and clears the last signed-in account.
        assertTrue(cloud.isFinishing)
        assertNull(GoogleSignIn.getLastSignedInAccount(Flow.app))
    }

    @Test
    fun backupUploadsPendingFilesOnceAcrossStopAndStart() {
        val files = listOf("PhotosVideos/Album/a.jpg", "PhotosVideos/Album/b.jpg", "Document/Work/c.pdf").map { vaultFile(it) }
        // A trashed file is not pending, so only the three others are counted.
        db.moveToTrashFile(vaultFile("PhotosVideos/Album/trashed.jpg").absolutePath, "Images and videos")
        signIn()
        val cloud = Flow.launch(DriveCloudActivity::class.java)
        Flow.click(cloud.binding.llDriveBackup)
        val backup = (Flow.next() as DriveBackupActivity).binding
        assertEquals("3 files pending for backup", backup.tvFileCount.text.toString())
        assertEquals(R.drawable.ic_cloud_upload, shadowOf(backup.ivCloud.drawable).createdFromResId)
        backup.tvBackupStart.performClick()
        backup.tvBackupStop.performClick() // the upload under way finishes, then the run stops
        backup.tvBackupStart.performClick() // before it has: that run goes on, none starts beside it
        backup.tvBackupStop.performClick()
        // One upload finished before the runs stopped, so the count falls from 3 to 2.
        Flow.waitFor { backup.tvFileCount.text.startsWith("2 ") }
        Flow.click(backup.tvBackupStart)
        Flow.waitFor { backup.tvBackupStatus.text == "Your are Up to date" }
        assertEquals(R.drawable.ic_cloud_done, shadowOf(backup.ivCloud.drawable).createdFromResId)
        val onDrive = DriveManager.getInstance(Flow.app)!!.getAllFileList()!!.map { it.name }
        // Drive names are the absolute paths; matching the sorted lists shows that each file was
        // uploaded once, with no duplicate from the overlapping start.
        assertEquals(files.map { it.absolutePath }.sorted(), onDrive.sorted())
        assertTrue(db.getRestBackupFileList().isEmpty())
    }

    @Test
    fun backupKeepsFilesPendingWhenDriveFails() {
        val file = vaultFile("PhotosVideos/Album/a.jpg")
        signIn()
        // With the server down every upload fails, so the file stays pending and a "Failed" toast
        // is shown.
        server.stop(0)
        val backup = Flow.launch(DriveBackupActivity::class.java).binding
        Flow.click(backup.tvBackupStart)
        Flow.waitFor { ShadowToast.getTextOfLatestToast() == "Failed" }
        assertEquals("1 files pending for backup", backup.tvFileCount.text.toString())
        assertEquals(listOf(file.absolutePath), db.getRestBackupFileList())
    }

    @Test
    fun backupRecordsOfAVersion1InstallStayPendingAfterTheUpgrade() {
        val file = File(Flow.app.filesDir, "PhotosVideos/Album/a.jpg").apply { parentFile!!.mkdirs(); writeText("a") }
        // A version 1 database is built by hand: the backup table and a TBL_PhotoVideo without
        // later columns, so opening it from the app runs the upgrade.
        SQLiteDatabase.openOrCreateDatabase(Flow.app.getDatabasePath("databaseDriveBackup").apply { parentFile!!.mkdirs() }, null).run {
            execSQL("create table databaseDriveBackup(id integer primary key autoincrement,filePath text,isBackup INTEGER)")
            execSQL("create table TBL_PhotoVideo(id integer primary key autoincrement,imagename text,sourcepath text,destinationpath text)")
            // The old row stores the path behind a "path" prefix and has isBackup 0.
            execSQL("insert into databaseDriveBackup(filePath,isBackup) values(?,0)", arrayOf("path" + file.absolutePath))
            version = 1
            close()
        }
        val backup = Flow.launch(DriveBackupActivity::class.java).binding
        assertEquals("1 files pending for backup", backup.tvFileCount.text.toString())
        // After the upgrade the old row reads back as the bare absolute path, still pending, and a
        // file added later is listed after it.
        assertEquals(listOf(file.absolutePath, vaultFile("PhotosVideos/Album/b.jpg").absolutePath), db.getRestBackupFileList())
    }

    @Test
    fun restoreDownloadsWhatIsMissingIntoTheVault() {
        signIn()
        val inAlbum = vaultFile("PhotosVideos/Album/a.jpg", "A")
        val noAlbum = vaultFile("PhotosVideos/b.jpg", "B")
        val kept = vaultFile("Document/Work/c.pdf", "C")
        val drive = DriveManager.getInstance(Flow.app)!!
        // Each upload uses the file's absolute path as its Drive name and must return true.
        listOf(inAlbum, noAlbum, kept).forEach { assertTrue(drive.upload(it, "*/*", it.absolutePath)) }
        // the vault loses the two photos and their album; the document stays, changed since
        for (lost in listOf(inAlbum, noAlbum)) {
            // Both tables lose the photo, as if the vault never held it.
            db.removeFromDatabase(lost.absolutePath)
            db.removeFromPhotoVideoTb(lost.absolutePath)
        }
        inAlbum.parentFile!!.deleteRecursively()
        noAlbum.delete()
        kept.writeText("C2")

        val cloud = Flow.launch(DriveCloudActivity::class.java)
        Flow.click(cloud.binding.llDriveRestore)
        val restore = (Flow.next() as DriveRestoreActivity).binding
        Flow.waitFor { restore.tvBackupStatus.text == "Restore Available" }
        // Only the two missing photos are offered; the kept document exists locally, so its local
        // "C2" survives the restore.
        assertEquals("2 files to be restored", restore.tvFileCount.text.toString())
        Flow.click(restore.tvBackupStart)
        Flow.waitFor { restore.tvBackupStatus.text == "Restore Complete" }
        assertEquals(listOf("A", "B", "C2"), listOf(inAlbum, noAlbum, kept).map { it.readText() })
        assertEquals(3, db.getAllFileCount())
        // Restored files are not pending; only the document, which was never marked backed up
        // here, still is.
        assertEquals(listOf(kept.absolutePath), db.getRestBackupFileList()) // restored ones count as backed up
        // The two restored photos are counted under the PhotosVideos directory path.
        assertEquals(2, db.getCountOfFile(File(Flow.app.filesDir, "PhotosVideos").absolutePath))

        val again = Flow.launch(DriveRestoreActivity::class.java).binding
        Flow.waitFor { again.tvBackupStatus.text == "Your are Up to date" }
        // A second visit finds nothing missing, so no "Start" text is shown.
        assertTrue(Flow.texts(again.root).none { it == "Start" })
    }
}
