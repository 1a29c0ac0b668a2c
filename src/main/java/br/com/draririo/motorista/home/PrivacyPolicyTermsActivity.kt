package br.com.draririo.motorista.home

import android.os.Bundle
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.data.RegistrationRepository
import br.com.draririo.motorista.home.databinding.PrivacyPolicyTermsActivityBinding

class PrivacyPolicyTermsActivity : BaseActivity() {

    private lateinit var binding: PrivacyPolicyTermsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrivacyPolicyTermsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupCheckBoxAction()
    }

    private fun setupCheckBoxAction() {
        // Only a checked state counts, and unchecking uploads nothing. Checking writes
        // acceptedPolicyTerms = true and finishes, so acceptance cannot be withdrawn here.
        binding.chkAcceptLgpd.setOnClickListener {
            if (binding.chkAcceptLgpd.isChecked) {
                RegistrationRepository.uploadField(mapOf("acceptedPolicyTerms" to true))
                finish()
            }
        }
    }

}
