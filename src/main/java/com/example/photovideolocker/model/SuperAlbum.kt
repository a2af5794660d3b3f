package com.example.photovideolocker.model

import java.io.File

/**
 * One folder of a folder list, or an ad slot when [isAds] is true.
 */
class SuperAlbum {
    var isAds = false
    var file: File? = null
    var foldername: String? = null
    var childcount = 0
}
