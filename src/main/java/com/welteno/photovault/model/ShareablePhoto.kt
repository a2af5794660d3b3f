/*
 * Holds an id, sender, receiver, password and an optional document list.
 */
package com.welteno.photovault.model

/**
 * document defaults to null, not an empty list.
 */
data class ShareablePhoto(
    var id: String = "",
    var senderId: String = "",
    var reciverId: String = "",
    var roal: String = "",
    var document: ArrayList<UriinnerModel>? = null,
    var password: String = "",
    var senderemail: String = "",
)
