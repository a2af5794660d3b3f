/*
 * Wraps one mutable Int image value in a data class.
 */
package com.welteno.photovault.model

data class ImageModel(var image:Int)
