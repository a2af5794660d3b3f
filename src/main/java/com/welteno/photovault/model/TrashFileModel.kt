/*
 * Holds a file's path and type, plus two mutable flags that both default to false.
 */
package com.welteno.photovault.model

data class TrashFileModel(

    var filePath: String,
    var fileType: String,
    var ischeck: Boolean = false,
    var isAds: Boolean = false

)
