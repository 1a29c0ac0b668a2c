package br.com.draririo.motorista.candidateRegistration

import android.os.Bundle
import androidx.activity.viewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.databinding.RegistrationHubActivityBinding

class RegistrationActivity : BaseActivity() {
    private lateinit var binding: RegistrationHubActivityBinding
    val registration: RegistrationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = RegistrationHubActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These run on every onCreate, including after a configuration change recreates the
        // activity.
        registration.getRegistrationSupport()
        registration.ocrTimeout()
        registration.initDriverListener()
        registration.startVehicleCategories()
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so on first launch it runs twice.
        registration.ocrTimeout()
    }
}
