/*
 * Shows every row of the trash as a checkable list and acts on the checked ones. getTrashList
 * reloads the rows from sqlDb, drops the ad entries and resets the select-all label. Restore and
 * permanent delete act only when at least one row is checked, and both reload the list afterwards.
 * The check state lives on the row objects in adapter.trashList; trashList reads that property on
 * each access, so it always sees the latest loaded list.
 */
package com.welteno.photovault.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.welteno.photovault.R
import com.welteno.photovault.adapter.TrashAdapter
import com.welteno.photovault.databinding.ActivityTrashBinding
import com.welteno.photovault.model.TrashFileModel
import com.welteno.photovault.utils.BaseActivity
import com.welteno.photovault.utils.SqliteDatabase
import java.io.File

/**
 * Everything moved to the trash from photos, videos, documents and notes. Checked items are
 * restored to where they were listed, or deleted for good: the file and its rows in both tables.
 */
class TrashActivity : BaseActivity() {
    lateinit var binding: ActivityTrashBinding
    lateinit var sqlDb: SqliteDatabase
    /**
     * Created with the activity, before onCreate, so trashList can be read before the first load
     * and is then an empty list.
     */
    private val adapter = TrashAdapter()
    val trashList get() = adapter.trashList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrashBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        sqlDb = SqliteDatabase(this)
        binding.recyclerviewTrashList.layoutManager = LinearLayoutManager(this)
        binding.recyclerviewTrashList.adapter = adapter
        binding.ivBack.setOnClickListener { finish() }
        // If any row is unchecked, all rows get checked and the label offers unselect all. If
        // every row is already checked, all are cleared. With an empty list no row is unchecked,
        // so nothing changes and the label reads select all.
        binding.tvAselect.setOnClickListener {
            val select = trashList.any { !it.ischeck }
            trashList.forEach { it.ischeck = select }
            binding.tvAselect.text = getString(if (select) R.string.unselect_all else R.string.select_all)
            adapter.notifyDataSetChanged()
        }
        // Each checked path is passed to restoreImage in turn, and then the list reloads without
        // those rows.
        binding.ivRestore.setOnClickListener {
            checkedItems()?.let { items ->
                items.forEach { sqlDb.restoreImage(it.filePath) }
                getTrashList()
            }
        }
        binding.ivDelete.setOnClickListener { checkedItems()?.let { deleteAlert(it) } }
        getTrashList()
    }

    override fun onPause() {
        super.onPause()
        mMyApp?.setCurrentActivity(this)
    }

    fun getTrashList() {
        // The ad markers that getTrashData puts between the rows are left out.
        adapter.trashList = sqlDb.getTrashData().filterNot { it.isAds }
        binding.tvAselect.text = getString(R.string.select_all)
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the checked rows, or shows a toast and returns null when none are checked, so
     * callers can chain with ?.let.
     */
    private fun checkedItems(): List<TrashFileModel>? {
        val checked = trashList.filter { it.ischeck }
        if (checked.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_select_something), Toast.LENGTH_SHORT).show()
            return null
        }
        return checked
    }

    private fun deleteAlert(items: List<TrashFileModel>) {
        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(getString(R.string.confirm_delete))
            .setMessage("Delete the selected files for good?")
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                for (item in items) {
                    // The file is removed from disk first, then its rows from both tables, each
                    // found by the same path. File.delete only returns false if the file is
                    // already gone, and the rows are still removed.
                    File(item.filePath).delete()
                    sqlDb.removeFromPhotoVideoTb(item.filePath)
                    sqlDb.removeFromDatabase(item.filePath)
                }
                getTrashList()
            }
            .setNegativeButton(getString(R.string.no), null)
            .show()
    }
}
