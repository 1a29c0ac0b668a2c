package br.com.draririo.motorista.gamification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.home.databinding.ActivityDisplayGamificationPhotoBinding
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth

class DisplayGamificationPhotoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDisplayGamificationPhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisplayGamificationPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Selfies are read from signup/<uid>/selfie.jpg in Storage.
        val storage = storage().reference.child("signup")

        //Quem está nesta tela é o usuário logado, então a selfie fica na pasta do seu uid
        val uid = FirebaseAuth.getInstance().currentUser?.uid!!
        val reference = storage.child(uid).child("selfie.jpg")

        // The image is loaded only on success; if the URL lookup fails, nothing is shown.
        reference.downloadUrl
            .addOnSuccessListener { uri ->
                Glide.with(this)
                    .asDrawable()
                    .load(uri.toString())
                    .into(binding.imgGamificationPhoto)
            }

        // Tapping the photo closes the screen.
        binding.imgGamificationPhoto.setOnClickListener { finish() }
    }

}
