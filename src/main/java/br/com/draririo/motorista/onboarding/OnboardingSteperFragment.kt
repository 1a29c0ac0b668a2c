package br.com.draririo.motorista.onboarding

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.dialogs.DefaultInfoDialog
import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.OnboardingSteperFragmentBinding
import br.com.draririo.motorista.onboarding.enums.OnboardingStepEnum
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class OnboardingSteperFragment : Fragment() {
    private var _binding: OnboardingSteperFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    val onboardingViewModel: OnboardingViewModel by activityViewModels()

    val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfigSingleton.remote
    }

    /**
     * Statuses that count a document or course as complete. Anything else, including null, sends
     * the driver back to that step.
     */
    val validStatus = listOf("absteve", "válido")


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = OnboardingSteperFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The dialog cannot be dismissed, and its button action does nothing.
     */
    private fun showDialogWarningFinancialData(){
        val dialog = DefaultInfoDialog.newInstance(
            tittle = getString(R.string.onboarding_warning_financial_data_title),
            iconId = R.drawable.ic_alert_triangle,
            content = getString(R.string.onboarding_warning_financial_data_message),
            idColorTittle = ResourcesCompat.getColor(resources, R.color.red_tittle_dialog, null),
            cancelable = false,
        )
        // Shown only while the fragment is attached to an activity.
        activity?.let {
            dialog.show(
                object : DefaultInfoDialogAction {
                    override fun onClickButton(view: View) {

                    }
                },
                it.supportFragmentManager,
                "DefaultInfoDialog"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {

            (binding.onboardingImgLoadRegisterFlow.drawable as Animatable).start()
            // Starts the step fetch early when the category is already known, before user data
            // arrives.
            if (onboardingViewModel.firebaseSteps.value == null && !onboardingViewModel.driverCategory.value?.toString().isNullOrEmpty()){
                onboardingViewModel.getFirebaseRegisterSteps(onboardingViewModel.driverCategory.value.toString())
            }
            onboardingViewModel.userData.observe(viewLifecycleOwner) {
                val registration = it?.registration
                // Without a registration or its vehicles there is nothing to walk, so the screen
                // closes.
                if (registration == null || registration.vehicles == null){
                    activity?.finish()
                    return@observe
                }
                // Steps are not loaded yet, so request them and stop this pass without
                // redirecting.
                if (onboardingViewModel.firebaseSteps.value == null){
                    onboardingViewModel.getFirebaseRegisterSteps(
                        onboardingViewModel.getDriverCategory(registration.vehicles).toString()
                    )
                    return@observe
                }
                // Walks the configured steps and redirects to the first one still pending
                val steps = OnboardingStepEnum.getStepsByFirebase(onboardingViewModel.firebaseSteps.value)
                steps.forEachIndexed { index, step ->
                    onboardingViewModel.actualStep.value = step
                    // Status is updated on the next-to-last configured step only. With five steps,
                    // lastIndex is 4, so this fires at index 3; with a single step it never fires.
                    if (index == steps.lastIndex - 1){
                        onboardingViewModel.updateStatus(registration)
                    }
                    // Requested again on every step the walk reaches, not just once.
                    onboardingViewModel.getFirebaseNotificationToken()
                    when(step){
                        OnboardingStepEnum.DOCUMENTS_LIST -> {
                            if (!registration.isOnboardingInitialized() && onboardingViewModel.requireDocumentChecked.value != true) {
                                navigateSafe(this, step.actionRedirect)
                                return@observe
                            }
                        }
                        OnboardingStepEnum.ANTT -> {
                            // A missing item gives a null status, which is never in validStatus,
                            // so it counts as pending.
                            if (registration.antt?.status !in validStatus) {
                                navigateSafe(this, step.actionRedirect)
                                return@observe
                            }
                        }
                        OnboardingStepEnum.PIS -> {
                            if (registration.pis?.status !in validStatus) {
                                // The warning dialog is shown on the activity's fragment manager
                                // before navigating.
                                showDialogWarningFinancialData()
                                navigateSafe(this, step.actionRedirect)
                                return@observe
                            }
                        }
                        OnboardingStepEnum.RNTRC -> {
                            if (registration.rntrc?.status !in validStatus) {
                                navigateSafe(this, step.actionRedirect)
                                return@observe
                            }
                        }
                        OnboardingStepEnum.TAC -> {
                            if (registration.tacCourse?.status !in validStatus) {
                                navigateSafe(this, step.actionRedirect)
                                return@observe
                            }
                        }
                        OnboardingStepEnum.MOTOFRETE -> {
                            if (registration.motofreteCourse?.status !in validStatus) {
                                navigateSafe(this, step.actionRedirect)
                                return@observe
                            }
                        }
                        OnboardingStepEnum.FINANCIAL_DATA -> {
                            if (registration.financialData?.status !in validStatus) {
                                showDialogWarningFinancialData()
                                navigateSafe(this, step.actionRedirect)
                                return@observe
                            }
                        }
                        OnboardingStepEnum.THIRD_PARTY_AUTHORIZATION -> {
                            if (registration.isRequireVehicleAuthorizations() &&
                                !registration.isAllThirdPartyVehicleAuthorizationsValid()){
                                // Redirects only when a vehicle with a pending authorization is
                                // found. Its plate is kept in the shared view model for the next
                                // screen.
                                val pendingVehicle = registration.findVehiclePedingAuthrorization()
                                if (pendingVehicle != null) {
                                    onboardingViewModel.vehiclePlate.value = pendingVehicle.value?.licensePlate
                                    navigateSafe(this, step.actionRedirect)
                                    return@observe
                                }
                            }
                        }
                        // Reached only when every earlier step passed, so it always redirects.
                        OnboardingStepEnum.REGISTER_STATUS -> {
                            navigateSafe(this, step.actionRedirect)
                            return@observe
                        }
                        else -> Unit
                    }
                }
            }
        }catch (e: Exception) {
            // Catches only failures raised during setup here. The observer body runs later,
            // outside this try.
            crashlythics().recordException(e)
            activity?.finish()
        }
    }
}
