package br.com.draririo.motorista.gamification.ranking

import android.os.Bundle
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.firebase.firebaseDriverById
import br.com.draririo.motorista.gamification.utils.setDriverPicture
import br.com.draririo.motorista.home.databinding.ProfileActionBarBinding
import br.com.draririo.motorista.home.databinding.RankingProfileBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver

class RankingProfileActivity : BaseActivity() {
    private lateinit var binding: ProfileActionBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val profile = RankingProfileBinding.inflate(layoutInflater)
        binding = profile.topHeader
        setContentView(profile.root)

        // A missing extra becomes the string "null" through toString(), and that is used as the
        // id.
        driverId = intent?.extras?.getString(DRIVER_ID).toString()
        setDriverPicture(driverId, binding.imgProfilePicture, baseContext)

        val document = firebaseDriverById(driverId)
        document.addOnSuccessListener {
            val driver = it.toObject(Driver::class.java)
            // With no driver document only the picture is shown.
            if (driver != null) {
                // A missing ranking position fails here, before anything is shown
                val rankingPosition = driver.gamingData?.rankingPosition!!

                binding.apply {
                    txtProfileName.text = driver.name
                    txtProfileDescription.text = driver.gamingData?.description
                    rbProfile.max = 5
                    // Score must be non-null; a fractional score is truncated, so 4.7 fills 4 of
                    // 5.
                    rbProfile.progress = driver.gamingData?.score?.toInt()!!
                    txtProfileScore.text = driver.gamingData?.score.toString()
                }
            }
        }

        binding.imgProfileBack.setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Kept in the companion, so every instance shares it and the last one opened wins.
         */
        lateinit var driverId: String

    }
}
