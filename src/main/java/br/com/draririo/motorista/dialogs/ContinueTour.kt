package br.com.draririo.motorista.dialogs

import androidx.appcompat.app.AlertDialog
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.floatingGuide.showFloatingGuide
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.OperationalMode
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.delivery.DeliveryViewModel
import br.com.draririo.motorista.home.navigation.JournalFragment
import br.com.draririo.motorista.home.navigation.utils.getDeliveryLocation
import br.com.draririo.motorista.home.verifyFabIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * O código define uma função de extensão chamada continueTour para a classe JournalFragment.
 * Essa função exibe um AlertDialog para permitir que o usuário continue um tour
 * ou retorne ao modo normal. Se o usuário optar por continuar o tour,
 * a próxima entrega do RecyclerView é obtida e a localização da entrega
 * é exibida em um guia flutuante, caso exista uma localização.
 */
fun JournalFragment.continueTour(viewModel: DeliveryViewModel) {
    // Stays null unless a button is pressed, so closing the dialog any other way lets the dismiss
    // listener fall back to Normal.
    var mode: OperationalMode? = null

    AlertDialog.Builder(context!!).apply {
        setTitle(getString(R.string.dialog_tour_title))
        setMessage(getString(R.string.dialog_tour_message))

        setPositiveButton(getString(R.string.next)) { _, _ ->
            mode = OperationalMode.Tour

            getNextDeliveryFromRecyclerView()?.let { currentDelivery ->
                val activity = activity as BaseActivity
                currentDelivery.address?.let {
                    // The location lookup runs on the IO dispatcher. Nothing is shown when the
                    // delivery has no address or the lookup returns null.
                    CoroutineScope(Dispatchers.IO).launch {
                        val location = activity.getDeliveryLocation(it)
                        location?.let { deliveryLocation ->
                            this@continueTour.showFloatingGuide(
                                deliveryLocation,
                                currentDelivery.barcode.toString()
                            )
                        }
                    }
                }
            }
        }

        setNegativeButton(getString(R.string.dialog_logout_no)) { _, _ ->
            mode = OperationalMode.Normal
            (activity as MainActivity).apply {
                clearQuery()
                verifyFabIcon(OperationalMode.Normal)
            }
        }

        // Button clicks also dismiss the dialog, so this runs after the click handler has set the
        // mode.
        setOnDismissListener {
            viewModel.setMode(mode ?: OperationalMode.Normal)
        }

        // The FAB shows the Normal icon while the dialog is open, whatever the user picks next.
        (activity as MainActivity).verifyFabIcon(OperationalMode.Normal)

        show()
    }
}
