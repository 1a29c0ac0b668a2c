package br.com.draririo.motorista.documents

import androidx.activity.viewModels
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.documents.viewmodels.UserDocumentsViewModel
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ActivityDocumentsBinding
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Registration
import android.os.Bundle

class UserDocumentsActivity : BaseActivity() {
    var driverRegistration: Registration? = null

        private val onboardingViewModel: OnboardingViewModel by viewModels()


    val registration by viewModels<RegistrationViewModel>()
    val userDocumentsViewModel: UserDocumentsViewModel by viewModels()

    private lateinit var binding: ActivityDocumentsBinding

    /**
     * Null until navigation setup succeeds; it stays null if that setup throws.
     */
    private var appBarConfiguration: AppBarConfiguration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = ActivityDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The listeners and the bank and account-type loads start before navigation setup, so a
        // failure in the try block below does not stop them.
        registration.initDriverListener()
        registration.maxRefusedCount
        userDocumentsViewModel.initDriverListener()
        onboardingViewModel.initDriverListener()
        onboardingViewModel.getBanks()
        onboardingViewModel.getAccountType()
        // findNavController throws when the view holds no NavController; that exception is only
        // recorded, so the screen still opens and appBarConfiguration stays null.
        try {
            val navController =
                this@UserDocumentsActivity.findNavController(R.id.user_documents_fragment)

            // The fallback never handles navigate-up itself
            appBarConfiguration =
                AppBarConfiguration.Builder(navController.graph).setOpenableLayout(
                    binding.mainDocumentsFromMenuLayout
                ).setFallbackOnNavigateUpListener {
                    false
                }.build()
        } catch (ex: Exception) {
            crashlythics().recordException(ex)
        }
    }
}
