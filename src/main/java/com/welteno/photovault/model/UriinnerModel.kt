/*
 * Holds a uri, type, filename and integer delete_status, all required and mutable.
 */
package com.welteno.photovault.model

data class UriinnerModel(
    var uri: String,
    var type: String,
    var delete_status: Int,
    var filename: String
)
