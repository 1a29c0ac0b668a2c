package br.com.draririo.motorista.gamification.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.home.R
import com.bumptech.glide.Glide

/**
 * Loads the driver's selfie from signup/driverId/selfie.jpg. If the download URL fails, the
 * placeholder picture is shown instead.
 */
fun setDriverPicture(driverId: String, driverImage: ImageView, context: Context) {
    val storageRef =
        storage().reference.child("signup").child(driverId).child(
            "selfie.jpg"
        )
    storageRef.downloadUrl.addOnSuccessListener { uri: Uri ->
        Glide.with(context)
            .asDrawable()
            .load("$uri")
            .into(driverImage)
    }.addOnFailureListener {
        driverImage.setImageResource(R.drawable.ic_change_picture)
    }

}
