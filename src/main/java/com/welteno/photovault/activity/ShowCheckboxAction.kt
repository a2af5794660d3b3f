/*
 * Calls the adapter's showCheckBox and refreshes the list, then updates the toolbar from the
 * resulting checkbox state.
 */
package com.welteno.photovault.activity

import android.view.View

import com.welteno.photovault.R

class ShowCheckboxAction(private val activity: PhotoVideoLockdataActivity) : () -> Unit {
    override fun invoke() {
        activity.superFolderAdapter?.showCheckBox()
        activity.superFolderAdapter?.notifyDataSetChanged()

        // The state is read after showCheckBox so the label matches the new mode; a null adapter
        // falls through to select with the icon hidden.
        if (activity.superFolderAdapter != null && activity.superFolderAdapter!!.isVisibleCheckbox) {
            activity.bindind.tvAselect.text = activity.getString(R.string.deselect)
            activity.bindind.faHideIcon.visibility = View.VISIBLE
        } else {
            activity.bindind.tvAselect.text = activity.getString(R.string.select)
            activity.bindind.faHideIcon.visibility = View.GONE
        }
    }
}
