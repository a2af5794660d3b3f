// A stand-in for the Play in-app review (an app-store service, not rebuilt): the review comes from the Play Store
// app, so without it the request fails, as on a device that lacks it; with it, the request completes with a
// ReviewInfo and the launch completes without showing anything, so the caller's own path runs on.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.tasks.Task

class ReviewInfo internal constructor()

class ReviewManager internal constructor(private val context: Context) {
    fun requestReviewFlow(): Task<ReviewInfo> = try {
        context.packageManager.getPackageInfo("com.android.vending", 0)
        Tasks.forResult(ReviewInfo())
    } catch (e: PackageManager.NameNotFoundException) {
        Tasks.forException(e)
    }

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> = Tasks.forResult(null)
}

object ReviewManagerFactory {
    fun create(context: Context) = ReviewManager(context)
}
