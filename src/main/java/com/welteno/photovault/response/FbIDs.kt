/*
 * Gson model for four ad unit ID strings under F-prefixed JSON keys; @field puts each name on the
 * backing field that Gson reads.
 */
package com.welteno.photovault.response

import com.google.gson.annotations.SerializedName

data class FbIDs(

	@field:SerializedName("FNativeID")
	val fNativeID: String? = null,

	@field:SerializedName("FInterstitialID")
	val fInterstitialID: String? = null,

	@field:SerializedName("FRewardID")
	val fRewardID: String? = null,

	@field:SerializedName("FBannerID")
	val fBannerID: String? = null
)
