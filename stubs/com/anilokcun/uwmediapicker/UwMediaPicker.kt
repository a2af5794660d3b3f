// A small working replacement of UwMediaPicker: launch opens the system's picker for images and videos
// (several, at most the max count) and hands the picked files to the callback as media models with their
// file paths. The look of the library's own gallery (columns, status bar, compression) is not used.
package com.anilokcun.uwmediapicker

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaModel
import droidninja.filepicker.pickContent
import droidninja.filepicker.utils.ContentUriUtils

class UwMediaPicker private constructor(private val activity: AppCompatActivity) {
    private var mode = GalleryMode.ImageAndVideoGallery
    private var max = Int.MAX_VALUE

    enum class GalleryMode(internal val mimeTypes: Array<String>) {
        ImageAndVideoGallery(arrayOf("image/*", "video/*")),
    }

    fun setGalleryMode(mode: GalleryMode) = apply { this.mode = mode }

    fun setGridColumnCount(count: Int) = this

    fun setMaxSelectableMediaCount(count: Int) = apply { max = count }

    fun setLightStatusBar(light: Boolean) = this

    fun enableImageCompression(enabled: Boolean) = this

    fun setCompressFormat(format: Bitmap.CompressFormat) = this

    fun launch(onMediaSelected: (List<UwMediaPickerMediaModel>?) -> Unit) {
        activity.pickContent(mode.mimeTypes, max) { uris ->
            onMediaSelected(uris.mapNotNull { ContentUriUtils.getFilePath(activity, it) }.map(::UwMediaPickerMediaModel))
        }
    }

    companion object {
        fun with(activity: AppCompatActivity) = UwMediaPicker(activity)
    }
}
