package br.com.draririo.motorista.deliveryFlow.fragment.spp3

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.deliveryFlow.hub.ReceiverInfoFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.dialogs.DefaultInfoDialog
import br.com.draririo.motorista.dialogs.DefaultInfoDialogAction
import br.com.draririo.motorista.dialogs.DefaultOptionDialog
import br.com.draririo.motorista.dialogs.DefaultOptionDialogAction
import br.com.draririo.motorista.firebase.crashlythics
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.ReceiverInfoFragmentBinding
import br.com.draririo.motorista.storage_from_firebase.RouteRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.safeNavigate
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * warning leads to the notice screen and next to the signature screen of this flow.
 */
class ReceiverInfoSpp3Fragment : ReceiverInfoFragment(warning = R.id.noticeSpp3Fragment,
                                                      next = R.id.signatureSpp3Fragment,

                                                      init = object: DeliveryFlowAction{
                                                          /**
                                                           * Puts the receiver form back in its initial state
                                                           * when going back. The AWB card, reverse collection
                                                           * button, GPS indicator and conference spinner are
                                                           * shown, and the sign/photo buttons, loading and
                                                           * neighbour type are hidden.
                                                           */
                                                          override fun sendAction(
                                                              view: View,
                                                              resources: Resources,
                                                              fragment: Fragment?,
                                                          ) {
                                                              (fragment as ReceiverInfoFragment?)?.let {
                                                                  it.binding?.deliveryFlowTitle?.background =
                                                                      ResourcesCompat.getDrawable(
                                                                          resources,
                                                                          R.color.green_color_cards,
                                                                          null
                                                                      )

                                                                  it.binding?.incAwbItem?.root?.visibility =
                                                                      View.VISIBLE
                                                                  it.binding?.reverseCollectionButton?.visibility =
                                                                      View.VISIBLE
                                                                  it.binding?.signAndDocumentPictureButtons?.visibility =
                                                                      View.GONE
                                                                  it.binding?.deliveryFlowLoading?.visibility =
                                                                      View.GONE
                                                                  it.binding?.gpsSignalReceiverInfo?.visibility =
                                                                      View.VISIBLE
                                                                  it.binding?.dfSpinnerConference?.visibility =
                                                                      View.VISIBLE
                                                                  // INVISIBLE rather than GONE keeps the quantity
                                                                  // field's space in the layout.
                                                                  it.binding?.dfConferenceQuantity?.visibility =
                                                                      View.INVISIBLE
                                                                  it.binding?.dfNeighborType?.visibility = View.GONE
                                                                  // Name, document and quantity share one text colour
                                                                  // and are all set to bold below.
                                                                  it.binding?.dfCompleteName?.setTextColor(
                                                                      Color.parseColor("#25345B")
                                                                  )
                                                                  it.binding?.dfRecDocument?.setTextColor(Color.parseColor("#25345B"))
                                                                  it.binding?.dfConferenceQuantity?.setTextColor(
                                                                      Color.parseColor("#25345B")
                                                                  )
                                                                  (it.binding?.gpsSignalReceiverInfo?.drawable as Animatable).start()
                                                                  it.binding?.dfRecDocument?.setTypeface(
                                                                      null,
                                                                      Typeface.BOLD
                                                                  )
                                                                  it.binding?.dfCompleteName?.setTypeface(
                                                                      null,
                                                                      Typeface.BOLD
                                                                  )
                                                                  it.binding?.dfConferenceQuantity?.setTypeface(
                                                                      null,
                                                                      Typeface.BOLD
                                                                  )
                                                              }
                                                          }

                                                          override fun sendAction() {

                                                          }
                                                      },

                                                      action = object: DeliveryFlowAction{
                                                          // Attaches the confirm listener, then shows the
                                                          // only-recipient notice. The notice call sits
                                                          // outside the let, so the cast decides whether it
                                                          // runs, not the binding.
                                                          override fun sendAction(
                                                              view: View,
                                                              resources: Resources,
                                                              fragment: Fragment?,
                                                          ) {

                                                              (fragment as ReceiverInfoFragment?)?.let {
                                                                  // Each failed check ends the click without going on.
                                                                  // The order matches continueSuccess: spinner, name
                                                                  // and document, CPF, conference.
                                                                  it.binding?.reverseCollectionButtonConfirm?.blockingClickListener {

                                                                      if (it.spinnerIsDefault()) {
                                                                          return@blockingClickListener
                                                                      }

                                                                      // Goes on only when etIsEmptyNull is true for both
                                                                      // the name and the document field.
                                                                      if (!it.etIsEmptyNull(it.binding?.dfCompleteName) || !it.etIsEmptyNull(
                                                                              it.binding?.dfRecDocument
                                                                          )
                                                                      ) {
                                                                          return@blockingClickListener
                                                                      }

                                                                      if (!it.verifyCPF()) {
                                                                          return@blockingClickListener
                                                                      }

                                                                      if (!it.spinnerConferenceIsValid()) {
                                                                          return@blockingClickListener
                                                                      }

                                                                      // Without a refusedTypeId the success path runs at
                                                                      // once. With one, the user chooses between
                                                                      // continuing and registering a failure.
                                                                      if (it.deliveryFlowViewModel.conferenceType?.refusedTypeId.isNullOrEmpty()) {
                                                                          (fragment as ReceiverInfoSpp3Fragment?)?.continueSuccess(
                                                                              it.binding
                                                                          )
                                                                      } else {
                                                                          (fragment as ReceiverInfoSpp3Fragment?)?.showDialogConferenceNc()
                                                                      }
                                                                  }
                                                                  // Runs when the listener is attached; the recipient
                                                                  // notice calls it again when acknowledged.
                                                                  it.setSpinnerProprio()
                                                              }

                                                              (fragment as ReceiverInfoSpp3Fragment?)?.showDialogOnlyRecipient()
                                                          }

                                                          override fun sendAction() {

                                                          }
                                                      }) {

    // Offers "continue" (top button, success path) or "register failure" (bottom button). A fixed
    // message is used when messageRefusedType is null.
    fun showDialogConferenceNc() {
        val messageRefusedType =
            deliveryFlowViewModel.conferenceType?.messageRefusedType ?: "Atenção é necessário que a conferência seja efetuada, caso contrário aplique o insucesso (40 - RECUSADO PELO DESTINATÁRIO)"
        val dialog = DefaultOptionDialog.newInstance("Atenção!",
                                                     R.drawable.ic_alert_triangle,
                                                     messageRefusedType,
                                                     ResourcesCompat.getColor(resources,
                                                                              R.color.red_tittle_dialog,
                                                                              null),
                                                     "Continuar com baixa",
                                                     "Registrar Insucesso",
                                                     false)
        // With no activity attached, no dialog is shown and neither path runs.
        activity?.let {
            dialog.show(object : DefaultOptionDialogAction {
                override fun onClickTopButton(view: View) {
                    continueSuccess(this@ReceiverInfoSpp3Fragment.binding)
                }

                override fun onClickBottomButton(view: View) {
                    finalizeForRefusedFlow()
                }
            }, it.supportFragmentManager, "DefaultInfoDialog")
        }
    }

    // Reminds the driver that delivery goes only to the recipient. Acknowledging it calls
    // setSpinnerProprio and fillDestDoc.
    private fun showDialogOnlyRecipient() {
        val dialog = DefaultInfoDialog.newInstance(getString(R.string.important_notice_two),
                                                   R.drawable.ic_alert_triangle_green,
                                                   "A entrega deve ser realizada <b>somente ao destinatário</b>.",
                                                   ResourcesCompat.getColor(resources,
                                                                            R.color.green_alert_triangle_icon,
                                                                            null),
                                                   "Entendi",
                                                   false)
        activity?.let {
            dialog.show(object : DefaultInfoDialogAction {
                override fun onClickButton(view: View) {
                    setSpinnerProprio()
                    fillDestDoc()
                }
            }, it.supportFragmentManager, "DefaultInfoDialog")
        }
    }

    // Restarts DeliveryFlowActivity as an "insucesso" operation, carrying the route, delivery type
    // and checked delivery ids. It needs a cached route id. Without one it records an exception,
    // shows a toast and stays on this screen.
    private fun finalizeForRefusedFlow() {
        val bundle = Bundle()
        // Read once, so the null check and the stored value are the same.
        val id = RouteRepository.routeCache.id
        if (id != null) {
            bundle.putString("routeId", id)
            bundle.putString("DeliveryTypes", (deliveryFlowViewModel.deliveryType))
            // The simplified-closure flag is always false on this path.
            bundle.putBoolean(Delivery.Types.BAIXA_SIMPLIFICADA, false)
            bundle.putStringArrayList("deliveriesCheckedIds", deliveryFlowViewModel.deliveriesCheckedId)
            // The refusedId key is only present when the conference type has one.
            deliveryFlowViewModel.conferenceType?.refusedTypeId?.let { refusedTypeId ->
                bundle.putString("refusedId", refusedTypeId)
            }
            bundle.putString("OperationType", "insucesso")
            val intent = Intent(context, DeliveryFlowActivity::class.java)
            intent.putExtra("bundle", bundle)
            // This activity reports RESULT_CANCELED to its caller; the failure run happens in the
            // new activity.
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
            startActivity(intent)
        } else {
            FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Entrega feita com rota nula!"))
            Toast.makeText(requireContext(), getString(R.string.missing_route), Toast.LENGTH_LONG).show()
        }
    }

    // Repeats every confirm-button check, because the dialog's continue button reaches here
    // without them. Exceptions are recorded instead of crashing the screen.
    fun continueSuccess(binding: ReceiverInfoFragmentBinding?) {
        try {
            if (spinnerIsDefault()) {
                return
            }
            // Stops unless etIsEmptyNull is true for both the name and the document field.
            if (!etIsEmptyNull(binding?.dfCompleteName)
                || !etIsEmptyNull(binding?.dfRecDocument)
            ) {
                return
            }
            if (!verifyCPF()) {
                return
            }
            if (!spinnerConferenceIsValid()) {
                return
            }


            (requireActivity() as BaseActivity).let {
                it.trackEvent(
                    "button_signature_receiver_frag",
                    "origin_list"
                )
                it.hideSoftKeyboard()
            }

            // The receiver is stored before the orientation change and the navigation that follow.
            deliveryFlowViewModel.receiverInfo = createReceiver()

            activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

            // Navigate once the orientation change has been queued on the view
            view?.post {
                // The posted block runs after the outer try has returned, so its errors must be
                // caught here.
                try {
                    // Nothing happens when next is null.
                    next?.let {
                        findNavController().safeNavigate(it)
                    }
                } catch (e: Exception) {
                    crashlythics().recordException(e)
                }
            }
        } catch (e: Exception) {
            crashlythics().recordException(e)
        }
    }
}
