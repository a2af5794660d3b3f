/*
 * Declares a form-encoded POST to getSettings that sends the bundle and app ids and returns the
 * ads settings as AdsResponse.
 */
package com.welteno.photovault.api

import com.welteno.photovault.response.AdsResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface Api {
    @FormUrlEncoded
    @POST("getSettings")
    suspend fun getAdsData(
        @Field("BundleId") bundleId: String,
        @Field("AppId") appId: String
    ): Response<AdsResponse>
}
