/*
 * Gson model for four ad unit ID strings read from G-prefixed JSON keys; each stays null when its
 * key is absent.
 */
package com.welteno.photovault.response

import com.google.gson.annotations.SerializedName

data class AdmobIDs(

	@field:SerializedName("GInterstitialID")
	val gInterstitialID: String? = null,

	@field:SerializedName("GBannerID")
	val gBannerID: String? = null,

	@field:SerializedName("GNativeID")
	val gNativeID: String? = null,

	@field:SerializedName("GRewardID")
	val gRewardID: String? = null
)
