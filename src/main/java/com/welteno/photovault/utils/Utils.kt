package com.welteno.photovault.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.util.Log

/** Tints [drawable] with [color]; the mutate() keeps other users of the same resource untinted. */
fun changeDrawableColor(drawable: Drawable?, color: Int): Drawable? = drawable?.mutate()?.apply { setTint(color) }

@JvmName("changeColor")
fun Drawable?.changeDrawableColor(color: Int): Drawable? = changeDrawableColor(this, color)

/** Has the media index pick up the file at [path] as it is now: added, changed or gone. */
fun scanGallery(context: Context, path: String) {
    MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
}

fun Any.logd(message: String) {
    Log.d(javaClass.simpleName, message)
}

/** Makes [name] safe as a file name: every character but letters, digits, '.', '_' and '-' becomes '_'. */
fun replaceSpecialCharacter(name: String) = name.replace(Regex("[^A-Za-z0-9._-]"), "_")
