/*
 * Sets up the shared request-photo hub screen for the third-party vehicle authorization document.
 * The constructor passes the base class its texts, hints, download icon and the navigation action
 * to the upload screen. It also places the document icon by screen height: on top above 1900 px,
 * otherwise to the left. The description comes from the activity-scoped OnboardingViewModel's
 * vehicle plate and is redrawn whenever the plate changes. It is written into the description view
 * that matches the icon placement. The secondary button downloads a template PDF through the
 * system DownloadManager, using a URL read from remote config.
 */
package br.com.draririo.motorista.documents.fragments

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
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.FragmentHubRequestPhotoBinding
import br.com.draririo.motorista.onboarding.enums.DocumentRequirementEnum
import br.com.draririo.motorista.onboarding.fragments.hub.RequestPhotoOnboardingHubFragment
import br.com.draririo.motorista.onboarding.viewmodels.OnboardingViewModel

/**
 * The two height checks are complementary, so exactly one of hintLogoResourceId and
 * hintLogoLeftResourceId is non-null. For example, a 2340 px tall display gets the top icon and a
 * 1600 px one gets the left icon. The height comes from system resources, not from this fragment's
 * context.
 */
class UpdateThirdPartyVehicleAuthorizationFragment : RequestPhotoOnboardingHubFragment(
    R.string.thirdparty_authorization_hub_description,
    R.string.thirdparty_authorization_hints,
    R.string.thirdparty_authorization_button_text,
    R.string.thirdparty_authorization_secondary_button_text,
    R.drawable.ic_download,
    arrayListOf(
        RequestPhotoHubFragment.PhotoHint(R.drawable.ic_well_lit_place_icon, R.string.well_lit_place),
        RequestPhotoHubFragment.PhotoHint(R.drawable.ic_shaky_photo, R.string.shaky_photo),
    ),
    R.id.action_updateThirdPartyVehicleAuthorizationFragment_to_updateThirdPartyVehicleAuthorizationUploadFragment,
    hintLogoResourceId = if (Resources.getSystem().displayMetrics.heightPixels > 1900) R.drawable.ic_document else null,
    hintLogoLeftResourceId = if (Resources.getSystem().displayMetrics.heightPixels <= 1900) R.drawable.ic_document else null,
    document = DocumentRequirementEnum.THIRD_PARTY_VEHICLE_AUTHORIZATION,
) {

    /**
     * Scoped to the host activity, so the plate observed here is shared with other fragments of
     * that activity that obtain the view model the same way.
     */
    private val onboardingViewModel: OnboardingViewModel by activityViewModels()
    override fun setupDescriptionText() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each new plate
        // value is formatted into the description string as its argument.
        onboardingViewModel.vehiclePlate.observe(viewLifecycleOwner) {
            if (hintLogoResourceId != null) {
                // Binds to the already inflated view rather than keeping a binding. When view is
                // null, the safe calls skip the update.
                val binding = view?.let(FragmentHubRequestPhotoBinding::bind)
                binding?.hubInputDescriptionTop?.text =
                    HtmlCompat.fromHtml(
                        getString(
                            R.string.thirdparty_authorization_hub_description, it
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                // A description view is made visible only after its text is set, and only the one
                // matching the constructor's icon choice.
                binding?.hubInputDescriptionTop?.visibility = View.VISIBLE
            } else if (hintLogoLeftResourceId != null) {
                val binding = view?.let(FragmentHubRequestPhotoBinding::bind)
                binding?.hubInputDescriptionLeft?.text =
                    HtmlCompat.fromHtml(
                        getString(
                            R.string.thirdparty_authorization_hub_description, it
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                binding?.hubInputDescriptionLeft?.visibility = View.VISIBLE
            }
        }
    }

    override fun setupSecondaryButtonAction(btn: Button) {
        // The URL is read once when the button is set up, not on every click.
        val url =
            remoteConfig.getString("thirdparty_authorization_template_url")
        btn.setOnClickListener {
            // Allows Wi-Fi and mobile data, keeps the notification after completion, and saves
            // under a fixed name in the public Downloads directory.
            val request =
                DownloadManager.Request(Uri.parse(url)).setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI
                            or DownloadManager.Request.NETWORK_MOBILE
                )
                    .setTitle("Modelo de Autorização de Terceiros")
                    .setDescription("Efetuando download do Modelo de Autorização de Terceiros")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "Modelo Autorizacao de Terceiros.pdf",
                    )

            val downloadManager =
                activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The returned download id is not kept, so this fragment does not follow progress or
            // completion.
            downloadManager.enqueue(request)
        }
    }

}
