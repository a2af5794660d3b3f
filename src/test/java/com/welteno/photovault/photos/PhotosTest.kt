/*
 * Exercises the photo and video vault, reached from the dashboard's photos tile. It covers
 * creating albums, copying picked media in, viewing, playing, slide shows, an album PIN that hides
 * items, export and trash. Helpers read the TBL_PhotoVideo and databaseDriveBackup tables straight
 * from the app's database, write sample files under shared storage's DCIM folder, and feed the
 * picker's result in by hand. Most tests call openAlbum to create and open an album named Trip,
 * then hide to copy media into it. Their checks compare files in album.path with the rows recorded
 * for them.
 */
package com.welteno.photovault.photos

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.PhotoVideoLockdataActivity
import com.welteno.photovault.activity.PhotoVideoLockerActivity
import com.welteno.photovault.activity.PhotoviewrActivity
import com.welteno.photovault.activity.SlideShowActivity
import com.welteno.photovault.adapter.SuperImageListAdapter
import com.welteno.photovault.utils.SqliteDatabase
import com.welteno.photovault.utils.videoplayer.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The photo and video vault, from the dashboard's photos tile. */
@RunWith(RobolectricTestRunner::class)
class PhotosTest {
    /**
     * A getter, so each use builds a new helper and a fresh readable handle that sees the latest
     * writes.
     */
    private val db get() = SqliteDatabase(Flow.app).readableDatabase

    /** [filePath, hideStatus, moveToTrash] of each TBL_PhotoVideo row. */
    private fun rows() = db.rawQuery("select filePath, hideStatus, moveToTrash from TBL_PhotoVideo", null).use { c ->
        List(c.count) { c.moveToPosition(it); listOf(c.getString(0), c.getInt(1).toString(), c.getInt(2).toString()) }
    }

    /**
     * Paths stored in databaseDriveBackup; the hide test expects each one to be the text path
     * followed by the vault path.
     */
    private fun backups() = db.rawQuery("select filePath from databaseDriveBackup", null).use { c ->
        List(c.count) { c.moveToPosition(it); c.getString(0) }
    }

    /** A file made for the run where a gallery keeps its media. */
    private fun media(name: String) = File(Environment.getExternalStorageDirectory(), "DCIM/$name").apply {
        // Creates DCIM under the storage root first, since writeText cannot create a missing
        // parent folder.
        parentFile!!.mkdirs()
        writeText("bytes of $name")
    }

    private fun openAlbums(): PhotoVideoLockerActivity {
        ShadowEnvironment.addExternalDir("sdcard") // a device's shared storage
        val dashboard = Flow.launch(DashboardActivity::class.java)
        Flow.click(dashboard.findViewById(R.id.llPhotos))
        return Flow.next() as PhotoVideoLockerActivity
    }

    private fun createAlbum(albums: PhotoVideoLockerActivity, name: String): Dialog {
        Flow.click(albums.binding.tvAddImage)
        // The dialog the + tap opened is captured before typing the name, so callers can check
        // afterwards whether it closed.
        return ShadowDialog.getLatestDialog().also { Flow.type(R.id.edtalbum, name, R.id.btnCreate) }
    }

    private fun openAlbum(): PhotoVideoLockdataActivity {
        val albums = openAlbums()
        createAlbum(albums, "Trip")
        // Lets the list lay out so that position 0, the new album, has a view holder to click.
        Flow.idle(50)
        albums.binding.recyclerview.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return Flow.next() as PhotoVideoLockdataActivity
    }

