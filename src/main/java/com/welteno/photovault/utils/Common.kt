/*
 * Null-tolerant helpers for view visibility, network state and unit conversion; a null view or
 * context is ignored or reported as false.
 */
package com.welteno.photovault.utils

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import kotlin.math.roundToInt

object Common {

    fun visible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    fun gone(view: View?) {
        view?.visibility = View.GONE
    }

    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    fun isVisible(view: View?) = view?.visibility == View.VISIBLE

    fun isConnectedToInternet(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * Rounds to the nearest pixel: 16 dp at density 2.625 gives 42.0, so 42 px.
     */
    fun dpToPx(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density).roundToInt()
}
