package br.com.draririo.motorista.onboarding.fragments.thirdPartyVehicleAuthorization

import android.app.DownloadManager
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Button
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.candidateRegistration.hub.RequestPhotoHubFragment
import br.com.draririo.motorista.candidateRegistration.hub.baseFragment.navigateSafe
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentHubRequestPhotoBinding
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.RequestPhotoOnboardingHubFragment
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.Result
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.WithStatus
import br.com.draririo.motorista.utils.hideNull

class ThirdPartyVehicleAuthorizationFragment :
    RequestPhotoOnboardingHubFragment(
        R.string.thirdparty_authorization_hub_description,
        R.string.thirdparty_authorization_hints,
        R.string.thirdparty_authorization_button_text,
        R.string.thirdparty_authorization_secondary_button_text,
        R.drawable.ic_download,
        arrayListOf(
            RequestPhotoHubFragment.PhotoHint(R.drawable.ic_well_lit_place_icon, R.string.well_lit_place),
            RequestPhotoHubFragment.PhotoHint(R.drawable.ic_shaky_photo, R.string.shaky_photo)
        ),
        R.id.action_thidpartyVehicleAuthorizationFragment_to_thidpartyVehicleAuthorizationUploadFragment,
        hintLogoResourceId = if (Resources.getSystem().displayMetrics.heightPixels > 1900) R.drawable.ic_document else null,
        hintLogoLeftResourceId = if (Resources.getSystem().displayMetrics.heightPixels <= 1900) R.drawable.ic_document else null,
        document = DocumentRequirementEnum.THIRD_PARTY_VEHICLE_AUTHORIZATION
    ) {
    private lateinit var binding: FragmentHubRequestPhotoBinding
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    override fun setupDescriptionText() {
        binding = FragmentHubRequestPhotoBinding.bind(requireView())
        // This re-renders on every plate change, formatting the plate into the HTML description
        // string.
        onboardingViewModel.vehiclePlate.observe(viewLifecycleOwner) { plate ->
            if (hintLogoResourceId != null) {
                binding.hubInputDescriptionTop.text = HtmlCompat.fromHtml(
                    getString(R.string.thirdparty_authorization_hub_description, plate),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                binding.hubInputDescriptionTop.visibility = View.VISIBLE
            } else {
                if (hintLogoLeftResourceId != null) {
                    binding.hubInputDescriptionLeft.text = HtmlCompat.fromHtml(
                        getString(R.string.thirdparty_authorization_hub_description, plate),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    binding.hubInputDescriptionLeft.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setupSecondaryButtonAction(btn: Button) {
        btn.setOnClickListener {
            val downloadUri =
                Uri.parse(remoteConfig.getString("thirdparty_authorization_template_url"))
            val request = DownloadManager.Request(downloadUri).apply {
                // The download may run over Wi-Fi or mobile data.
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                setTitle("Modelo de Autorização de Terceiros")
                setDescription("Efetuando download do Modelo de Autorização de Terceiros")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "Modelo Autorizacao de Terceiros.pdf"
                )
            }
            val downloadManager = (activity?.getSystemService(Context.DOWNLOAD_SERVICE)) as DownloadManager
            downloadManager.enqueue(request)
        }
    }

    override fun setAbstainOption() {
        // A required step hides the abstain option and clears its listener, so taps on it do
        // nothing.
        if (onboardingViewModel.checkActualStepIsRequired()) {
            binding.abstainData.visibility = View.GONE
            binding.abstainData.setOnClickListener(null)
        } else {
            binding.abstainData.visibility = View.VISIBLE
            binding.abstainData.setOnClickListener {
                update()
            }
        }
    }

    fun update(isFileUpload: Boolean? = false) {
        val plate = onboardingViewModel.vehiclePlate.value
        val driver = onboardingViewModel.userData.value
        var auths = driver?.registration?.thirdPartyVehicleAuthorizations
        // A missing or empty list starts from a fresh wrapper holding an empty list.
        if (auths == null || auths.value.isNullOrEmpty()) {
            auths = WithStatus()
            auths.value = emptyList()
        }

        // Drop any previous entry for this plate before recording the abstention
        val authorizations = auths.value?.filter {
            // Entries are compared as text, so only the one matching the current plate is replaced
            // and the others are kept.
            hideNull(it?.value.toString()) != plate.toString()
        }?.toMutableList() ?: mutableListOf()

        // After that filter, each plate has at most one entry, and this one is marked "absteve".
        val abstention: WithStatus<String> = WithStatus()
        abstention.status = "absteve"
        abstention.value = plate
        authorizations.add(abstention)
        auths.value = authorizations

        // Only registration.thirdPartyVehicleAuthorizations is sent, with the whole rebuilt list.
        val fieldsToUpdate = mapOf(
            "registration" to mapOf(
                "thirdPartyVehicleAuthorizations" to auths.removeNullValues()
            )
        )

        // The stepper is reached only on Success, and other results leave the screen as it is.
        // post defers the navigation until after the current frame, and it is skipped when the
        // view is gone.
        onboardingViewModel.uploadField(fieldsToUpdate).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> view?.post { navigateSafe(R.id.onboarding_stepper_fragment) }
                else -> {}
            }
        }
    }
}
