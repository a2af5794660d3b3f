/*
 * Exercises the three tabs of ShareWithMe (photos and videos, documents, and notes) against
 * invitations seeded through Share, whose items point at files written to the cache directory. In
 * these tests only accepted invitations addressed to the logged-in user are listed, and a
 * password-protected invitation must be unlocked in a dialog before its item opens. tab selects a
 * tab, lets pending work run, and returns the tab's single fragment. download and opened wait on
 * background work, for a new toast or for a started activity, so the asserts after them see its
 * result. Each test also covers a failure path: a withdrawn share, a removed file, or a screen
 * closed mid-download.
 */
package com.welteno.photovault.sharing

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welteno.photovault.Flow
import com.welteno.photovault.Flow.row
import com.welteno.photovault.Flow.rows
import com.welteno.photovault.R
import com.welteno.photovault.activity.EditShareableNotesActivity
import com.welteno.photovault.activity.PhotoviewrActivity
import com.welteno.photovault.activity.ShareWithMe
import com.welteno.photovault.activity.VideoActivity
import com.welteno.photovault.documentViewr.DOCViewer
import com.welteno.photovault.documentViewr.TextViewer
import com.welteno.photovault.fragment.DocumentFragment
import com.welteno.photovault.fragment.NotesFragment
import com.welteno.photovault.fragment.PhotoesVideosFragment
import com.welteno.photovault.sharing.Share.entry
import com.welteno.photovault.sharing.Share.field
import com.welteno.photovault.sharing.Share.invite
import com.welteno.photovault.sharing.Share.served
import com.welteno.photovault.sharing.Share.status
import com.welteno.photovault.sharing.Share.view
import com.google.firebase.firestore.SetOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Shared with me: each tab lists the accepted invitations' items and opens them. */
@RunWith(RobolectricTestRunner::class)
class SharedWithMeTest {
    /**
     * single() fails when the tab's fragment is missing or duplicated, so a wrong tab index shows
     * up at once.
     */
    private inline fun <reified T : Fragment> tab(screen: ShareWithMe, index: Int): T {
        screen.binding.tabLayout.getTabAt(index)!!.select()
        Flow.idle()
        return screen.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** Taps [view] and waits for the toast that its download ends with. */
    private fun download(view: View): String? {
        // Toasts are counted before the tap so that an older toast cannot satisfy the wait.
        val shown = ShadowToast.shownToastCount()
        Flow.click(view)
        Flow.waitFor { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so the started call below still receives
     * it.
     */
    private fun opened(): Intent {
        Flow.waitFor { shadowOf(Flow.app).peekNextStartedActivity() != null }
        return Flow.started()!!
    }

    @Test
    fun photosAndVideosOpenAndAVideoDeleteRequestIsRestored() {
        Share.logIn("pMe", "Me")
        Share.user("pSam", "Sam")
        val photo = served("p.png", "png")
        val clip = served("clip.mp4", "mp4")
        val locked = served("lock.png", "png")
        invite("pA", "pSam", "pMe", "accept", entry(photo, "image", "p.png"), entry(clip, "video", "clip.mp4"), entry(served("pd.txt", "d"), "Document", "pd.txt"))
        invite("pB", "pSam", "pMe", "accept", entry(locked, "image", "lock.png"), password = "secret")
        // pC is unanswered and stays off the grid. The grid then holds three items: p.png,
        // clip.mp4 and the locked lock.png, while pd.txt belongs to the documents tab.
        invite("pC", "pSam", "pMe", "", entry(served("new.png", "png"), "image", "new.png"))
        val screen = Flow.launch(ShareWithMe::class.java)
        val grid = tab<PhotoesVideosFragment>(screen, 0).binding!!.rcvPhoto
        assertEquals(3, rows(grid).size)

        // Row 0 is the photo. The viewer is started with its URI and with the flag saying it comes
        // from the share screen.
        Flow.click(rows(grid)[0])
        val viewer = Flow.started()!!
        assertEquals(PhotoviewrActivity::class.java.name, viewer.component!!.className)
        assertEquals(photo, viewer.getStringExtra("Image_uri"))
        assertTrue(viewer.getBooleanExtra("isfromshareScreen", false))
        val photoViewer = Flow.launch(viewer) as PhotoviewrActivity
        // A delete from the viewer gives item 0 of pA status 1 and blurs the image at once.
        Flow.click(photoViewer.binding.txtDelete)
        Flow.answer()
        assertEquals(1, status("pA", 0))
        assertTrue(photoViewer.binding.imgBlur.isShown)

        // Row 2 is the locked image: a wrong password shows a toast and opens nothing, and the
        // right one opens the image.
        Flow.click(rows(grid)[2])
        Flow.type(R.id.etPassword, "wrong")
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast())
        assertNull(Flow.started())
        Flow.type(R.id.etPassword, "secret")
        assertEquals(locked, Flow.started()!!.getStringExtra("Image_uri"))

        // Row 1 is the video, which plays straight from its URI.
        Flow.click(rows(grid)[1])
        val video = Flow.next() as VideoActivity
        assertEquals(clip, video.binding.exoplayerviewActivityVideo.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        Flow.click(video.binding.txtDelete)
        Flow.answer()
        assertEquals(1, status("pA", 1))
        // The video delete request also sets pA's open back to false.
        assertEquals(false, field("pA", "open"))
        assertTrue(video.binding.imgBlur.isShown)
        assertFalse(video.binding.exoplayerviewActivityVideo.isShown)

        // The row now offers Restore, and tapping it sets the item's status back to 0.
        val restore = rows(grid)[1].view<View>(R.id.tv_status)
        assertTrue(restore.isShown)
        Flow.click(restore)
        assertEquals(0, status("pA", 1))
        // The sender withdraws the shares: Restore on a row still shown ends quietly.
        for (id in listOf("pA", "pB")) Share.db.collection("invitation").document(id).delete()
        // Whatever dialog the tap raised must be closed again.
        Flow.click(rows(grid)[0].view(R.id.tv_status))
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun documentsDownloadAndOpenAfterPasswordAndDeleteRequests() {
        Share.logIn("dMe", "Me")
        Share.user("dSam", "Sam")
        Flow.grant()
        val report = served("report.txt", "quarterly")
        // pA holds two documents and an image. Only the documents show in this tab, with dB's
        // locked plan.pdf as the third row.
        invite("dA", "dSam", "dMe", "accept", entry(report, "Document", "report.txt"), entry(served("x.png", "png"), "image", "x.png"),
            entry(served("letter.docx", "dear"), "Document", "letter.docx"))
        invite("dB", "dSam", "dMe", "accept", entry(served("plan.pdf", "%PDF-1.4"), "Document", "plan.pdf"), password = "pw")
        val screen = Flow.launch(ShareWithMe::class.java)
        val list = tab<DocumentFragment>(screen, 1).binding!!.rcvPhoto
        assertEquals(3, rows(list).size)

        // A .txt file opens in TextViewer, with a path to the downloaded copy.
        Flow.click(row(list, R.id.tvFilename, "report.txt").view(R.id.lout_click))
        val text = opened()
        assertEquals(TextViewer::class.java.name, text.component!!.className)
        assertEquals("quarterly", File(text.getStringExtra("file")!!).readText())

        // Other types such as .docx go to the system as ACTION_VIEW with a content URI that the
        // app's resolver can read.
        Flow.click(row(list, R.id.tvFilename, "letter.docx").view(R.id.lout_click))
        val other = opened()
        assertEquals(Intent.ACTION_VIEW, other.action)
        assertEquals("dear", Flow.app.contentResolver.openInputStream(other.data!!)!!.reader().readText())

        val lockedRow = rows(list)[2]
        // A locked row hides its card until the password is typed; after that, row 2 shows
        // plan.pdf.
        assertFalse(lockedRow.view<View>(R.id.lout_card).isShown)
        Flow.click(lockedRow.view(R.id.rout_lock))
        Flow.type(R.id.etPassword, "pw")
        assertEquals("plan.pdf", rows(list)[2].view<TextView>(R.id.tvFilename).text)
        // A PDF opens in DOCViewer with isPDF set.
        Flow.click(rows(list)[2].view(R.id.lout_click))
        val pdf = opened()
        assertEquals(DOCViewer::class.java.name, pdf.component!!.className)
        assertTrue(pdf.getBooleanExtra("isPDF", false))
        assertEquals("%PDF-1.4", File(pdf.getStringExtra("file")!!).readText())

        // A delete request sets status 1, and the row then reads Delete Requested.
        Flow.click(row(list, R.id.tvFilename, "report.txt").view(R.id.img_delete))
        Flow.answer()
        assertEquals(1, status("dA", 0))
        assertEquals("Delete Requested", rows(list)[0].view<TextView>(R.id.tv_status).text)
        // The sender rejects the request (Notification writes 3): the item shows Restored, and a tap takes it back.
        invite("dA", "dSam", "dMe", "accept", entry(report, "Document", "report.txt", 3))
        // Merge replaces the whole document array, so dA now holds only report.txt at status 3,
        // still on row 0. Tapping its status writes 0.
        Flow.click(rows(list)[0].view(R.id.tv_status))
        assertEquals(0, status("dA", 0))

        // A file the sender has removed fails to download: that shows, and nothing opens.
        invite("dC", "dSam", "dMe", "accept", entry(File(Flow.app.cacheDir, "sender/gone.txt").toURI().toString(), "Document", "gone.txt"))
        // The URI points at a file that was never written, so the download fails and shows the
        // failure toast.
        assertEquals("Download failed", download(row(list, R.id.tvFilename, "gone.txt").view(R.id.lout_click)))
        assertNull(Flow.started())
        // The user leaves the screen before a download ends: nothing opens, nothing crashes.
        val left = Robolectric.buildActivity(ShareWithMe::class.java).setup()
        // The download's background work now runs inline during the click, while its result waits
        // on the main looper. That result is therefore delivered only at the idle call, after the
        // activity is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run)
        row(tab<DocumentFragment>(left.get(), 1).binding!!.rcvPhoto, R.id.tvFilename, "report.txt").view<View>(R.id.lout_click).performClick()
        left.pause().stop().destroy()
        Flow.idle()
        assertNull(Flow.started())
    }

    @Test
    fun notesOpenInTheEditorWhichSavesOnlyWithTheWriteRole() {
        Share.logIn("mMe", "Me")
        Flow.grant()
        val memo = served("memo.txt", "buy milk")
        val rules = served("rules.txt", "be kind")
        // Each note also has a documentation entry with the same uri; the editor's documentId
        // comes from the entry that matches.
        for ((id, uri) in listOf("mDoc" to memo, "mDoc2" to rules))
            Share.db.collection("documentation").document(id).set(hashMapOf("_id" to id, "uri" to uri, "type" to "Notes"), SetOptions.merge())
        // mA keeps the default write role, and mB is read-only.
        invite("mA", "mSam", "mMe", "accept", entry(memo, "Notes", "memo.txt"))
        invite("mB", "mSam", "mMe", "accept", entry(rules, "Notes", "rules.txt"), roal = "read")
        val screen = Flow.launch(ShareWithMe::class.java)
        val list = tab<NotesFragment>(screen, 2).binding!!.rcvPhoto

        Flow.click(row(list, R.id.tvFilename, "memo.txt").view(R.id.lout_click))
        // The editor holds both the documentation id and the invitation id, and its title is the
        // file name without .txt.
        val editor = Flow.launch(opened()) as EditShareableNotesActivity
        assertEquals("mDoc", editor.documentId)
        assertEquals("mA", editor.invitationTableId)
        assertEquals("memo", editor.binding.etTitle.text.toString())
        assertEquals("buy milk", editor.binding.etNote.text.toString())
        editor.binding.etNote.setText("buy bread")
        Flow.click(editor.binding.tvDone)
        assertTrue(editor.isFinishing)
        // Saving writes to the local copy under the app's Download file directory, named after the
        // shared item.
        assertEquals("buy bread", File(Flow.app.getFileStreamPath("Download"), "memo.txt").readText())

        Flow.click(row(list, R.id.tvFilename, "rules.txt").view(R.id.lout_click))
        val reader = Flow.launch(opened()) as EditShareableNotesActivity
        assertEquals("be kind", reader.binding.etNote.text.toString())
        // With the read role the note cannot be edited and Done is hidden.
        assertFalse(reader.binding.etNote.isEnabled)
        assertFalse(reader.binding.tvDone.isShown)

        // A note whose file the sender has removed: the download fails, says so, and opens no editor.
        val gone = File(Flow.app.cacheDir, "sender/gone.txt").toURI().toString()
        // gone.txt has a documentation entry too, so the failed download is the only thing that
        // stops the editor from opening.
        Share.db.collection("documentation").document("mDoc3").set(hashMapOf("_id" to "mDoc3", "uri" to gone, "type" to "Notes"), SetOptions.merge())
        invite("mC", "mSam", "mMe", "accept", entry(gone, "Notes", "gone.txt"))
        assertEquals("Download failed", download(row(list, R.id.tvFilename, "gone.txt").view(R.id.lout_click)))
        assertNull(Flow.started())
    }
}
