package br.com.draririo.motorista

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.firebase.firebaseDriver
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ActivityMainProfileFromPictureBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration

class UserProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityMainProfileFromPictureBinding
    private var appBarConfiguration: AppBarConfiguration? = null
    val registration: RegistrationViewModel by viewModels()

    var driverRegistration: Registration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityMainProfileFromPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A listener error is recorded and ends that callback, so the registration and the
        // approval flag keep their last values.
        firebaseDriver { value, error ->
            if (error != null) {
                crashlythics().recordException(error)
                return@firebaseDriver
            }
            val driver = value?.toObject(Driver::class.java)
            driverRegistration = driver?.registration
            // postValue is allowed from any thread, and a missing document or driver posts null.
            registration.icsDriverApproved.postValue(driver?.icsApproved)
        }

        // A navigation setup failure is recorded, not thrown, and leaves appBarConfiguration null.
        try {
            val navController = findNavController(R.id.user_profile_fragment)
            val navGraph = navController.graph
            // Navigate-up with no destination above falls back to false.
            appBarConfiguration = AppBarConfiguration.Builder(navGraph)
                .setOpenableLayout(binding.mainProfileFromPictureLayout)
                .setFallbackOnNavigateUpListener { false }
                .build()
        } catch (e: Exception) {
            crashlythics().recordException(e)
        }

    }
}
