package com.welteno.photovault.utils.ImageEncrypter

import java.io.File

object FileUtils {

    /** Makes the folder [path] with its parents; true when it exists afterwards. */
    fun createDirIfNotExists(path: String) = File(path).run { exists() || mkdirs() }
}
