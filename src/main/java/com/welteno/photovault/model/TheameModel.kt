/*
 * Wraps one Int image value, which callers must always supply.
 */
package com.welteno.photovault.model

data class TheameModel(
    var image: Int,
)
