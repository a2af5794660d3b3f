/*
 * Hides the activity's progress dialog. It takes the shape of a coroutine block and ignores the
 * scope it receives.
 */
package com.welteno.photovault.activity

import kotlinx.coroutines.CoroutineScope

class DocumentHideDialogAction(private val activity: DocumentLockdataActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    activity.hideDialog()
}
}
