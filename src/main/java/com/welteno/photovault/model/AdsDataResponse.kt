/*
 * Gson maps a JSON response's data object and message into this wrapper.
 */
package com.welteno.photovault.model

import com.google.gson.annotations.SerializedName

data class AdsDataResponse(
	@SerializedName("data")
	val data: Data? = null,
	@SerializedName("message")
	val message: String? = null
)
