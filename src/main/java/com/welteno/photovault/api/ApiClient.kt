/*
 * Builds the Retrofit implementation of Api from one shared OkHttp client and the baseUrl that can
 * be set from outside. Callers get the service through instance(), and errorResponseBody turns an
 * error body into ErrorResponse. baseUrl has to be set before instance() is called, because
 * getClient reads it when it builds Retrofit.
 */
package com.welteno.photovault.api

import com.welteno.photovault.response.ErrorResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.Reader
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiClient {
    /**
     * Must end with a slash for Retrofit to resolve relative paths such as getSettings. MyApplication sets it
     * from the setting R.string.ads_api_url.
     */
    var baseUrl: String = ""
    private var retrofit: Retrofit? = null
    /**
     * The value is used in minutes, so the read, write and connect timeouts are each one minute.
     */
    private val timeOut = 1L
    var httpClient: OkHttpClient = getOkhttpClient()
    private fun getOkhttpClient(): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()

        val logging = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies along with the headers.
        logging.level = HttpLoggingInterceptor.Level.BODY
        okHttpClientBuilder.readTimeout(timeOut, TimeUnit.MINUTES).writeTimeout(timeOut, TimeUnit.MINUTES).connectTimeout(timeOut, TimeUnit.MINUTES)
        okHttpClientBuilder.addInterceptor(logging)
        // Copies each outgoing request to add an Accept header asking for JSON, then passes it on
        // down the chain.
        okHttpClientBuilder.addInterceptor { chain ->
            val request = chain.request().newBuilder()
                .addHeader("Accept", "application/json").build()
            chain.proceed(request)
        }
        return okHttpClientBuilder.build()
    }


    private fun getClient(): Retrofit? {
        val gson: Gson = GsonBuilder()
            .setLenient()
            .create()
        var client = retrofit
        // When retrofit is null, a Retrofit is built here, and the lenient Gson converter is tried
        // before the scalars converter.
        if (client == null) {
            client = Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
        }
        return client
    }

    /**
     * Parses the reader's text as ErrorResponse, and on any exception returns an ErrorResponse
     * holding the exception text, using the fallback message only when that text is blank.
     */
    fun errorResponseBody(errorReader: Reader?): ErrorResponse? {
        return try {
            Gson().fromJson(errorReader?.readText(), ErrorResponse::class.java)
        } catch (e: Exception) {
            ErrorResponse(
                errors = e.toString().ifBlank { "Oopps..Something Went Wrong" }
            )
        }
    }

    fun instance(): Api? {
        return getClient()?.create(Api::class.java)
    }
}
