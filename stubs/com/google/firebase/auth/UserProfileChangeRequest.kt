// Local stand-in for Firebase Authentication's UserProfileChangeRequest (not Google's code): a new
// photo for the signed-in local account.
package com.google.firebase.auth

import android.net.Uri

class UserProfileChangeRequest private constructor(
    internal val photoUri: Uri?,
    internal val photoUriSet: Boolean
) {
    class Builder {
        private var photoUri: Uri? = null
        private var photoUriSet = false

        fun setPhotoUri(photoUri: Uri?): Builder = apply {
            this.photoUri = photoUri
            photoUriSet = true
        }

        fun build(): UserProfileChangeRequest = UserProfileChangeRequest(photoUri, photoUriSet)
    }
}
