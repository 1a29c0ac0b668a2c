package br.com.draririo.motorista.deliveryFlow.fragment.balcao

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.deliveryFlow.hub.PudoDetailsFragment
import br.com.draririo.motorista.deliveryFlow.util.DeliveryFlowAction
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.utils.safeNavigate

class PudoDetailsBalcao : PudoDetailsFragment(
    R.string.information_next_action_pudo_details_balcao,
    init = object : DeliveryFlowAction {
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as PudoDetailsFragment?)?.apply {
                // The notice is shown only when the fence is enabled in remote config and neither
                // the ignore flag nor the notice flag is set in the view model.
                if (remote.getBoolean(RemoteConfigKeys.electricFenceEnable) &&
                    !deliveryFlowViewModel.getElectricFenceIgnoreChecked() &&
                    !deliveryFlowViewModel.getElectricFenceNotice()
                ) {
                    // Navigation is posted to the view, so it runs after this call returns.
                    view.post{findNavController().safeNavigate(
                        R.id.action_pudoDetailsBalcao_to_noticeBalcao
                    )}
                }
            }
        }

        override fun sendAction() {
           // Não faz nada
        }

    },
    finalize = object : DeliveryFlowAction {
        // This does not navigate by itself. It installs the confirm button's listener, which
        // tracks the event and then goes to receiver info.
        override fun sendAction(view: View, resources: Resources, fragment: Fragment?) {
            (fragment as PudoDetailsFragment?)?.let { pudoDetails ->
                pudoDetails.binding.dfBntConfColeta.setOnClickListener {
                    (pudoDetails.activity as BaseActivity?)?.trackEvent(
                        "button_confirm_pudo_details_frag",
                        "origin_list"
                    )
                    pudoDetails.findNavController().safeNavigate(
                        R.id.action_pudoDetailsBalcao_to_receiverInfoBalcao
                    )
                }
            }
        }

        override fun sendAction() {
           // Não faz nada
        }
    }
)
