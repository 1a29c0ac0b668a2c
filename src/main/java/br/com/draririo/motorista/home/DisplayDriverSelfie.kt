package br.com.draririo.motorista.home

import android.widget.ImageView
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.firebase.storage
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.StorageReference

fun displayDriverSelfie(baseActivity: BaseActivity, driverImage: ImageView) {
    val firebaseUser = FirebaseAuth.getInstance().currentUser
    var storageRef: StorageReference? = null

    if (firebaseUser != null && firebaseUser.uid != null) {
        // Each driver's selfie is stored at signup/<uid>/selfie.jpg.
        storageRef = storage().reference.child("signup").child(firebaseUser.uid).child("selfie.jpg")
    }


    // With no signed-in user or a failed URL lookup, nothing loads and the view keeps its current
    // image.
    storageRef?.downloadUrl?.addOnSuccessListener { uri ->
        Glide.with(baseActivity.baseContext)
            .asDrawable()
            .load(uri.toString())
            .into(driverImage)

    }

}
