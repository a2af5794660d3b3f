/*
 * Robolectric test of the trash screen. It seeds five album photos, a document and a note, moves
 * all seven to trash under their categories, and adds one photo that stays untrashed. It checks
 * that restoring with nothing selected only warns, and that select-all then restore empties the
 * list and clears each trash flag while the files stay. It then trashes the seven again and checks
 * that deleting one selected photo removes its file and its TBL_PhotoVideo row.
 */
package com.welteno.photovault.drive

import android.widget.CheckBox
import android.widget.TextView
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.TrashActivity
import com.welteno.photovault.utils.HelperUtils
import com.welteno.photovault.utils.SqliteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrashTest {
    @Test
    fun trashListsRestoresAndDeletesForGood() {
        val db = SqliteDatabase(Flow.app)
        val photos = (1..5).map { vaultFile("PhotosVideos/Album/p$it.jpg") }
        val doc = vaultFile("Document/Work/d.pdf")
        HelperUtils.writeFile(Flow.app, "note", "text", db)
        // writeFile is expected to save the note as note.txt under filesDir.
        val note = File(Flow.app.filesDir, "note.txt")
        val trashed = photos + doc + note
        // Kept in a function because everything is trashed a second time after the first restore.
        fun trashAll() {
            photos.forEach { db.moveToTrashFile(it.absolutePath, "Images and videos") }
            db.moveToTrashFile(doc.absolutePath, "Documents")
            db.moveToTrashFile(note.absolutePath, "Notes")
        }
        trashAll()
        // This photo is never trashed and must not appear in the trash list.
        vaultFile("PhotosVideos/Album/kept.jpg")

        val dashboard = Flow.launch(DashboardActivity::class.java)
        Flow.click(dashboard.activityDashboardBinding.llTrash)
        var trash = Flow.next() as TrashActivity
        // seven rows: the ad marker that getTrashData puts before the seventh is left out
        assertEquals(7, trash.binding.recyclerviewTrashList.adapter!!.itemCount)
        Flow.click(trash.binding.ivRestore)
        assertEquals(Flow.app.getString(R.string.please_select_something), ShadowToast.getTextOfLatestToast())

        Flow.click(trash.binding.tvAselect)
        assertEquals(Flow.app.getString(R.string.unselect_all), trash.binding.tvAselect.text.toString())
        Flow.click(trash.binding.ivRestore)
        assertEquals(0, trash.binding.recyclerviewTrashList.adapter!!.itemCount)
        // Element 1 of checkHideStatus, the trash flag, is back to 0 for every restored file, and
        // each file still exists.
        assertTrue(trashed.all { it.exists() && db.checkHideStatus(it.absolutePath)[1] == 0 })

        trashAll()
        // A new trash screen is launched to list the files trashed again.
        trash = Flow.launch(TrashActivity::class.java)
        val list = trash.binding.recyclerviewTrashList
        val gone = photos[0]
        // The row is matched by prefix because its label starts with the file name.
        val row = Flow.rows(list).first { it.findViewById<TextView>(R.id.tvFilename).text.startsWith(gone.name) }
        Flow.click(row.findViewById<CheckBox>(R.id.checkbox))
        Flow.click(trash.binding.ivDelete)
        Flow.answer()
        // One of the seven entries is gone; the file is deleted from disk and the query by
        // filePath finds no row for it.
        assertEquals(6, list.adapter!!.itemCount)
        assertFalse(gone.exists())
        assertEquals(7, db.getAllFileCount())
        assertEquals(0, db.readableDatabase.rawQuery("select * from TBL_PhotoVideo where filePath=?", arrayOf(gone.absolutePath)).count)
    }
}
