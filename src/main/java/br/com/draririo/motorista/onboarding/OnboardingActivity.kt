package br.com.draririo.motorista.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import androidx.customview.widget.Openable
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ActivityDocumentsBinding
import br.com.draririo.motorista.home.databinding.ActivityOnboardingRegistrationBinding
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel

class OnboardingActivity : BaseActivity() {
    private lateinit var bindingActivityDocuments: ActivityDocumentsBinding
    private lateinit var bindingActivityOnboardingRegistrationBinding: ActivityOnboardingRegistrationBinding

    private val onboardingViewModel: OnboardingViewModel by viewModels()

    private var appBarConfiguration: androidx.navigation.ui.AppBarConfiguration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // This binding is never set as the content view. Its root is only used as the openable
        // layout for the app bar configuration.
        bindingActivityDocuments = ActivityDocumentsBinding.inflate(layoutInflater)

        bindingActivityOnboardingRegistrationBinding =
            ActivityOnboardingRegistrationBinding.inflate(layoutInflater)

        // set content view to binding's root
        setContentView(bindingActivityOnboardingRegistrationBinding.root)

        // These calls run before the navigation setup, so they still run if that setup fails.
        this@OnboardingActivity.onboardingViewModel.initDriverListener()
        this@OnboardingActivity.onboardingViewModel.getBanks()
        this@OnboardingActivity.onboardingViewModel.getAccountType()

        // findNavController throws if no NavController is attached to the container, and the cast
        // below throws if the root is not Openable. Either failure is recorded, and
        // appBarConfiguration stays null.
        try {
            val navController =
                this@OnboardingActivity.findNavController(R.id.onboarding_registration_container)
            appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
                .setOpenableLayout(bindingActivityDocuments.root as Openable)
                .setFallbackOnNavigateUpListener {
                    // Returning false reports that up navigation was not handled when the graph
                    // cannot navigate up.
                    return@setFallbackOnNavigateUpListener false
                }
                .build()
        } catch (e: Exception) {
            crashlythics().recordException(e)
        }
    }
}
