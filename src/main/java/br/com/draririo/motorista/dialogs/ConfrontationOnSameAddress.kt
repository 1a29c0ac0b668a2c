package br.com.draririo.motorista.dialogs

import android.app.AlertDialog
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.HasMoreDialogBinding
import br.com.draririo.motorista.home.navigation.ConfrontationsFragment
import br.com.draririo.motorista.utils.BaseElectricFenceActivity

/**
 * Asks whether to filter the list by this address or go on with the confrontation.
 */
fun ConfrontationsFragment.deliveriesOnSameAddress(status : BaseElectricFenceActivity.OperationType, address : String) {
    val binding : HasMoreDialogBinding = HasMoreDialogBinding.inflate(layoutInflater)
    val view = binding.root
    binding.txtMensagem.text = activity?.getString(R.string.more_confrontations)

    val dialog = AlertDialog.Builder(requireContext()).setView(view).show()


    binding.btnFilter.setOnClickListener {
        dialog.dismiss()

        // Throws ClassCastException if the host activity is not MainActivity.
        val context = requireActivity() as MainActivity

        val searchView = context.binding.home.search

        searchView.onActionViewExpanded()
        // Commas become spaces, e.g. "Rua A, 10" gives "Rua A  10". Passing true submits the query
        // at once.
        searchView.setQuery(address.replace(",", " "), true)
        searchView.isIconified = false
        context.hideSoftKeyboard()
    }

    binding.btnToContinue.setOnClickListener {
        openConfrontationFlow(status)
        dialog.dismiss()
    }
}
