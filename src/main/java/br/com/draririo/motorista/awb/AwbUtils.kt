package br.com.draririo.motorista.awb

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.deliveryFlow.DeliveryFlowActivity
import br.com.draririo.motorista.dialogs.showErrorMessage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.navigation.AwbListFragment
import br.com.draririo.motorista.storage_from_firebase.RouteRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * This is the request code for both launch paths. Results must be matched against it.
 */
const val AWB_OPERATION_CODE = 3109

private fun AwbListFragment.operateAwbs(
    awblist: List<Delivery>,
    module: ModuleHelper,
    refusedId: String? = null,
    bundleCallback: ((Bundle) -> Unit)? = null
) {

    val bundle = Bundle()
    val remoteConfig = FirebaseRemoteConfigSingleton.getRemote()

    val routeId = RouteRepository.getRouteCache().id

    // Without a route id nothing is launched. The problem is logged and a toast is shown instead.
    if (routeId != null) {
        bundle.putString("routeId", routeId)
        bundle.putString("DeliveryTypes", "entregas")

        val lastLocation = deliveryViewModel.lastLocation.value

        lastLocation?.let {
            bundle.putString("LastLocation", lastLocation.toString())
        }

        bundle.putBoolean(Delivery.Types.BAIXA_SIMPLIFICADA, deliveryViewModel.hasOnlySimplifiedDeliveries())

        // Only the ids of the selected deliveries are passed, not the objects.
        bundle.putStringArrayList("deliveriesCheckedIds", ArrayList(awblist.map { it.id }))

        // The callback runs before refusedId is written, so a "refusedId" it sets is overwritten
        // whenever refusedId is non-null.
        bundleCallback?.let {
            it(bundle)
        }

        if (refusedId != null) {
            bundle.putString("refusedId", refusedId)
        }

        // The remote flag chooses the unified DeliveryFlowActivity, which needs OperationType.
        // Otherwise the module's own activity is launched, and OperationType is never set.
        if (remoteConfig.getBoolean(RemoteConfigKeys.deliveryFlowHomeEnable)) {

            when (module) {
                ModuleHelper.BLOCK_MANAGER -> {
                    bundle.putString("OperationType", "bloqueada")
                }
                ModuleHelper.FAILURE_MANAGER -> {
                    bundle.putString("OperationType", "insucesso")
                }
                else -> {
                    bundle.putString("OperationType", "sucesso")
                }
            }


            val intent = Intent(context, DeliveryFlowActivity::class.java)
            intent.putExtra("bundle", bundle)
            startActivityForResult(intent, AWB_OPERATION_CODE)

        } else {
            val intent = Intent()
            // module.className is used as the activity class name inside this app's package.
            intent.setClassName(requireContext().packageName, module.className)
            intent.putExtra("bundle", bundle)
            startActivityForResult(intent, AWB_OPERATION_CODE)
        }

    } else {
        FirebaseCrashlytics.getInstance().recordException(Exception("Entrega feita com rota nula!"))
        Toast.makeText(
            requireContext(),
            getString(R.string.missing_route),
            Toast.LENGTH_LONG
        ).show()
    }
}

fun AwbListFragment.deliverAwbs(awbList: List<Delivery>) {
    operateAwbs(awbList, ModuleHelper.DELIVERY_FLOW_MANAGER)
}

fun AwbListFragment.failAwbs(awblist: List<Delivery>, refusedId: String? = null) {

    // Failures must be either all cards or no cards. A mixed selection shows a dialog and launches
    // nothing. An empty list has no cards and goes straight through.
    val cards = awblist.filter { it.type == Delivery.Types.CARDS }

    if (cards.isNotEmpty()) {

        // OK - Todas as entregas são encomendas
        if (cards.size == awblist.size) {
            operateAwbs(awblist, ModuleHelper.FAILURE_MANAGER, refusedId)
        }
        // ERRO - Apenas algumas entregas são encomendas
        else {
            (activity as BaseActivity?)?.let {
                val title = getString(R.string.atention)
                it.showErrorMessage(title, "Selecione apenas um tipo de encomenda.") {}
            }
        }

    } else {
        operateAwbs(awblist, ModuleHelper.FAILURE_MANAGER, refusedId)
    }
}

fun AwbListFragment.blockAwbs(awblist: List<Delivery>) {
    operateAwbs(awblist, ModuleHelper.BLOCK_MANAGER)
}
