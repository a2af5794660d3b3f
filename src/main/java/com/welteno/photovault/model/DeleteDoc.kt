/*
 * Holds an open flag and an optional UriinnerModel list; both start unset.
 */
package com.welteno.photovault.model

data class DeleteDoc(
    var open: Boolean = false,
    var document: ArrayList<UriinnerModel>? = null
)
