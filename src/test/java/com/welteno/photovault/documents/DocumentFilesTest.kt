/*
 * Robolectric tests of one document-vault folder screen: import, hiding behind a folder PIN,
 * trash, restore to shared storage, opening files and size labels. Each test seeds a folder with
 * Docs.folder, which writes the files under the app's "Document" directory and records them in the
 * database, and then opens it from the folder list with Docs.open. Results are checked on disk,
 * through database queries such as getCountOfFile and checkHideStatus, and through the file names
 * the list shows via Docs.names. Dialogs are matched by title with alert and answered with
 * Flow.answer.
 */
package com.welteno.photovault.documents

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.DocumentLockdataActivity
import com.welteno.photovault.documentViewr.DOCViewer
import com.welteno.photovault.documentViewr.TextViewer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentFilesTest {
    /**
     * Finds the list row whose tvFilename label shows name.
     */
    private fun row(a: DocumentLockdataActivity, name: String) = Flow.row(a.binding.recyclerview, R.id.tvFilename, name)

    /**
     * Ticks a row's checkbox; the tests click tvAselect first to enter selection mode.
     */
    private fun tick(a: DocumentLockdataActivity, name: String) = Flow.click(row(a, name).findViewById(R.id.checkbox))

    /**
     * Polls until the newest AlertDialog both has this title and is showing, since some dialogs
     * appear only after background work; matching the title stops an older dialog from being
     * taken.
     */
    private fun alert(title: String): AlertDialog {
        Flow.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == title && it.isShowing } == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun importCopiesRecordsAndOffersToDeleteOriginals() {
        // Storage access is granted first because the import reads files outside the app.
        Flow.grant()
        val dir = Docs.folder("Inbox")
        val a = Docs.open("Inbox")
        val picked = File(Environment.getExternalStorageDirectory(), "Documents").apply { mkdirs() }
        val originals = listOf("plan.txt", "memo.pdf").map { File(picked, it).apply { writeText("content of $it") } }
        Flow.click(a.binding.tvAddImage)
        // The pick intent is kept so receiveResult can answer it, and it is reused for the second
        // import.
        val pick = shadowOf(a).peekNextStartedActivityForResult().intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // One ClipData with two URIs stands for a multi-select: newRawUri supplies the first and
        // addItem the second.
        val clip = ClipData.newRawUri("", Uri.fromFile(originals[0])).apply { addItem(ClipData.Item(Uri.fromFile(originals[1]))) }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().apply { clipData = clip })

        // The offer to delete the originals can appear while copying is still running, so the next
        // line waits for both records and for the progress dialog to close.
        val offer = alert(a.getString(R.string.import_delete))
        Flow.waitFor { Docs.db.getCountOfFile(dir.path) == 2 && a.progressDialog?.isShowing == false }
        for (f in originals) assertEquals("content of ${f.name}", File(dir, f.name).readText())
        // Each copy is recorded as pending backup under its path in the vault.
        assertTrue(Docs.db.getRestBackupFileList().containsAll(originals.map { "${dir.path}/${it.name}" }))
        assertEquals(setOf("plan.txt", "memo.pdf"), Docs.names(a).toSet())
        // Accepting the offer deletes both picked originals outside the vault.
        Flow.answer(offer)
        assertTrue(originals.none { it.exists() })

        // Two more of a name the vault holds, after one gone before its copy: each copy keeps its own name,
        // and the gone one is neither recorded nor offered for deletion.
        val again = listOf("A", "B").map { File(picked, "$it/plan.txt").apply { parentFile!!.mkdirs(); writeText(it) } }
        Flow.click(a.binding.tvAddImage)
        val clip2 = ClipData.newRawUri("", Uri.fromFile(File(picked, "gone.txt"))).apply { again.forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().apply { clipData = clip2 })
        Flow.answer(alert(a.getString(R.string.import_delete)))
        // Four records: the two from the first import plus the two new plan.txt copies, with none
        // added for gone.txt.
        Flow.waitFor { Docs.db.getCountOfFile(dir.path) == 4 }
        assertEquals(setOf("A", "B"), dir.listFiles()!!.filter { it.name.endsWith("copy_plan.txt") }.map { it.readText() }.toSet())
        assertTrue(Docs.db.getRestBackupFileList().none { it.endsWith("gone.txt") } && again.none { it.exists() })
    }

    @Test
    fun hideWithPinRevealAndUnhide() {
        val dir = Docs.folder("Private", "a.txt" to "a".toByteArray(), "b.txt" to "b".toByteArray())
        val a = Docs.open("Private")
        // A long press on the title is the reveal gesture; with no PIN stored for this folder it
        // only shows a toast.
        a.binding.txtTitle.performLongClick()
        assertEquals("No PIN set", ShadowToast.getTextOfLatestToast())

        Flow.click(a.binding.tvAselect)
        tick(a, "a.txt")
        Flow.click(a.binding.faHideIcon)
        // The first hide asks for a new PIN and a confirmation; a mismatch is refused, and the
        // confirm field is then retyped.
        Flow.type(R.id.etPassword, "1234")
        Flow.type(R.id.etConfirmpassword, "4321")
        assertEquals("Confirm PIN not match", ShadowToast.getTextOfLatestToast())
        Flow.type(R.id.etConfirmpassword, "1234")
        // The PIN is stored against the folder path; element 0 of checkHideStatus is the hidden
        // flag set here.
        assertEquals("1234", Docs.db.checkPassWordIsSet(dir.path))
        assertEquals(1, Docs.db.checkHideStatus("${dir.path}/a.txt")[0])
        assertEquals(listOf("b.txt"), Docs.names(a))

        tick(a, "b.txt")
        Flow.click(a.binding.faHideIcon)
        // Once a PIN exists only one field is asked for; a wrong PIN leaves the dialog open, so it
        // is dismissed by hand.
        Flow.type(R.id.etPassword, "0000")
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast())
        ShadowDialog.getLatestDialog().dismiss()

        // Reveal asks for the folder PIN; only a matching PIN brings hidden files back into the
        // list, marked with a lock icon.
        a.binding.txtTitle.performLongClick()
        Flow.idle()
        Flow.type(R.id.etPassword, "0000")
        assertEquals("PIN can not matched", ShadowToast.getTextOfLatestToast())
        Flow.type(R.id.etPassword, "1234")
        assertEquals(setOf("a.txt", "b.txt"), Docs.names(a).toSet())
        val lock = row(a, "a.txt").findViewById<View>(R.id.imgLockImage)
        assertTrue(lock.isShown)
        // The lock icon unhides that single file after its confirmation, setting its hidden flag
        // back to 0.
        Flow.click(lock)
        Flow.answer(alert("Unhide Image"))
        assertEquals(0, Docs.db.checkHideStatus("${dir.path}/a.txt")[0])
    }

    @Test
    fun trashRestoreAndDownload() {
        val dir = Docs.folder("Work", "a.txt" to "a".toByteArray(), "b.txt" to "b".toByteArray(), "c.txt" to "c".toByteArray())
        val a = Docs.open("Work")
        Flow.click(a.binding.tvAselect)
        tick(a, "a.txt")
        // After the delete is confirmed, element 1 of checkHideStatus becomes 1 and the file
        // leaves the list.
        Flow.click(a.binding.ivDelete)
        Flow.answer(alert(a.getString(R.string.confirm_delete)))
        assertEquals(1, Docs.db.checkHideStatus("${dir.path}/a.txt")[1])
        assertEquals(setOf("b.txt", "c.txt"), Docs.names(a).toSet())

        val restored = File(Environment.getExternalStorageDirectory(), "Download/Document")
        tick(a, "b.txt")
        Flow.click(a.binding.fabDownload)
        // Restoring with the default answer writes the copy under Download/Document, deletes the
        // vault file and drops its record, leaving a count of 1.
        Flow.answer(alert(a.getString(R.string.restore_delete)))
        assertEquals("b", File(restored, "b.txt").readText())
        assertFalse(File(dir, "b.txt").exists())
        assertEquals(1, Docs.db.getCountOfFile(dir.path))
        assertEquals(listOf("c.txt"), Docs.names(a))

        Flow.click(row(a, "c.txt").findViewById(R.id.imgMore))
        // Answered from the row's more menu with BUTTON_NEGATIVE, the copy is still written; only
        // the copy is checked here.
        Flow.answer(alert(a.getString(R.string.restore_delete)), DialogInterface.BUTTON_NEGATIVE)
        assertEquals("c", File(restored, "c.txt").readText())

        // llDownload exports to the public Downloads folder under "Imported Document" and keeps
        // the file in the vault.
        Flow.click(row(a, "c.txt").findViewById(R.id.llDownload))
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertEquals("c", File(downloads, "Imported Document/c.txt").readText())
        Thread.sleep(500) // a recording would run on a background coroutine
        // The exported copy must add no record under the Downloads folder path.
        assertEquals(0, Docs.db.getCountOfFile(File(downloads, "Imported Document").path))
        assertTrue(File(dir, "c.txt").exists())

        // Another folder's b.txt goes out beside the first, not instead of it, before it leaves the vault.
        Docs.folder("Home", "b.txt" to "home b".toByteArray())
        val home = Docs.open("Home")
        Flow.click(home.binding.tvAselect)
        tick(home, "b.txt")
        Flow.click(home.binding.fabDownload)
        Flow.answer(alert(a.getString(R.string.restore_delete)))
        assertEquals(listOf("b", "home b"), listOf("b.txt", "copy_b.txt").map { File(restored, it).readText() })
    }

    @Test
    fun openInViewerOrOtherApp() {
        val dir = Docs.folder("Open", "note.txt" to "hello vault".toByteArray(), "doc.pdf" to "%PDF".toByteArray(), "sheet.docx" to "x".toByteArray())
        val a = Docs.open("Open")
        // A PDF opens DOCViewer with its vault path in the "file" extra and isPDF set to true.
        Flow.click(row(a, "doc.pdf"))
        val pdf = Flow.started()!!
        assertEquals(DOCViewer::class.java.name, pdf.component?.className)
        assertEquals("${dir.path}/doc.pdf", pdf.getStringExtra("file"))
        assertTrue(pdf.getBooleanExtra("isPDF", false))

        // A .docx goes out as ACTION_VIEW on a content URI built from the package name and the
        // path below files, with read permission granted.
        Flow.click(row(a, "sheet.docx"))
        val other = Flow.started()!!
        assertEquals(Intent.ACTION_VIEW, other.action)
        assertEquals("content://${Flow.app.packageName}/files/Document/Open/sheet.docx", other.data.toString())
        assertTrue(other.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // A text file opens TextViewer, which shows the file's contents.
        Flow.click(row(a, "note.txt"))
        val viewer = Flow.next() as TextViewer
        assertTrue(Flow.texts(viewer).contains("hello vault"))
    }

    @Test
    fun sizesInTheirUnit() {
        // 2048 bytes is expected as "2KB", and 1536 × 1024 = 1,572,864 bytes as "1.5MB".
        Docs.folder("Sizes", "small.txt" to ByteArray(2048), "big.bin" to ByteArray(1536 * 1024))
        val a = Docs.open("Sizes")
        // The trailing space in each expected prefix makes sure the number and unit end there.
        for ((name, size) in listOf("small.txt" to "2KB ", "big.bin" to "1.5MB ")) {
            assertTrue(row(a, name).findViewById<TextView>(R.id.tv_size).text.startsWith(size))
        }
    }
}
