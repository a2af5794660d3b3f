/*
 * Six nullable text fields plus isAds, the only mutable one, which starts false.
 */
package com.welteno.photovault.model

data class BankModel(
	val name: String? = null,
	val acno: String? = null,
	val code: String? = null,
	val bankname: String? = null,
	val brancname: String? = null,
	val remarks: String? = null,
	var isAds: Boolean = false
)