    /** Adds [files] through the + button and the system's picker; the offer to delete the originals is left up. */
    private fun hide(album: PhotoVideoLockdataActivity, vararg files: File, kept: Int = files.size): AlertDialog {
        // The row count before the pick, so the wait below knows how many new rows to expect.
        val before = rows().size
        Flow.click(album.bindind.tvAddImage)
        // The + button must start a pick for a result; its intent is kept so the reply below can
        // be matched to it.
        val pick = shadowOf(album).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val result = Intent().apply {
            // The first file starts the ClipData and the rest are added to it, so any number of
            // files arrive as one multi-select result.
            clipData = ClipData.newRawUri("", Uri.fromFile(files[0]))
            files.drop(1).forEach { clipData!!.addItem(ClipData.Item(Uri.fromFile(it))) }
        }
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, result)
        // Polls until kept new rows exist and the progress dialog exists and is closed; while
        // progressDialog is null the check gives null, not false, so the wait goes on.
        Flow.waitFor { rows().size == before + kept && album.progressDialog?.isShowing == false }
        Flow.idle(50)
        // The latest alert is the offer to delete the originals, left open for the caller to
        // answer.
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /**
     * The files behind the adapter's list, in grid order.
     */
    private fun grid(album: PhotoVideoLockdataActivity) = album.superFolderAdapter!!.photoList.map { it.file }

    private fun cell(album: PhotoVideoLockdataActivity, i: Int): SuperImageListAdapter.ViewHolder {
        // Lets the grid lay out so that cell i has a view holder.
        Flow.idle(50)
        return album.bindind.recyclerview.findViewHolderForAdapterPosition(i) as SuperImageListAdapter.ViewHolder
    }

    private fun select(album: PhotoVideoLockdataActivity, i: Int) {
        Flow.click(album.bindind.tvAselect)
        // Select mode is switched on first, and only then is cell i's checkbox ticked.
        cell(album, i).binding.checkbox.performClick()
    }

    @Test
    fun albums() {
        val albums = openAlbums()
        assertTrue(Flow.texts(albums).contains("No albums yet. Tap + to create one."))
        // A name of one space counts as empty.
        createAlbum(albums, " ")
        assertEquals("Please Enter album name", ShadowToast.getTextOfLatestToast())
        val dialog = createAlbum(albums, "Trip")
        // A valid name closes the dialog and adds a card that reads 0 Photos.
        assertFalse(dialog.isShowing)
        Flow.idle(50)
        assertTrue(Flow.texts(albums).containsAll(listOf("Trip", "0 Photos")))
        createAlbum(albums, "Trip")
        assertEquals("Folder already exist", ShadowToast.getTextOfLatestToast())
        // The duplicate name is refused with a toast, and the test dismisses the dialog it opened.
        ShadowDialog.getLatestDialog().dismiss()
        albums.binding.recyclerview.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val album = Flow.next() as PhotoVideoLockdataActivity
        // Albums are folders under the app's private files dir at PhotosVideos/name.
        assertEquals(File(albums.filesDir, "PhotosVideos/Trip").path, album.path)
    }

    @Test
    fun hidePhotosAndVideos() {
        val album = openAlbum()
        val photo = media("beach 1.jpg")
        val video = media("clip.mp4")
        val offer = hide(album, photo, video)
        // The space in beach 1.jpg becomes an underscore in the copy's name; clip.mp4 keeps its
        // name.
        val copies = listOf(File(album.path, "beach_1.jpg"), File(album.path, "clip.mp4"))
        assertEquals(copies.map { it.readText() }, listOf(photo, video).map { it.readText() })
        assertEquals(copies.map { it.path }.toSet(), rows().map { it[0] }.toSet())
        // Every copied file gets one TBL_PhotoVideo row and one backup row.
        assertEquals(copies.map { "path" + it.path }.toSet(), backups().toSet())
        assertEquals(2, album.bindind.recyclerview.adapter!!.itemCount)
        assertEquals(album.getString(R.string.import_delete), shadowOf(offer).title)
        // Accepting the offer removes the originals from DCIM while the vault copies stay.
        Flow.answer(offer)
        assertFalse(photo.exists() || video.exists())
        assertTrue(copies.all { it.exists() })
        // The same name again gets a prefix rather than overwriting the first copy.
        Flow.answer(hide(album, media("beach 1.jpg")), DialogInterface.BUTTON_NEGATIVE)
        // Three files: the two from the first hide and the prefixed second beach copy.
        assertEquals(3, File(album.path).list()!!.size)
        // A file gone before its copy is not recorded as in the vault.
        Flow.answer(hide(album, File(photo.parentFile, "gone.jpg"), media("x.jpg"), kept = 1), DialogInterface.BUTTON_NEGATIVE)
        assertTrue(backups().none { it.endsWith("gone.jpg") })
    }

