package br.com.draririo.motorista

import android.app.Activity

import br.com.draririo.motorista.firebase.crashlythics

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReview(activity: Activity) {

    private val manager: ReviewManager = ReviewManagerFactory.create(activity.baseContext)

    private var reviewInfo : ReviewInfo? = null
    private val localActivity = activity

    fun activateReviewInfo(){
        val managerInfoTask = manager.requestReviewFlow()
        // On success the review flow starts right away. On failure nothing is shown, and the error
        // is recorded only when an exception is present.
        managerInfoTask.addOnCompleteListener { task ->
            if (task.isSuccessful){
                // We got the ReviewInfo object
                reviewInfo = task.result
                startReviewFlow()
            }else{
                // There was some problem, log or handle the error code.
                if (task.exception != null) {
                    with(crashlythics()) {
                        recordException(task.exception!!)
                    }
                }
            }
        }
    }

    private fun startReviewFlow(){
        // Does nothing until review info has been obtained.
        reviewInfo?.let {
            manager.launchReviewFlow(localActivity, it)
        }
    }
}
