package br.com.draririo.motorista.onboarding.fragments.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.candidateRegistration.hub.PhotoHintsAdapter
import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentHubRequestPhotoBinding
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.utils.blockingClickListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

open class RequestPhotoOnboardingHubFragment(
    val inputDescriptionId: Int,
    val inputPhotohintId: Int,
    val nextButtonTextId: Int,
    val secondaryButtonTextId: Int? = null,
    val secondaryButtonIcon: Int? = null,
    val photoHints: ArrayList<RequestPhotoHubFragment.PhotoHint>,
    val graphActionId: Int,
    val graphActionSecId: Int? = null,
    val hintLogoResourceId: Int?,
    val hintLogoLeftResourceId: Int?,
    val document: DocumentRequirementEnum,
) : Fragment() {

    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }
    private var _binding: FragmentHubRequestPhotoBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHubRequestPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to avoid holding views that
        // are no longer shown.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPhotoHints(view)
        setupWhatsAppHelpButton()
        setupDescriptionText()
        binding.hubTxtPhotoHints.setText(inputPhotohintId)
        setupHintLogo(hintLogoResourceId, view)
        setupButtons()
        setAbstainOption()
    }

    open fun setupDescriptionText() {
        // The top description is shown only with a top logo, and the left one only when there is
        // just a left logo. With neither, no description is shown. This matches setupHintLogo.
        hintLogoResourceId?.let { _ ->
            binding.hubInputDescriptionTop.setText(inputDescriptionId)
            binding.hubInputDescriptionTop.visibility = View.VISIBLE
        } ?: run {
            hintLogoLeftResourceId?.let {
                binding.hubInputDescriptionLeft.setText(inputDescriptionId)
                binding.hubInputDescriptionLeft.visibility = View.VISIBLE
            }
        }
    }

    fun setupButtons() {
        // The secondary button appears only when it has a text; an icon picks the icon variant of
        // the button view.
        secondaryButtonTextId?.let {
            setupSecondaryButton(
                if (secondaryButtonIcon == null) {
                    binding.hubBtnSecundaryAction
                } else {
                    binding.hubBtnIconSecundaryAction
                }
            )
        }
        binding.hubBtnTakeCnhPicture.text = this.resources.getString(nextButtonTextId)

        binding.hubBtnTakeCnhPicture.blockingClickListener {
            takePicture()
        }
    }

    fun setupSecondaryButton(btn: Button) {
        btn.visibility = View.VISIBLE
        secondaryButtonTextId?.let {
            btn.text = getString(it)
        }

        secondaryButtonIcon?.let {
            btn.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
        }
        setupSecondaryButtonAction(btn)
    }

    /**
     * No-op by default; subclasses attach the secondary action here.
     */
    open fun setupSecondaryButtonAction(btn: Button) {
    }

    open fun setupHintLogo(
        hintLogoResourceId: Int?,
        view: View
    ) {
        hintLogoResourceId?.let { res ->
            binding.hubPictureHintLogoTop.setImageResource(res)
            binding.hubPictureHintLogoTop.visibility = View.VISIBLE
        } ?: run {
            hintLogoLeftResourceId?.let { res ->
                binding.hubPictureHintLogoLeft.setImageResource(res)
                binding.hubPictureHintLogoLeft.visibility = View.VISIBLE
            }
        }
    }

    open fun setupWhatsAppHelpButton() {
        // Hidden by default; subclasses may show it.
        binding.whatsAppSupportPhotoHub.visibility = View.GONE
    }

    open fun setupPhotoHints(view: View) {
        val adapter = PhotoHintsAdapter(requireContext(), photoHints, resources, true)
        with(binding) {
            hubRcvPhotoHints.adapter = adapter
        }
    }

    open fun setAbstainOption() {
        // Required steps hide the abstain link and clear its listener, so it cannot be triggered.
        if (onboardingViewModel.checkActualStepIsRequired()) {
            binding.abstainData.visibility = View.GONE
            binding.abstainData.setOnClickListener(null)
        } else {
            binding.abstainData.visibility = View.VISIBLE
            binding.abstainData.setOnClickListener {
                onboardingViewModel.actualStep.value?.keyField?.let { key ->
                    val call = onboardingViewModel.abstainFieldStatus(key)
                    // Each tap creates and observes a new call; tying it to viewLifecycleOwner
                    // removes the observer when the view is destroyed.
                    call.observe(viewLifecycleOwner) { result ->
                        when (result) {
                            is Result.Success -> {
                                // Navigation is posted to run on a later main-loop pass; if the
                                // view is already gone, nothing is posted and no navigation
                                // happens.
                                view?.post {
                                    navigateSafe(R.id.onboarding_stepper_fragment)
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }

        }
    }

    private fun takePicture() {
        val bundle = Bundle().also {
            it.putString(
                RequestPhotoHubFragment.BUNDLE_CAMERA_DELIVERY_TYPE,
                RequestPhotoHubFragment.BUNDLE_CAMERA_DELIVERY_TYPE
            )
        }
        // Read on each tap, so a remote config value fetched later still decides between CameraX
        // and the older camera module.
        val enableCameraX = FirebaseRemoteConfigSingleton.remote.getBoolean(RequestPhotoHubFragment.ENABLE_CAMERA_X)

        (activity as BaseActivity).openModuleForResult(
            if (enableCameraX)
                ModuleHelper.CAMERAX
            else
                ModuleHelper.CAMERA,
            bundle
        ) { result ->
            result.extras?.let { bundle1 ->
                onboardingViewModel.uploads[document]?.filePath = "${bundle1.getString("filePath", null)}${
                    bundle1.getString(
                        "fileName",
                        null
                    )
                }"
                // Reached only when the camera result carries extras. The upload path is set only
                // if this document already has an entry in uploads.
                navigateSafe(graphActionId)
            }
        }
    }
}
