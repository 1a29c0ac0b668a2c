package br.com.draririo.motorista.dialogs

import android.app.AlertDialog
import br.com.draririo.motorista.awb.failAwbs
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.databinding.HasMoreDialogBinding
import br.com.draririo.motorista.home.navigation.AwbListFragment
import br.com.draririo.motorista.home.navigation.JournalFragment
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Delivery

/**
 * Offers two choices when other deliveries share this address: filter the list by that address, or
 * go on with the pending action for the given status.
 */
fun JournalFragment.deliveriesOnSameAddress(status:String, address:String){

    val binding = HasMoreDialogBinding.inflate(layoutInflater)
    val view = binding.root
    val dialog = AlertDialog.Builder(context!!).setView(view).show()

    // Filters the list by the delivery address
    binding.btnFilter.setOnClickListener{
        dialog.dismiss()
        (requireActivity() as MainActivity).let {activity->
            activity.binding.home.search.onActionViewExpanded()
            // Commas become spaces before the query is submitted (true), so "Rua A, 10" is
            // searched as "Rua A  10".
            activity.binding.home.search.setQuery(
                address.replace(",", " "),
                true
            )

            // Keeps the search field open with the query visible, and the keyboard is hidden
            // afterwards.
            activity.binding.home.search.isIconified = false
            activity.hideSoftKeyboard()
        }
    }

    binding.btnToContinue.setOnClickListener{
        // Any status other than these two only closes the dialog.
        if(status == Delivery.Status.ENTREGAR) {
            initDeliveryFlow()
        }else if(status == Delivery.Status.INSUCESSO){
            // The failure path requires this fragment to be an AwbListFragment.
            (this as AwbListFragment).failAwbs(deliveryViewModel.selectedAwbs)
        }
        dialog.dismiss()
    }
}
