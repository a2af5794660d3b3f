/*
 * Passes the picker's selection list, which may be null, straight to the activity's
 * onMediaSelected handler.
 */
package com.welteno.photovault.activity

import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaModel

class MediaPickerCallback(private val activity: PhotoVideoLockdataActivity) :
    (List<UwMediaPickerMediaModel>?) -> Unit {
    override fun invoke(mediaModelList: List<UwMediaPickerMediaModel>?) {
        activity.onMediaSelected(mediaModelList)
    }
}
