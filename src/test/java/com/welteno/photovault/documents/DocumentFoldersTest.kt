/*
 * Robolectric tests of the document folder list: creating, counting, refusing duplicates,
 * deleting, renaming and opening folders. A second test checks renaming a folder whose name is a
 * prefix of another folder's name, and renaming a name that contains a dot. Folders are made
 * through the list's dialog or seeded with Docs.folder. The checks look at the vault directory on
 * disk, at database records and PINs, and at each row's "N Files" count label.
 */
package com.welteno.photovault.documents

import android.widget.TextView
import com.welteno.photovault.Flow
import com.welteno.photovault.R
import com.welteno.photovault.activity.DashboardActivity
import com.welteno.photovault.activity.DocumentFolderlistActivity
import com.welteno.photovault.activity.DocumentLockdataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentFoldersTest {
    private fun create(list: DocumentFolderlistActivity, name: String) {
        Flow.click(list.binding.tvAddImage)
        // Types the name into edtalbum and then presses btnCreate.
        Flow.type(R.id.edtalbum, name, R.id.btnCreate)
    }

    /**
     * Opens a row's more menu and taps the action with the given id.
     */
    private fun sheet(list: DocumentFolderlistActivity, name: String, action: Int) {
        Flow.click(Flow.row(list.binding.recyclerview, R.id.tvFolderName, name).findViewById(R.id.imgMore))
        Flow.tap(action)
    }

    private fun count(list: DocumentFolderlistActivity, name: String) =
        Flow.row(list.binding.recyclerview, R.id.tvFolderName, name).findViewById<TextView>(R.id.tvfilecounter).text.toString()

    @Test
    fun createCountRenameDeleteOpen() {
        Flow.grant()
        val dashboard = Flow.launch(DashboardActivity::class.java)
        Flow.click(dashboard.findViewById(R.id.llDocument))
        val list = Flow.next() as DocumentFolderlistActivity

        create(list, "Bills")
        assertTrue(Docs.vault("Bills").isDirectory)
        assertEquals("0 Files", count(list, "Bills"))
        create(list, "Bills")
        // A duplicate name is refused with a toast and the dialog stays open, so it is dismissed
        // by hand.
        assertEquals("Folder already exist", ShadowToast.getTextOfLatestToast())
        ShadowDialog.getLatestDialog().dismiss()

        val bills = Docs.folder("Bills", "a.txt" to "tax".toByteArray())
        // A PIN is stored for this path so the rename below can be shown to carry it to the new
        // path.
        Docs.db.insertFolderPathWithPIN(bills.path, "1234")
        create(list, "Empty")
        // After another folder is created, the Bills row shows the one seeded file.
        assertEquals("1 Files", count(list, "Bills"))

        // A folder that still holds files is not deleted: a validation toast is shown and the
        // directory stays.
        sheet(list, "Bills", R.id.txtDelete)
        assertEquals(list.getString(R.string.delete_directory_validation), ShadowToast.getTextOfLatestToast())
        assertTrue(bills.exists())

        sheet(list, "Bills", R.id.txtRename)
        // The rename moves the files, their records and the folder PIN to the new path, as the
        // next three checks show.
        Flow.type(R.id.edtalbum, "Tax", R.id.btnSave)
        val tax = Docs.vault("Tax")
        assertTrue(File(tax, "a.txt").exists())
        assertEquals(1, Docs.db.getCountOfFile(tax.path))
        assertEquals("1234", Docs.db.checkPassWordIsSet(tax.path))

        // A long press on the empty folder offers deletion; accepting it removes the directory and
        // its row.
        Flow.row(list.binding.recyclerview, R.id.tvFolderName, "Empty").performLongClick()
        Flow.idle()
        Flow.answer()
        assertFalse(Docs.vault("Empty").exists())
        assertFalse(Flow.texts(list).contains("Empty"))

        Flow.click(Flow.row(list.binding.recyclerview, R.id.tvFolderName, "Tax"))
        val folder = Flow.next() as DocumentLockdataActivity
        // The opened screen's path is the renamed folder's directory.
        assertEquals(tax.path, folder.path)
        assertEquals(listOf("a.txt"), Docs.names(folder))
    }

    /** A folder whose name starts with another's keeps its own count and stored paths when the other is renamed. */
    @Test
    fun folderNamePrefixOfAnother() {
        Docs.folder("Work", "a.txt" to "a".toByteArray())
        val work2 = Docs.folder("Work 2", "b.txt" to "b".toByteArray())
        // b.txt in "Work 2" is hidden so the check below can show that renaming "Work" leaves it
        // alone, even though "…/Work" is a prefix of "…/Work 2/".
        Docs.db.updateHideStatus(1, "${work2.path}/b.txt")
        val list = Flow.launch(DocumentFolderlistActivity::class.java)
        // Each folder counts only its own single file.
        for (name in listOf("Work", "Work 2")) assertEquals("1 Files", count(list, name))

        sheet(list, "Work", R.id.txtRename)
        Flow.type(R.id.edtalbum, "Jobs", R.id.btnSave)
        assertEquals(1, Docs.db.checkHideStatus("${work2.path}/b.txt")[0])
        assertEquals(1, Docs.db.getCountOfFile(Docs.vault("Jobs").path))
        // A name with a dot in it is replaced whole.
        Docs.folder("Tax.2023")
        // A freshly launched list is used so that the newly seeded folder appears.
        sheet(Flow.launch(DocumentFolderlistActivity::class.java), "Tax.2023", R.id.txtRename)
        Flow.type(R.id.edtalbum, "Tax 2024", R.id.btnSave)
        assertTrue(Docs.vault("Tax 2024").isDirectory)
    }
}
