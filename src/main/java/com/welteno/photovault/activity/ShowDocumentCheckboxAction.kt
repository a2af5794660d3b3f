/*
 * Asks the adapter to show its checkboxes, then sets the select label and the hide button from the
 * resulting checkbox state.
 */
package com.welteno.photovault.activity

import android.view.View
import com.welteno.photovault.R

class ShowDocumentCheckboxAction(private val activity: DocumentLockdataActivity) : Function0<Unit> {
    override fun invoke() {
    activity.superFolderAdapter?.showCheckBox()
    // The state is read after showCheckBox, so the label and icon follow whatever state the
    // adapter ends up in. When checkboxes are visible, the label reads deselect and the hide
    // button appears. Otherwise the label reads select and the button is gone.
    if (activity.superFolderAdapter!!.isVisibleCheckbox) {
        activity.binding.tvAselect
            .setText(
                activity.getString(
                    R.string.deselect
                )
            )
        activity.binding.faHideIcon.visibility = View.VISIBLE
    } else {
        activity.binding.tvAselect
            .setText(
                activity.getString(
                    R.string.select
                )
            )
        activity.binding.faHideIcon.visibility = View.GONE
    }
}
}
