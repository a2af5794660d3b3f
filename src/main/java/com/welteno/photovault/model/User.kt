/*
 * Mutable user record whose properties all default to empty strings or zero, so it can be built
 * without arguments.
 */
package com.welteno.photovault.model

data class User(
    var _id: String = "",
    var name: String = "",
    var email: String = "",
    var token: String = "",
    var share_limit: Int = 0,
    var used_limit: Int = 0
)
