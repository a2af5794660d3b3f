/*
 * Gson model of an error reply: an ErrorData payload plus errors as a single string.
 */
package com.welteno.photovault.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(

	@field:SerializedName("data")
	val data: ErrorData? = null,

	@field:SerializedName("errors")
	val errors: String? = null
)
