package br.com.draririo.motorista.deliveryFlow.hub

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowViewModel
import br.com.draririo.motorista.deliveryFlow.util.DeliveriesFailure
import br.com.draririo.motorista.deliveryFlow.util.sendDeliveriesSuccess
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.dialogs.DefaultOptionDialogAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.WarningDistanceCardsFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.ElectronicFenceStringsRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

open class WarningDistanceFragment(
    val next: Int
): Fragment() {

    private var _binding: WarningDistanceCardsFragmentBinding? = null
    /**
     * Throws until onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    val deliveryFlowViewModel: DeliveryFlowViewModel by activityViewModels()

    val remote: FirebaseRemoteConfig by lazy { FirebaseRemoteConfigSingleton.remote }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WarningDistanceCardsFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAction()
    }

    private fun setAction() {
        // Swallows the back press while this screen is shown
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {}

        // The photo texts replace the layout's defaults only in this mode. The title and second
        // description come from cached HTML strings, parsed in legacy mode.
        if (deliveryFlowViewModel.electricFenceRequestPhoto) {
            binding.wdfDescriptionText.text = getString(R.string.preferentially_deliver_photo_ef)
            binding.wdfTitleMessage.text = HtmlCompat.fromHtml(ElectronicFenceStringsRepository.electronicFenceStringsCache.hasRequestPhotoTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.wdfDescriptionText2.text = HtmlCompat.fromHtml(ElectronicFenceStringsRepository.electronicFenceStringsCache.hasRequestPhotoText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.buttonWarningYes.text = getString(R.string.ok)
            binding.buttonWarningNo.text = getString(R.string.btn_cancel_down_deliver)
        }

        // Yes asks for a photo first when the fence requires one; otherwise it goes straight to
        // sendFinish.
        binding.buttonWarningYes.setOnClickListener {
            if (deliveryFlowViewModel.electricFenceRequestPhoto) {
                openCamera()
            } else {
                sendFinish()
            }
        }

        binding.buttonWarningNo.setOnClickListener {
            (activity as BaseActivity?)?.trackEvent("button_warning_no_frag", "origin_list")
            activity?.finish()
        }
    }

    private fun showRequestLocationDialog() {
        val title = getString(R.string.pref_deliver_photo_dialog_title)
        val content = getString(R.string.pref_deliver_photo_dialog_content)
        val positiveButtonText = getString(R.string.ok)
        val negativeButtonText = getString(R.string.cancel)
        val buttonColor = ResourcesCompat.getColor(resources, R.color.red, null)

        val dialog = DefaultOptionDialog.newInstance(
            title,
            R.drawable.ic_alert_triangle,
            content,
            buttonColor,
            positiveButtonText,
            negativeButtonText,
            false
        )

        // Only the top button acts and it closes the whole activity; the bottom button leaves the
        // dialog's own behaviour alone.
        dialog.show(object : DefaultOptionDialogAction {
            override fun onClickTopButton(view: View) {
                this@WarningDistanceFragment.activity?.finish()
            }

            override fun onClickBottomButton(view: View) {}
        }, childFragmentManager, "DefaultInfoDialog")


    }

    fun openCamera() {
        // If the fragment is not attached, nothing is tracked and the camera never opens.
        val activity = activity as DeliveryFlowActivity?
        if (activity != null) {
            val requestData = Bundle()
            activity.trackEvent(
                "button_photo_warn_dist",
                "origin_list"
            )
            // The camera result is handled in the activity's view model. With extras, the file
            // path and name are stored, images are flagged for concatenation and the flow finishes
            // as a normal yes. Without extras, the activity ends with RESULT_CANCELED and an empty
            // Intent.
            activity.openModuleForResult(ModuleHelper.CAMERAX, requestData
            ) { responseData: Intent ->
                val data = responseData.extras
                if (data != null) {
                    activity.deliveryFlowViewModel.concatImageDirectoryPath = data.getString("filePath")
                    // The extension is fixed here, not read from the camera result.
                    activity.deliveryFlowViewModel.concatFileExtension = "jpeg"
                    activity.deliveryFlowViewModel.concatImageName = data.getString("fileName")
                    activity.deliveryFlowViewModel.isConcatImages = true
                    sendFinish()
                }

                if (data == null) {
                    activity.setResult(Activity.RESULT_CANCELED, Intent())
                    activity.finish()
                }
            }
        }
    }

    fun sendFinish() {
        (activity as BaseActivity?)?.trackEvent("button_warning_yes_frag", "origin_list")
        // Runs on the view's message queue and does nothing if there is no view, although the
        // click is still tracked. Both buttons are disabled before classifiesAddress so a second
        // tap cannot send it again.
        view?.post {
            binding.buttonWarningYes.isEnabled = false
            binding.buttonWarningNo.isEnabled = false
            val activity = activity as DeliveryFlowActivity?
            activity?.classifiesAddress(
                    next = next,
                    addressFailure = if (deliveryFlowViewModel.operationType != null &&
                        deliveryFlowViewModel.operationType == "sucesso"
                    ) {
                        false
                    } else {
                        true
                    }
            )
        }
    }

    fun sendSuccess() {
        sendDeliveriesSuccess(
            context,
            activity,
            remote,
            deliveryFlowViewModel,
            deliveryFlowViewModel.receiverInfo,
        )
    }

    fun sendFailure() {
        DeliveriesFailure(
            requireContext(),
            requireActivity(),
            remote,
            deliveryFlowViewModel
        )
    }
}
