// Local stand-in for Play Core's in-app review (com.google.android.play:review, not its code),
// which no registry here serves. There is no Play Store here to answer: asking for a review flow
// fails, so the app shows nothing, as on a device without the store.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewInfo internal constructor()

class ReviewManager internal constructor(private val context: Context) {
    fun requestReviewFlow(): Task<ReviewInfo> =
        Tasks.forException(ReviewException("Play Store review service not available"))

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = Tasks.forResult(null)
}

class ReviewException(message: String) : Exception(message)

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManager(context.applicationContext ?: context)
}
