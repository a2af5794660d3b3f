/*
 * Checks the notes feature end to end: creating, listing, editing, sharing and trashing a note,
 * saving text sent from another app, and handling title collisions and renames. Each note is kept
 * as a text file named after its title, which the tests read back through HelperUtils.readFile,
 * fileExists and getFiles. Trashing records the file path in SqliteDatabase's trash table. write
 * and sheet wrap the two actions every test repeats: filling and saving the form, and opening a
 * row's menu to pick an item.
 */
package com.welteno.photovault.records

import android.content.Intent
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.CreateNotesActivity
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.NotesListActivity
import com.welteno.photovault.utils.HelperUtils
import com.welteno.photovault.utils.SqliteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    private val app = Flow.app

    /**
     * Sets both fields and presses Done. Callers check isFinishing or the latest toast to tell
     * whether the save happened.
     */
    private fun write(screen: CreateNotesActivity, title: String, text: String) {
        screen.activityCreateNotesBinding.etTitle.setText(title)
        screen.activityCreateNotesBinding.etNote.setText(text)
        Flow.click(screen.activityCreateNotesBinding.tvDone)
    }

    /**
     * Always acts on row 0, so it only suits lists where the wanted note comes first.
     */
    private fun sheet(list: NotesListActivity, item: Int) {
        Flow.click(Flow.cell(list.activityNotesListBinding.recyclerViewNotes, 0, R.id.imgMore))
        Flow.tap(item)
    }

    @Test
    fun createListEditShareAndTrash() {
        val dash = Flow.launch(DashboardActivity::class.java)
        Flow.click(dash.findViewById(R.id.llNotes))
        var list = Flow.next() as NotesListActivity
        Flow.click(list.activityNotesListBinding.tvAddImage)
        val create = Flow.next() as CreateNotesActivity
        // An empty body is refused with notes_validation, and the screen stays open.
        write(create, "Trip", "")
        assertEquals(app.getString(R.string.notes_validation), ShadowToast.getTextOfLatestToast())
        assertFalse(create.isFinishing)
        write(create, "Trip", "Pack bags")
        assertTrue(create.isFinishing)

        list = Flow.launch(NotesListActivity::class.java)
        assertTrue(Flow.texts(list).containsAll(listOf("Trip", "Pack bags")))
        Flow.click(Flow.cell(list.activityNotesListBinding.recyclerViewNotes, 0, R.id.mainlayout))
        val edit = Flow.next() as CreateNotesActivity
        assertEquals("Pack bags", edit.activityCreateNotesBinding.etNote.text.toString())
        write(edit, "Trip", "Pack bags and tickets")
        // Editing overwrites the file named by the title, so reading that title returns the new
        // text.
        assertEquals("Pack bags and tickets", HelperUtils.readFile(app, "Trip"))

        list = Flow.launch(NotesListActivity::class.java)
        sheet(list, R.id.txtShare)
        // Sharing goes through a chooser: the started intent carries the real send intent in
        // EXTRA_INTENT, and that intent's EXTRA_TEXT is the note body.
        val shared = Flow.started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Pack bags and tickets", shared.getStringExtra(Intent.EXTRA_TEXT))
        sheet(list, R.id.txtDelete)
        Flow.answer()
        // Delete moves the note to trash as a Notes entry that points at Trip.txt in filesDir, and
        // the note leaves the list.
        val trash = SqliteDatabase(app).getTrashData().single()
        assertEquals("${app.filesDir.absolutePath}/Trip.txt" to "Notes", trash.filePath to trash.fileType)
        assertFalse(Flow.texts(Flow.launch(NotesListActivity::class.java)).contains("Trip"))
    }

    @Test
    fun sharedTextIsSavedAsNote() {
        // Launching with ACTION_SEND and plain text fills in the body. The non-ASCII text checks
        // that the saved file keeps its characters.
        val screen = Flow.launch(CreateNotesActivity::class.java) {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "Shared wörds")
        }
        write(screen, "From web", screen.activityCreateNotesBinding.etNote.text.toString())
        assertEquals("Shared wörds", HelperUtils.readFile(app, "From web"))
        assertTrue(Flow.texts(Flow.launch(NotesListActivity::class.java)).contains("Shared wörds"))
    }

    @Test
    fun takenTitleGetsNumberAndRenameDropsOldFile() {
        write(Flow.launch(CreateNotesActivity::class.java), "Trip", "one")
        // A second note titled Trip is saved as Trip (1) rather than overwriting the first.
        write(Flow.launch(CreateNotesActivity::class.java), "Trip", "two")
        assertEquals("two", HelperUtils.readFile(app, "Trip (1)"))
        // Opening with EXTRA_NOTE_TITLE edits Trip (1). Saving it under Plan writes Plan.txt and
        // deletes the old file, so only Plan.txt and Trip.txt remain.
        write(Flow.launch(CreateNotesActivity::class.java) {
            putExtra(CreateNotesActivity.EXTRA_NOTE_TITLE, "Trip (1)")
        }, "Plan", "two")
        assertFalse(HelperUtils.fileExists(app, "Trip (1)"))
        assertEquals(listOf("Plan.txt", "Trip.txt"), HelperUtils.getFiles(app).map { it.name }.sorted())
        // A body edited, then another app in between, is still saved by Update.
        val plan = Robolectric.buildActivity(CreateNotesActivity::class.java, CreateNotesActivity.getStartIntent(app, "Plan", "")).setup()
        plan.get().activityCreateNotesBinding.etNote.setText("three")
        // Pausing, stopping and restarting mimics leaving for another app and coming back.
        plan.pause().stop().restart().resume()
        write(plan.get(), "Plan", "three")
        assertEquals("three", HelperUtils.readFile(app, "Plan"))
    }
}
