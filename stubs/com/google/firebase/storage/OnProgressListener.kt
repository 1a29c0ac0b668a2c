// Local stand-in for Cloud Storage for Firebase's OnProgressListener (not Google's code): called
// with a snapshot of the byte counts while a local transfer runs.
package com.google.firebase.storage

fun interface OnProgressListener<ProgressT> {
    fun onProgress(snapshot: ProgressT)
}
