package br.com.draririo.motorista.confrontationFlow.fragment

import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.device_checker.DeviceCheck
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.candidateRegistration.utils.notifyObserver
import br.com.draririo.motorista.confrontationFlow.ConfrontationFlowActivity
import br.com.draririo.motorista.confrontationFlow.ConfrontationFlowViewModel
import br.com.draririo.motorista.confrontationFlow.data.ConfrontationStep
import br.com.draririo.motorista.dialogs.showErrorMessage
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ConfrontationStepperManagerFragmentBinding
import br.com.draririo.motorista.signer.SignatureActivity
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.utils.BaseElectricFenceActivity
import br.com.draririo.motorista.utils.DeliverUtils

class ConfrontationStepperManagerFragment : Fragment() {

    private var _binding: ConfrontationStepperManagerFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window.
     */
    private val binding get() = _binding!!

    private var cameraOpened: Boolean = false
    private var signatureOpened: Boolean = false
    private var finalizeCalled: Boolean = false
    internal val viewModel: ConfrontationFlowViewModel by activityViewModels()

    private lateinit var operationType: BaseElectricFenceActivity.OperationType
    private lateinit var steps: List<ConfrontationStep>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ConfrontationStepperManagerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.imgLoadFlow.drawable as Animatable).start()
        setup()
    }

    private fun setup() {
        setupConfrontationsList()
        setupSignatureCollected()
        setupPhotoCollected()
        setupOnBackPressed()
    }

    /**
     * The guard stops a second save when the photo and signature observers both report completion.
     * It is cleared only on Result.Error, so a failed save can be retried.
     */
    private fun finalizeConfrontation() {
        if (finalizeCalled) return
        finalizeCalled = true

        activity?.let { activity ->
            DeviceCheck(activity).run {
                val device = DriverRepository.getFirstDeviceByFingerprint(this.fingerprint)
                when (operationType) {
                    BaseElectricFenceActivity.OperationType.SUCCESS -> {
                        // The preferences file is private to this app. The offline flag is the
                        // inverse of the current connectivity.
                        val sharedPref = activity.getSharedPreferences("firebase_uploading", Context.MODE_PRIVATE)
                        viewModel.saveConfrontationSuccess(sharedPref, !DeliverUtils.isConnected(activity), device)
                    }
                    else -> {
                        val sharedPref = activity.getSharedPreferences("firebase_uploading", Context.MODE_PRIVATE)
                        viewModel.saveConfrontationFailure(sharedPref, !DeliverUtils.isConnected(activity), device)
                    }
                }
            }
        }?.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> viewModel.jumpNextStep()
                is Result.Loading -> Unit
                is Result.Error -> {
                    finalizeCalled = false
                    crashlythics().recordException(result.exception)
                    errorFinalizeDialog()
                }
            }
        } ?: run {
            errorFinalizeDialog()
            crashlythics().recordException(Exception("Activity nula ao tentar baixar acareação"))
        }
    }

    /**
     * The error dialog closes the activity when dismissed.
     */
    private fun errorFinalizeDialog() {
        (activity as BaseActivity?)?.let {
            it.showErrorMessage(
                getString(
                    R.string.oops_wrong_all_bold
                ),
                getString(R.string.problem_in_finalize_confrontation)
            ) { activity?.finish() }
        }
    }

    private fun redirectSignature() {

        // The flag blocks a second signature launch when the step index is re-emitted. It is reset
        // on success and on every failure path.
        if (signatureOpened) return

        (activity as ConfrontationFlowActivity?)?.let { activity ->

            activity.trackEvent("button_signe_receiver_frag", "origin_list")
            signatureOpened = true

            activity.openActivityForResult(
                activity,
                SignatureActivity::class.java,
                Bundle()
            ) { result ->
                try {
                    // Both the image path and the image name must be non-empty. Otherwise the flow
                    // returns to the previous step.
                    result.extras?.let { bundle ->
                        if (bundle.getString("retImagePathFromSignature").isNullOrEmpty()) {
                            setSignatureFail()
                            return@openActivityForResult
                        }
                        if (bundle.getString("retImageNameFromSignature").isNullOrEmpty()) {
                            setSignatureFail()
                            return@openActivityForResult
                        }

                        viewModel.imageSignatureDirectoryPath.value = bundle.getString("retImagePathFromSignature")
                        viewModel.imageSignatureName.value = bundle.getString("retImageNameFromSignature")

                        viewModel.jumpNextStep()
                        signatureOpened = false
                    } ?: run {
                        setSignatureFail()
                    }
                } catch (e: Exception) {
                    setSignatureFail()
                    crashlythics().recordException(Exception("Ocorreu um erro após a retirar uma foto como evidencia da entrega: ${e.message}"))
                }
            }
        }
    }

    private fun redirectCamera() {

        // The flag blocks a second camera launch when the step index is re-emitted, for example on
        // back press, while the camera is already open.
        if (cameraOpened) return

        (activity as ConfrontationFlowActivity?)?.let { activity ->

            val bundle = Bundle().apply {
                putString("settings", "delivery")
            }

            activity.trackEvent("button_photo_receiver_frag", "origin_list")
            cameraOpened = true

            activity.openModuleForResult(
                ModuleHelper.CAMERAX,
                bundle
            ) { result ->
                try {
                    result.extras?.let { extras ->
                        viewModel.imagePhotoDirectoryPath.value = extras.getString("filePath")
                        viewModel.imagePhotoName.value = extras.getString("fileName")

                        viewModel.jumpNextStep()
                        cameraOpened = false
                    } ?: run {
                        // The activity already steps back on the cancelled result.
                        cameraOpened = false
                    }
                } catch (e: Exception) {
                    setCameraFail()
                    crashlythics().recordException(Exception("Ocorreu um erro após a retirar uma foto como evidencia da entrega: ${e.message}"))
                }
            }
        }
    }

    /**
     * Stepping back lets a later re-emission of the index reopen the signature screen.
     */
    private fun setSignatureFail() {
        viewModel.jumpPreviewStep()
        signatureOpened = false
    }

    private fun setCameraFail() {
        viewModel.jumpPreviewStep()
        cameraOpened = false
    }

    /*
        Validations
     */

    private fun checkPhotoCollected(): Boolean = viewModel.photoCollected.value == true

    private fun checkSignatureCollected(): Boolean = viewModel.signatureCollected.value == true

    /**
     * Steps may still be uninitialized, because the photo and signature observers are registered
     * in setup() before any steps arrive.
     */
    private fun checkStepsContainsCamera(): Boolean = this::steps.isInitialized && steps.contains(ConfrontationStep.CAMERA)

    private fun checkStepsContainsSignature(): Boolean = this::steps.isInitialized && steps.contains(ConfrontationStep.SIGNATURE)

    /**
     * With both evidence steps present, the first branch waits until both flags are true. The
     * camera branch then finalizes. With a single evidence step, only its own flag is checked.
     */
    private fun checkEvidencesCollected() {
        when {
            checkStepsContainsSignature() && checkStepsContainsCamera() && (!checkPhotoCollected() || !checkSignatureCollected()) -> return
            checkStepsContainsSignature() && checkStepsContainsCamera() && (!checkPhotoCollected() || !checkSignatureCollected()) -> finalizeConfrontation()
            checkStepsContainsCamera() && !checkPhotoCollected() -> return
            checkStepsContainsCamera() && checkPhotoCollected() -> finalizeConfrontation()
            checkStepsContainsSignature() && !checkSignatureCollected() -> return
            checkStepsContainsSignature() && checkSignatureCollected() -> finalizeConfrontation()
        }
    }

    private fun setupSignatureCollected() {
        viewModel.signatureCollected.observe(viewLifecycleOwner) { collected ->
            if (collected == true) checkEvidencesCollected()
        }
    }

    private fun setupPhotoCollected() {
        viewModel.photoCollected.observe(viewLifecycleOwner) { collected ->
            if (collected == true) checkEvidencesCollected()
        }
    }

    private fun setupOnBackPressed() {
        // Back press does not pop the fragment. It re-emits the current step index, so the current
        // step is dispatched again.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.getActualStepIndex().notifyObserver()
        }
    }

    /**
     * With no camera or signature step, finalization starts immediately. Otherwise it waits for
     * the collected flags.
     */
    private fun prepareFinalize() {
        if (!checkStepsContainsSignature() && !checkStepsContainsCamera()) {
            finalizeConfrontation()
        } else {
            setupPhotoCollected()
            setupSignatureCollected()
        }
    }

    /**
     * For example, four steps give lastIndex 3. Index 3 prepares finalization, and index 4 reopens
     * steps[3]. A negative index closes the flow.
     */
    private fun setupActualStepIndex() {
        viewModel.getActualStepIndex().observe(viewLifecycleOwner) { actualStepIndex ->
            when {
                actualStepIndex < 0 -> { this.activity?.finish() }
                actualStepIndex == steps.lastIndex -> { prepareFinalize() }
                // The electric fence notice is shown before any other step until it has been
                // acknowledged or ignored.
                viewModel.electricFenceIgnoreChecked.value != true && viewModel.electricFenceNotice.value != true -> navigateSafe(ConfrontationStep.NOTICE_ELECTRIC_FENCE.actionRedirect)
                else -> {
                    val step: ConfrontationStep = when (actualStepIndex) {
                        (steps.lastIndex + 1) -> steps[steps.lastIndex]
                        else -> steps[actualStepIndex]
                    }
                    when (step) {
                        ConfrontationStep.CONCLUDED -> navigateSafe(step.actionRedirect)
                        // If the fence check fails, this step is skipped. With no confrontations
                        // loaded, nothing happens.
                        ConfrontationStep.WARNING_ELECTRIC_FENCE ->
                            viewModel.confrontations.value?.let { confrontations ->
                                if (viewModel.verifyElectronicFence(confrontations)) navigateSafe(step.actionRedirect)
                                else {
                                    viewModel.jumpNextStep()
                                }
                            }
                        ConfrontationStep.CAMERA -> redirectCamera()
                        ConfrontationStep.SIGNATURE -> redirectSignature()
                        ConfrontationStep.REPORT_INFO -> navigateSafe(step.actionRedirect)
                        ConfrontationStep.REFUSED -> navigateSafe(step.actionRedirect)
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun setupStepFlow() {
        viewModel.getSteps().observe(viewLifecycleOwner) { steps ->
            this.steps = steps
            setupActualStepIndex()
        }
    }

    private fun setupFirebaseStep() {
        viewModel.getFirebaseSteps().observe(viewLifecycleOwner) { firebaseStep ->
            when {
                // Steps that are already present are reused instead of being rebuilt from the
                // firebase configuration.
                viewModel.getOperationType().value != null && viewModel.getSteps().value != null -> setupStepFlow()
                viewModel.getOperationType().value != null -> {
                    // The step observer is registered before postValue, which delivers the value
                    // later on the main thread.
                    setupStepFlow()
                    viewModel.getSteps().postValue(
                        ConfrontationStep.getStepsByFirebase(
                            operationType,
                            firebaseStep
                        )
                    )
                }
            }
        }
    }

    private fun setupOperationType() {
        viewModel.getOperationType().observe(viewLifecycleOwner) { operationType ->
            this.operationType = operationType
            // When the firebase steps are not loaded yet, they are requested here for this
            // operation type and then arrive through the observer.
            if(viewModel.getFirebaseSteps().value != null) {
                setupFirebaseStep()
            } else {
                setupFirebaseStep()
                viewModel.getConfrontationSteps(operationType.toString())
            }
        }
    }

    /**
     * Setup runs as a chain: a non-empty confrontation list, then the operation type, then the
     * firebase steps, then the step list, then the current index.
     */
    private fun setupConfrontationsList() {
        viewModel.confrontations.observe(viewLifecycleOwner) { confrontations ->
            if(!confrontations.isNullOrEmpty()) {
                setupOperationType()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseElectricFenceActivity?)?.checkGps()
    }

}
