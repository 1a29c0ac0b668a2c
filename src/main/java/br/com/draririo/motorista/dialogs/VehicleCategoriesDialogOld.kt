package br.com.draririo.motorista.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import br.com.draririo.motorista.home.R

/**
 * The listener defaults to null so the fragment manager can build the dialog again after
 * recreation; it is not saved, so a restored dialog reports the click to no one.
 */
class VehicleCategoriesDialogOld(var clickListener: ClickListener? = null) : DialogFragment() {

    interface ClickListener {
        fun onClickCar()
        fun onClickUtil()
        fun onClickVan()
        fun onClickMoto()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = activity?.layoutInflater
        // If the fragment has no activity, view is null, so no button gets a listener.
        val view = inflater?.inflate(R.layout.dialog_vehicle_categories, null)
        builder.setView(view).setCancelable(false)

        // Unlike VehicleCategoriesDialog, every category is always offered. Each click reports to
        // the listener, if any, shows a confirmation toast, then dismisses.
        view?.findViewById<Button>(R.id.btn_car)?.setOnClickListener {
            clickListener?.onClickCar()
            Toast.makeText(context, "Carro selecionado!", Toast.LENGTH_LONG).show()
            dismiss()
        }
        view?.findViewById<Button>(R.id.btn_moto)?.setOnClickListener {
            clickListener?.onClickMoto()
            Toast.makeText(context, "Moto selecionada!", Toast.LENGTH_LONG).show()
            dismiss()
        }
        view?.findViewById<Button>(R.id.btn_util)?.setOnClickListener {
            clickListener?.onClickUtil()
            Toast.makeText(context, "Carro utilitário selecionado!", Toast.LENGTH_LONG).show()
            dismiss()
        }
        view?.findViewById<Button>(R.id.btn_van)?.setOnClickListener {
            clickListener?.onClickVan()
            Toast.makeText(context, "Furgão selecionado!", Toast.LENGTH_LONG).show()
            dismiss()
        }

        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is shown, so the full-width layout is applied
        // here.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}
