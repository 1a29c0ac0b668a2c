package br.com.draririo.motorista.dialogs

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat

import br.com.draririo.motorista.candidateRegistration.RegistrationActivity
import br.com.draririo.motorista.candidateRegistration.data.RegisterStatus
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.RegisterFailsDialogBinding
import br.com.draririo.motorista.home.databinding.RegisterRetryDialogBinding

/**
 * Shows the failure texts as a plain list. Cancel is disabled, so only the button closes the
 * dialog.
 */
fun RegistrationActivity.registerFailsDialog(fails: List<String>) {
    val binding = RegisterFailsDialogBinding.inflate(layoutInflater)
    val builder = AlertDialog.Builder(this, R.style.DialogRegisterStyle).apply {
        setView(binding.root)
    }
    val dialog = builder.create().apply {
        setCancelable(false)
    }
    // Rows use the platform simple_list_item_1 layout, whose root is a TextView, so the cast
    // holds; only the color changes.
    binding.lstRegFails.adapter = object : ArrayAdapter<String>(this@registerFailsDialog, android.R.layout.simple_list_item_1, fails) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getView(position, convertView, parent).also { view ->
                (view as TextView).setTextColor(ResourcesCompat.getColor(resources, R.color.texBlue, null))
            }
        }
    }
    dialog.show()
    binding.regFailDialogButton.setOnClickListener {
        dialog.dismiss()
    }
}

/**
 * Lists failed items; confirming uploads the registration as CONFIRMED with an empty errors list.
 */
fun RegistrationActivity.registrationFailureItemsDialog(fails: ArrayList<String>) {
    val binding = RegisterRetryDialogBinding.inflate(layoutInflater)
    val builder = AlertDialog.Builder(this, R.style.DialogRegisterStyle).apply {
        setView(binding.root)
    }
    val dialog = builder.create().apply {
        setCancelable(false)
    }
    binding.retryRegistrationList.adapter = object : ArrayAdapter<String>(this@registrationFailureItemsDialog, android.R.layout.simple_list_item_1, fails) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent) as TextView
            // super.getView resets the text from the item each time, so recycled rows are never
            // wrapped twice; the resource's HTML markup is rendered.
            view.text = Html.fromHtml(getString(R.string.retry_dialog_item, view.text))
            view.setTextColor(ResourcesCompat.getColor(resources, R.color.texBlack, null))
            return view
        }
    }
    dialog.show()
    binding.retryRegistrationGoBack.setOnClickListener {
        dialog.dismiss()
    }
    // The dialog closes before the upload starts, whatever the upload's outcome.
    binding.retryRegistrationConfirm.setOnClickListener {
        dialog.dismiss()
        registration.uploadField(mapOf(
                "registration" to mapOf(
                        "status" to RegisterStatus.CONFIRMED,
                        "errors" to listOf<String>()
                )
        ))
    }
}
