/*
 * Carries sender, receiver, document list and flags as one mutable value.
 */
package com.welteno.photovault.model

/**
 * Every parameter has a default, and document starts as null.
 */
data class SendInvitation(
    var senderId: String = "",
    var reciverId: String = "",
    var roal: String = "",
    var document: ArrayList<UriinnerModel>? = null,
    var type: String = "",
    var password: String = "",
    var senderemail: String = "",
    var isOpen: Boolean = false,
    var request: String = "",
)
