/*
 * Gson model of the ads payload: bundle ID, app ID and app name strings plus nested FbIDs and
 * AdmobIDs groups, each null if missing.
 */
package com.welteno.photovault.response

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("BundleId")
	val bundleId: String? = null,

	@field:SerializedName("AppId")
	val appId: String? = null,

	@field:SerializedName("FbIDs")
	val fbIDs: FbIDs? = null,

	@field:SerializedName("AdmobIDs")
	val admobIDs: AdmobIDs? = null,

	@field:SerializedName("AppName")
	val appName: String? = null
)
