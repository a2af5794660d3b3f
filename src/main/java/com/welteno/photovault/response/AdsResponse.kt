/*
 * Top-level Gson model of the ads reply: a nested Data payload and a message string.
 */
package com.welteno.photovault.response

import com.google.gson.annotations.SerializedName

data class AdsResponse(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("message")
	val message: String? = null
)
