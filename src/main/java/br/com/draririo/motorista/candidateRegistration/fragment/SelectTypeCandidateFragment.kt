package br.com.draririo.motorista.candidateRegistration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.candidateRegistration.data.RegisterTypeEnum
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.dialogs.DefaultListDialog
import br.com.draririo.motorista.dialogs.DefaultListDialogAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.SelectCandidateTypeFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class SelectTypeCandidateFragment : Fragment() {

    private var _binding: SelectCandidateTypeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity, so the type set here reaches the later registration screens.
     */
    val registration: RegistrationViewModel by activityViewModels()
    val remote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SelectCandidateTypeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment doesn't keep the destroyed view alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSelfEmployed.setOnClickListener {
            basicFlow()
        }
        binding.btnOutsourced.setOnClickListener {
            // These types skip the step fetch and the hint dialog and open the stepper directly.
            registration.registerType = RegisterTypeEnum.OUTSOURCED.toString()
            navigateToStepper()
        }
        binding.btnWorkOnTheBooks.setOnClickListener {
            registration.registerType = RegisterTypeEnum.WORK_ON_THE_BOOKS.toString()
            navigateToStepper()
        }

        // Without the type choice enabled, go straight to the self-employed flow
        if (!remote.getBoolean(RemoteConfigKeys.chooseRegisterType)){
            // Runs on every view creation, so the hint dialog shows again whenever this view is
            // rebuilt.
            basicFlow()
        }
    }

    private fun basicFlow() {
        try {
            registration.registerType = RegisterTypeEnum.SELF_EMPLOYED.toString()
            registration.getFirebaseRegisterSteps(RegisterTypeEnum.SELF_EMPLOYED.toString())
            showDialogHintTac()
        } catch (e: Exception){
            registration.registerType = RegisterTypeEnum.SELF_EMPLOYED.toString()
            registration.getFirebaseRegisterSteps(RegisterTypeEnum.SELF_EMPLOYED.toString())
            navigateToStepper()
        }
    }

    private fun navigateToStepper() {
        navigateSafe(R.id.steperFragment)
    }

    private fun showDialogHintTac() {
        val dialog = DefaultListDialog.newInstance(
            null,
            R.drawable.ic_logo_ics_delivery_dialog,
            getString(R.string.hints_data_content_dialog),
            null,
            getString(R.string.dialog_list_understand),
            false,
            arrayListOf(
                "Carteira Nacional de Habilitação (CNH)",
                "Comprovante de Residência",
                "Certificado de Registro Licenciamento de Veículo (CRLV)"
            )
        )
        // With no attached activity, nothing is shown and the flow stops here.
        activity?.let {
            val action = object : DefaultListDialogAction {
                override fun onClickButton(view: View) {
                    navigateToStepper()
                }
            }
            dialog.show(action, it.supportFragmentManager, "DefaultInfoDialog")
        }
    }

}
