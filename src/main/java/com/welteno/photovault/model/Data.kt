/*
 * Payload inside AdsDataResponse: three strings plus FbIDs and AdmobIDs objects, each null when
 * its JSON key is absent.
 */
package com.welteno.photovault.model

import com.google.gson.annotations.SerializedName

data class Data(
	@SerializedName("BundleId")
	val bundleId: String? = null,
	@SerializedName("AppId")
	val appId: String? = null,
	@SerializedName("FbIDs")
	val fbIDs: FbIDs? = null,
	@SerializedName("AdmobIDs")
	val admobIDs: AdmobIDs? = null,
	@SerializedName("AppName")
	val appName: String? = null
)
