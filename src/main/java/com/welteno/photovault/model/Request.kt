/*
 * Holds five mutable string fields, each defaulting to an empty string.
 */
package com.welteno.photovault.model

data class Request(
    var currentDocId: String = "",
    var senderId: String = "",
    var type: String = "",
    var image_thum: String = "",
    var filename: String = "",

)
