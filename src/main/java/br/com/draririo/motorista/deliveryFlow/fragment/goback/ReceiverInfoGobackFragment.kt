package br.com.draririo.motorista.deliveryFlow.fragment.goback

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.hub.ReceiverInfoFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.deliveryFlow.util.openCamera
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.safeNavigate

/**
 * Supplies the go-back variant of the receiver screen by passing navigation targets and two
 * actions to the shared base fragment.
 */
class ReceiverInfoGobackFragment() : ReceiverInfoFragment(
      warning = R.id.action_receiverInfoGobackFragment_to_noticeGobackFragment,
      next = R.id.signatureGobackFragment,
      init = object : DeliveryFlowAction {
          override fun sendAction() {}

          override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
              (fragment as ReceiverInfoFragment?)?.apply {
                  binding?.deliveryFlowTitle?.background = ResourcesCompat.getDrawable(resources, R.color.green_color_cards, null)
                  binding?.incAwbItem?.root?.visibility = View.VISIBLE
                  binding?.btnReceiverSignature?.background = ResourcesCompat.getDrawable(resources, R.drawable.reverse_collect_bg_blue_button, null)
                  binding?.btnReceiverDoc?.background = ResourcesCompat.getDrawable(resources, R.drawable.reverse_collect_bg_blue_button, null)
                  binding?.deliveryFlowLoading?.visibility = View.GONE
                  binding?.gpsSignalReceiverInfo?.visibility = View.VISIBLE
                  binding?.dfCompleteName?.setTextColor(Color.parseColor("#25345B"))
                  binding?.dfRecDocument?.setTextColor(Color.parseColor("#25345B"))
                  (binding?.gpsSignalReceiverInfo?.drawable as Animatable).start()
                  binding?.dfRecDocument?.setTypeface(null, Typeface.BOLD)
                  binding?.dfCompleteName?.setTypeface(null, Typeface.BOLD)
                  // The camera only opens while all three concat fields are empty, so a photo
                  // already stored in the view model is not captured again.
                  if (deliveryFlowViewModel.concatImageDirectoryPath.isNullOrEmpty() &&
                      deliveryFlowViewModel.concatImageName.isNullOrEmpty() &&
                      deliveryFlowViewModel.concatImageFileNames.isNullOrEmpty()
                  ) {
                        (activity as DeliveryFlowActivity?)?.apply {
                              val args = Bundle()
                              args.putString("settings", "goback")
                              trackEvent("button_photo_receiver_frag", "origin_list")
                              // When the camera returns no extras, the activity finishes with
                              // RESULT_CANCELED and the photo fields stay empty.
                              openModuleForResult(ModuleHelper.CAMERAX, args) {
                                  it.extras?.let { item ->
                                        deliveryFlowViewModel.concatImageDirectoryPath = item.getString("filePath")
                                        // The extension is always set to jpeg, whatever the camera
                                        // module returned.
                                        deliveryFlowViewModel.concatFileExtension = "jpeg"
                                        deliveryFlowViewModel.concatImageName = item.getString("fileName")
                                        deliveryFlowViewModel.isConcatImages = true
                                        // With goBackCollectedIgnore set, the photo data is still
                                        // kept, but the screen stays here.
                                        if (deliveryFlowViewModel.goBackCollectedIgnore) {
                                            return@openModuleForResult
                                        }
                                        findNavController().safeNavigate(R.id.noticeProductCollected)
                                  } ?: run {
                                      setResult(Activity.RESULT_CANCELED, Intent())
                                      finish()
                                  }
                              }
                          }
                  }
              }
          }
      },
      action = object : DeliveryFlowAction {
          override fun sendAction() {}

          override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
              (fragment as ReceiverInfoFragment?)?.apply {
                  binding?.btnReceiverSignature?.text = getTextFromRemoteConfig("signature_sig_btn_label")
                  binding?.btnReceiverSignature?.blockingClickListener {
                      try {
                          // The && chain short-circuits, so verifyCPF runs only after the spinner
                          // and both text fields pass.
                          if (!spinnerIsDefault() &&
                              etIsEmptyNull(binding?.dfCompleteName) &&
                              etIsEmptyNull(binding?.dfRecDocument) &&
                              verifyCPF()
                          ) {
                              (requireActivity() as BaseActivity).let {
                                  it.trackEvent("button_signature_receiver_frag", "origin_list")
                                  it.hideSoftKeyboard()
                              }
                              deliveryFlowViewModel.receiverInfo = createReceiver()
                              // Landscape is requested before the navigation is posted, so it is
                              // set ahead of the signature destination.
                              activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                              // Post the navigation to the UI thread
                              view.post {
                                  // This runs after the click handler returns, outside the outer
                                  // try, so it needs its own catch.
                                  try {
                                      next?.let { id -> findNavController().safeNavigate(id) }
                                  } catch (e: Exception) {
                                      crashlythics().recordException(e)
                                  }
                              }
                          }
                      } catch (e: Exception) {
                          // Exceptions are recorded and swallowed, so a failing check leaves the
                          // user on this screen.
                          crashlythics().recordException(e)
                      }
                  }
                  binding?.btnReceiverDoc?.text = getTextFromRemoteConfig("signature_doc_btn_label")
                  binding?.btnReceiverDoc?.blockingClickListener {
                      // This repeats the signature button's checks but without a try/catch or an
                      // orientation change.
                      if (!spinnerIsDefault() &&
                          etIsEmptyNull(binding?.dfCompleteName) &&
                          etIsEmptyNull(binding?.dfRecDocument) &&
                          verifyCPF()
                      ) {
                          (activity as BaseActivity?)?.let {
                              it.trackEvent("button_receiver_document_photo_receiver_frag", "origin_list")
                              it.hideSoftKeyboard()
                          }
                          deliveryFlowViewModel.receiverInfo = createReceiver()
                          // Post the navigation to the UI thread
                          view.post {
                              // When next is null, or the activity is not a DeliveryFlowActivity,
                              // no camera opens.
                              next?.let { id -> (activity as DeliveryFlowActivity?)?.openCamera(id) }
                          }
                      }
                  }
              }
          }
      }
) {
    // This is overridden as a no-op so the base implementation does not run for this flow.
    override fun fillDestDoc() {
        // Do nothing
    }
}
