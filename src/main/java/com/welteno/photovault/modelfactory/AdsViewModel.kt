/*
 * Fetches ad settings from the API after a connectivity check and passes the response to observers
 * as a one-shot event. When that response carries data, it also saves fixed ad unit ids to the
 * session store. Every failure path ends in errorMessage: no connection, a null or unsuccessful
 * response, or a thrown exception.
 */
package com.welteno.photovault.modelfactory

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welteno.photovault.R
import com.welteno.photovault.api.ApiClient
import com.welteno.photovault.response.AdsResponse
import com.welteno.photovault.utils.Common
import com.welteno.photovault.utils.Constants
import com.welteno.photovault.utils.Sessionmanager
import com.welteno.photovault.utils.SingleLiveEvent

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsViewModel(val context: Application) : ViewModel() {

    /**
     * Holds only the most recent launch; each call to getAdsCred replaces it.
     */
    var job: Job? = null
    /**
     * onError writes this with value, which LiveData allows only on the main thread, so the
     * coroutine paths switch to Main before calling it.
     */
    val errorMessage = MutableLiveData<String>()
    val adsCred = SingleLiveEvent<AdsResponse>()

    /**
     * Receives throwables that escape the try/catch in getAdsCred and sends their message to
     * onError.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }

    fun onError(message: String) {
        errorMessage.value = message
    }

    fun getAdsCred() {

        if (Common.isConnectedToInternet(context)) {
            // Each call builds a fresh scope that is not tied to this ViewModel's lifecycle, so
            // the request keeps running after the ViewModel is cleared.
            job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

                try {
                    withContext(Dispatchers.Main) {
                        val result = ApiClient.instance()?.getAdsData(context.packageName,"Keep Vault~Orignal")

                        // A null result, when ApiClient.instance() returns null, is handled the
                        // same way as a non-2xx response and gives the generic error.
                        if (result != null && result.isSuccessful) {

                            // The event is posted before any ids are saved, even when the body is
                            // null.
                            adsCred.postValue(result.body())
                          val sessionmanager= Sessionmanager(context)
                            // A successful response without data still emits the event but saves
                            // nothing.
                            if (result.body()?.data != null) {

                                // Fixed ad unit ids are stored regardless of the ids returned by the server
                                sessionmanager.saveString("NativeBanner","YOUR_NATIVE_AD_UNIT_ID")
                                sessionmanager.saveString("Interstitial","YOUR_INTERSTITIAL_AD_UNIT_ID")

                                sessionmanager.saveString("Banner","YOUR_BANNER_AD_UNIT_ID")
                                sessionmanager.saveString(Constants.OPENAD,"YOUR_APP_OPEN_AD_UNIT_ID")
                                Log.e("TAG","observer: app is${result.body()?.data?.admobIDs?.gBannerID}\n${result.body()?.data?.admobIDs?.gNativeID}\n${result.body()?.data?.admobIDs?.gRewardID}")
                            }
                        } else {
                            onError(context.getString(R.string.something_went_wrong))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        onError(e.toString())
                        Log.e("TAG", "loginStandard:error exception ${e.message}")

                    }
                }
            }

        } else {
            onError(context.getString(R.string.internet_connection))
        }
    }
}
