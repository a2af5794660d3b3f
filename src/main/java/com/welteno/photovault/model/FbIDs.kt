/*
 * Holds four optional string IDs parsed by Gson, where SerializedName maps each capitalized JSON
 * key onto a property, and a missing key leaves it null.
 */
package com.welteno.photovault.model

import com.google.gson.annotations.SerializedName

data class FbIDs(
    @SerializedName("FNativeID")
    val fNativeID: String? = null,
    @SerializedName("FInterstitialID")
    val fInterstitialID: String? = null,
    @SerializedName("FRewardID")
    val fRewardID: String? = null,
    @SerializedName("FBannerID")
    val fBannerID: String? = null
)