    @Test
    fun pickingNothingOrTooMany() {
        val album = openAlbum()
        Flow.click(album.bindind.tvAddImage)
        var pick = shadowOf(album).nextStartedActivityForResult.intent
        // A cancelled pick and an OK that carries no data both end with no dialog left open and no
        // row written.
        shadowOf(album).receiveResult(pick, Activity.RESULT_CANCELED, null)
        Flow.click(album.bindind.tvAddImage)
        pick = shadowOf(album).nextStartedActivityForResult.intent
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, Intent())
        Flow.waitFor { album.progressDialog?.isShowing != true }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.ownerActivity == album })
        assertTrue(rows().isEmpty())
        // Of nine files picked, only eight are copied.
        hide(album, *Array(9) { media("$it.jpg") }, kept = 8)
        assertEquals(8, File(album.path).list()!!.size)
    }

    @Test
    fun viewPhotoZoomRotateInfoAndTrash() {
        val album = openAlbum()
        Flow.answer(hide(album, media("a.jpg"), media("b.jpg")), DialogInterface.BUTTON_NEGATIVE)
        val shown = File(album.path, "a.jpg").path
        // The cell is found by its file, since the grid's order is not assumed.
        cell(album, grid(album).indexOf(File(shown))).binding.llPhotos.performClick()
        val viewer = Flow.next() as PhotoviewrActivity
        val img = viewer.binding.img
        // Gives the image a 400 by 400 box, so touches at y 200 land inside it.
        img.layout(0, 0, 400, 400)
        // Builds one touch event with a finger pointer for each x, all at y 200.
        fun touch(action: Int, vararg xs: Float) = img.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, xs.size,
            Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 200f } }, 0, 0, 1f, 1f, 0, 0, 0, 0))
        touch(MotionEvent.ACTION_DOWN, 150f)
        // The second finger goes down as pointer index 1, which is encoded in the pointer-index
        // bits of the action.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150f, 250f)
        touch(MotionEvent.ACTION_MOVE, 100f, 300f)
        // The fingers start 100 apart (150 and 250), then move 200 apart and then 400 apart, a
        // pinch out that must scale the image past 1.5.
        touch(MotionEvent.ACTION_MOVE, 0f, 400f)
        assertTrue(img.scaleX > 1.5f)
        // Each tap turns the image 90 degrees: three taps give 270, and a fourth wraps to 0 rather
        // than 360.
        repeat(3) { Flow.click(viewer.binding.rotate) }
        assertEquals(270f, img.rotation)
        Flow.click(viewer.binding.rotate)
        assertEquals(0f, img.rotation)
        Flow.click(viewer.binding.info)
        val info = ShadowDialog.getLatestDialog()
        // The info dialog shows the vault copy's name and full path.
        assertEquals(listOf("a.jpg", shown), listOf(R.id.name, R.id.path).map { info.findViewById<TextView>(it).text.toString() })
        Flow.tap(R.id.tvOk)
        Flow.click(viewer.binding.delete)
        // Confirming the delete closes the viewer and sets moveToTrash to 1; hideStatus stays 0
        // and the path is unchanged.
        Flow.answer()
        assertTrue(viewer.isFinishing)
        assertEquals(listOf(shown, "0", "1"), rows().first { it[0] == shown })
        // Resuming the album reloads the grid, which then leaves out the trashed a.jpg.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(album)
        assertEquals(listOf(File(album.path, "b.jpg")), grid(album))
    }

    @Test
    fun playVideo() {
        val album = openAlbum()
        Flow.answer(hide(album, media("clip.mp4"), media("anim.gif")), DialogInterface.BUTTON_NEGATIVE)
        val gif = cell(album, grid(album).indexOf(File(album.path, "anim.gif"))).binding
        // A gif gets no play icon and opens in the photo viewer instead of the player.
        assertEquals(View.GONE, gif.ivPlayvideo.visibility)
        gif.llPhotos.performClick()
        assertEquals(PhotoviewrActivity::class.java.name, Flow.started()!!.component!!.className)
        val clip = grid(album).indexOf(File(album.path, "clip.mp4"))
        // Gives the fake media player a duration of 65000 ms for the clip, which the player shows
        // as 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(album.path, "clip.mp4").path), ShadowMediaPlayer.MediaInfo(65000, 0))
        assertEquals(View.VISIBLE, cell(album, clip).binding.ivPlayvideo.visibility)
        cell(album, clip).binding.llPhotos.performClick()
        val player = Flow.next() as VideoPlayerActivity
        // After 1200 ms of playback, the position reads 00:01.
        Flow.idle(1200)
        assertTrue(Flow.texts(player).containsAll(listOf("clip.mp4", "01:05", "00:01")))
    }

    @Test
    fun slideShow() {
        val album = openAlbum()
        Flow.answer(hide(album, media("a.jpg"), media("b.png"), media("c.jpeg"), media("d.mp4")), DialogInterface.BUTTON_NEGATIVE)
        // Marks c.jpeg hidden, so the show must skip it; d.mp4 is left out as a video.
        SqliteDatabase(album).updateHideStatus(1, File(album.path, "c.jpeg").path)
        Flow.click(album.bindind.tvStartSlide)
        // The started intent is built into a real activity here, so its lifecycle can be taken
        // down to destroy.
        val controller = Robolectric.buildActivity(SlideShowActivity::class.java, Flow.started()).setup()
        val show = controller.get()
        assertEquals(listOf("a.jpg", "b.png"), show.fileList.map { it.name }.sorted())
        // Every 5000 ms the pager advances, wrapping from the last of two slides back to 0.
        Flow.idle(5000)
        assertEquals(1, show.binding.vpSlideShow.currentItem)
        Flow.idle(5000)
        assertEquals(0, show.binding.vpSlideShow.currentItem)
        // After destroy, the next 5000 ms leaves the pager where it was.
        controller.pause().stop().destroy()
        Flow.idle(5000)
        assertEquals(0, show.binding.vpSlideShow.currentItem)
    }

    @Test
    fun albumPin() {
        val album = openAlbum()
        Flow.answer(hide(album, media("a.jpg"), media("b.jpg")), DialogInterface.BUTTON_NEGATIVE)
        Flow.click(album.bindind.tvAselect)
        Flow.click(album.bindind.faHideIcon)
        // Hide with nothing ticked asks for a selection.
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast())
        cell(album, 0).binding.checkbox.performClick()
        Flow.click(album.bindind.faHideIcon)
        val dialog = ShadowDialog.getLatestDialog()
        // An empty PIN could never be typed to reveal what it hides.
        Flow.type(R.id.etPassword, "")
        assertEquals("Please enter PIN", ShadowToast.getTextOfLatestToast())
        // The first hide in an album with no PIN yet sets one, and the PIN and its confirmation
        // must match.
        Flow.type(R.id.etPassword, "1234")
        Flow.type(R.id.etConfirmpassword, "4321")
        assertEquals("Confirm PIN not match", ShadowToast.getTextOfLatestToast())
        Flow.type(R.id.etConfirmpassword, "1234")
        assertFalse(dialog.isShowing)
        // The hidden file is the one whose path has dropped out of the grid; its row gets
        // hideStatus 1.
        val hidden = rows().map { it[0] }.single { it != grid(album)[0].path }
        assertEquals(listOf(hidden, "1", "0"), rows().first { it[0] == hidden })
        assertEquals(1, album.bindind.recyclerview.adapter!!.itemCount)

        // A long press on the title asks for the album PIN; a wrong one is refused, and the right
        // one shows hidden items too, each with a visible lock icon.
        album.bindind.txtTitle.performLongClick()
        Flow.type(R.id.etPassword, "9999")
        assertEquals("PIN can not matched", ShadowToast.getTextOfLatestToast())
        Flow.type(R.id.etPassword, "1234")
        assertEquals(2, album.bindind.recyclerview.adapter!!.itemCount)
        val lock = (0..1).map { cell(album, it).binding.imgLockImage }.single { it.visibility == View.VISIBLE }
        // Tapping the lock and confirming unhides the item, setting hideStatus back to 0 and
        // clearing the icons.
        Flow.click(lock)
        Flow.answer()
        assertEquals(listOf(hidden, "0", "0"), rows().first { it[0] == hidden })
        assertTrue((0..1).all { cell(album, it).binding.imgLockImage.visibility == View.GONE })
        // With the album's PIN set, hiding asks for it once and locks the album again.
        cell(album, 1).binding.checkbox.performClick()
        Flow.click(album.bindind.faHideIcon)
        Flow.type(R.id.etPassword, "0000")
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast())
        Flow.type(R.id.etPassword, "1234")
        assertEquals(1, album.bindind.recyclerview.adapter!!.itemCount)
        // A return to the screen reloads the grid and clears the ticks: the PIN hides nothing, and the spinner stops.
        cell(album, 0).binding.checkbox.performClick()
        Flow.click(album.bindind.faHideIcon)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(album)
        Flow.type(R.id.etPassword, "1234")
        assertFalse(album.dialog!!.isShowing)
    }

    @Test
    fun exportAndDeleteFromVault() {
        val album = openAlbum()
        Flow.answer(hide(album, media("a.jpg")), DialogInterface.BUTTON_NEGATIVE)
        val vault = File(album.path, "a.jpg")
        select(album, 0)
        Flow.click(album.bindind.fabDownload)
        Flow.waitFor { album.progressDialog?.isShowing == false }
        // Export lands under shared storage in Download/Images and videos with the file's own
        // name.
        val out = File(Environment.getExternalStorageDirectory(), "Download/Images and videos/a.jpg")
        assertEquals("bytes of a.jpg", out.readText())
        val offer = ShadowAlertDialog.getLatestAlertDialog()
        // After export, the offer to delete from the vault is left open.
        assertEquals(album.getString(R.string.restore_delete), shadowOf(offer).title)
        // Accepting it deletes the vault copy with its row and its backup row, and the album shows
        // its empty text.
        Flow.answer(offer)
        assertFalse(vault.exists())
        assertTrue(rows().isEmpty() && backups().isEmpty())
        assertTrue(Flow.texts(album).contains("No photos or videos yet. Tap + to add some."))
        // Another a.jpg goes out beside the first, not instead of it.
        Flow.answer(hide(album, media("a.jpg").apply { writeText("second a") }), DialogInterface.BUTTON_NEGATIVE)
        select(album, 0)
        Flow.click(album.bindind.fabDownload)
        Flow.waitFor { album.progressDialog?.isShowing == false }
        // A name already taken in the export folder gets a copy_ prefix, so both exports keep
        // their contents.
        assertEquals(listOf("bytes of a.jpg", "second a"), listOf(out, File(out.parentFile, "copy_a.jpg")).map { it.readText() })
    }

    @Test
    fun moveToTrash() {
        val album = openAlbum()
        Flow.answer(hide(album, media("a.jpg")), DialogInterface.BUTTON_NEGATIVE)
        select(album, 0)
        Flow.click(album.bindind.ivDelete)
        Flow.answer()
        // Trash keeps the vault path under the Images and videos type, and the album then shows as
        // empty.
        assertEquals(listOf(File(album.path, "a.jpg").path to "Images and videos"), SqliteDatabase(album).getTrashData().map { it.filePath to it.fileType })
        assertTrue(Flow.texts(album).contains("No photos or videos yet. Tap + to add some."))
    }
}
