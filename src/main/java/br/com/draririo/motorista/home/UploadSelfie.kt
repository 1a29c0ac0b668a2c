package br.com.draririo.motorista.home

import android.net.Uri
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.home.databinding.DrawerHeaderBinding
import br.com.draririo.motorista.home.databinding.PreferencesActivityBinding
import br.com.draririo.motorista.home.databinding.UserProfileBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import java.io.File

@JvmName("uploadSelfieFrom")
fun uploadSelfie(baseActivity: BaseActivity, picturePath: String, driverImage: ImageView) =
    baseActivity.uploadSelfie(picturePath, driverImage)

/**
 * Realiza o upload do arquivo de imagem do perfil do usuário
 * @param picturePath : Caminho da imagem no dispositivo
 */
fun BaseActivity.uploadSelfie(picturePath: String, driverImage: ImageView) {
    val auth = FirebaseAuth.getInstance()
    val uploadSelfie: MutableLiveData<Result<Unit>> = MutableLiveData()
    val headerBinding: DrawerHeaderBinding = DrawerHeaderBinding.inflate(layoutInflater)
    val preferencesBinding: PreferencesActivityBinding = PreferencesActivityBinding.inflate(layoutInflater)
    val userProfileBinding: UserProfileBinding = UserProfileBinding.inflate(layoutInflater)
    // Requires a signed-in user, because the !! throws when currentUser is null. The path is
    // signup/<uid>/selfie.jpg.
    val ref = storage().reference.child("signup").child(auth.currentUser?.uid!!).child("selfie.jpg")

    // Loading is set before the upload starts, and a failed upload replaces it with Error.
    uploadSelfie.value = Result.Loading
    ref.putFile(Uri.fromFile(File(picturePath)))
        .addOnCompleteListener {
            if (it.isSuccessful) {
                val user = FirebaseAuth.getInstance().currentUser
                val profilePhoto = UserProfileChangeRequest.Builder()
                    .setPhotoUri(Uri.parse(
                        storage().reference.child("signup").child(FirebaseAuth.getInstance().currentUser?.uid!!).child("selfie.jpg").toString()
                    ))
                    .build()

                // The profile update runs only after the file upload succeeds. If it fails, a
                // toast is shown instead.
                user?.updateProfile(profilePhoto)?.addOnCompleteListener { changeUserPhoto ->
                    if (changeUserPhoto.isSuccessful) {
                        // The given image is always refreshed; the others only if they already show a drawable.
                        displayDriverSelfie(baseActivity = this, driverImage)
                        if(headerBinding.profileImage.drawable != null) {
                            displayDriverSelfie(baseActivity = this, headerBinding.profileImage)
                        }
                        if(userProfileBinding.imageProfileEdit.drawable != null) {
                            displayDriverSelfie(baseActivity = this, userProfileBinding.imageProfileEdit)
                        }
                        if(preferencesBinding.profileImagePreferences.drawable != null) {
                            displayDriverSelfie(baseActivity = this, preferencesBinding.profileImagePreferences)
                        }
                    } else {
                        Toast.makeText(this, "Falha ao atualizar a imagem", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // A failed task may carry no exception, so a generic one keeps Error non-null.
                uploadSelfie.value = Result.Error(it.exception ?: Exception("Unexpected exception - uploadSelfie" ))
                Toast.makeText(this, "Falha ao enviar a imagem", Toast.LENGTH_SHORT).show()
            }
        }
}
