// A stand-in for the Play in-app review (an app-store service, not rebuilt): the request completes with a
// ReviewInfo and the launch completes without showing anything, so the caller's own path runs on.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.play.core.tasks.Task

class ReviewInfo internal constructor()

class ReviewManager internal constructor() {
    fun requestReviewFlow(): Task<ReviewInfo> = Task(ReviewInfo())

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> = Task(null)
}

object ReviewManagerFactory {
    fun create(context: Context) = ReviewManager()
}
