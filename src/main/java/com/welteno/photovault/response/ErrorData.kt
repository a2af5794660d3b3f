/*
 * Holds one untyped value; with no SerializedName, Gson maps it only from a JSON key named any.
 */
package com.welteno.photovault.response

data class ErrorData(

	val any: Any? = null
)
