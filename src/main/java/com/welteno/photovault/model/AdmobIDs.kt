/*
 * Holds four optional strings that Gson fills from the JSON keys named by SerializedName; a
 * missing key leaves null.
 */
package com.welteno.photovault.model

import com.google.gson.annotations.SerializedName

data class AdmobIDs(
	@SerializedName("GInterstitialID")
	val gInterstitialID: String? = null,
	@SerializedName("GBannerID")
	val gBannerID: String? = null,
	@SerializedName("GNativeID")
	val gNativeID: String? = null,
	@SerializedName("GRewardID")
	val gRewardID: String? = null
)
