/*
 * Looks up the PIN stored for the activity's current path; an empty result means none is set,
 * otherwise the PIN dialog opens with it.
 */
package com.welteno.photovault.activity

import android.widget.Toast

class AskDocumentPinAction(private val activity: DocumentLockdataActivity) : Function0<Unit> {
    override fun invoke() {
    val pinFromDB: String = activity.sqlDb.checkPassWordIsSet(activity.path)
    if (pinFromDB.length == 0) Toast.makeText(
        activity, "No PIN set", Toast.LENGTH_SHORT
    ).show()
    else activity.openDialogForPinInput(pinFromDB)
}
}
