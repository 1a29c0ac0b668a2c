package br.com.draririo.motorista.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import br.com.draririo.motorista.candidateRegistration.viewmodels.RegistrationViewModel
import br.com.draririo.motorista.home.R

/**
 * Both defaults are null so the fragment manager can build the dialog again after recreation;
 * neither is saved, so a restored dialog offers every category and reports the click to no one.
 */
class VehicleCategoriesDialog(
    var clickListener: ClickListener? = null,
    var registration: RegistrationViewModel? = null
) : DialogFragment() {

    interface ClickListener {
        fun onClickCar()
        fun onClickUtil()
        fun onClickVan()
        fun onClickMoto()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = activity?.layoutInflater
        val view = inflater?.inflate(R.layout.dialog_vehicle_categories, null)
        builder.setView(view).setCancelable(false)

        val carButton = view?.findViewById<Button>(R.id.btn_car)
        val utilButton = view?.findViewById<Button>(R.id.btn_util)
        val vanButton = view?.findViewById<Button>(R.id.btn_van)
        val motoButton = view?.findViewById<Button>(R.id.btn_moto)

        // A null registration, form, cnh, value or category leaves all four buttons enabled,
        // because neither branch can match null.
        val form = registration?.registerData?.value

        // License category "A" only allows motorcycles; categories without "A" cannot pick a motorcycle
        if (form?.cnh?.value?.category?.uppercase() == "A") {
            // Each blocked button is disabled, tinted gray and made non-clickable, so it looks and
            // acts blocked.
            carButton?.isEnabled = false
            carButton?.background?.setColorFilter(PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN))
            carButton?.isClickable = false

            utilButton?.isEnabled = false
            utilButton?.background?.setColorFilter(PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN))
            utilButton?.isClickable = false

            vanButton?.isEnabled = false
            vanButton?.background?.setColorFilter(PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN))
            vanButton?.isClickable = false
        }
        else if (form?.cnh?.value?.category?.uppercase()?.contains("A") == false) {
            motoButton?.isEnabled = false
            motoButton?.background?.setColorFilter(PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN))
            motoButton?.isClickable = false
        }

        // Listeners are set on blocked buttons too. Each click reports the category to the
        // listener, if any, before dismissing.
        carButton?.setOnClickListener {
            clickListener?.onClickCar()
            dismiss()
        }
        motoButton?.setOnClickListener {
            clickListener?.onClickMoto()
            dismiss()
        }
        utilButton?.setOnClickListener {
            clickListener?.onClickUtil()
            dismiss()
        }
        vanButton?.setOnClickListener {
            clickListener?.onClickVan()
            dismiss()
        }

        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window is laid out only once it is shown. It
        // stretches the dialog to full width.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}
