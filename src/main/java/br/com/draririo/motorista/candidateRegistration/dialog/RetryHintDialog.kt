package br.com.draririo.motorista.candidateRegistration.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import br.com.draririo.motorista.candidateRegistration.RegistrationActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.RetryHintsDialogBinding
import br.com.draririo.motorista.utils.blockingClickListener
import br.com.draririo.motorista.utils.safeNavigate

fun RegistrationActivity.retryItemDialog(hints: List<RetryHint>) {
    // Shared by all dialogs so that only the first confirmed last hint navigates
    var navigate = true

    // Dialogs are shown in reverse, so the first hint is shown last and sits on top. Each
    // dismissal then reveals the next hint in list order.
    hints.reversed().forEach { retryHint ->
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.retry_hints_dialog, null)

        val builder =
            AlertDialog.Builder(this, R.style.DialogRegisterStyle)
                .setView(contentView)
        val dialog = builder.create()
        // Not cancelable, so the button is the only way to close it. Back or an outside tap cannot
        // skip the navigation.
        dialog.setCancelable(false)
        dialog.show()

        val hintDialogBinding = RetryHintsDialogBinding.bind(contentView)

        with(hintDialogBinding) {
            retryDialogTitle.text = resources.getString(retryHint.titleId)
            retryDialogInfo.text = resources.getString(retryHint.infoId)
            retryDialogImage.setImageResource(retryHint.imageId)
            retryDialogButton.text = resources.getString(retryHint.buttonTextId)
            retryDialogTitle.text = resources.getString(retryHint.titleId)
        }

        try {
            if (retryHint.lastHint) {
                hintDialogBinding.retryDialogButton.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
                hintDialogBinding.retryDialogButton.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.red_status_bar,
                        null
                    )
                )
                hintDialogBinding.retryDialogButton.blockingClickListener {
                    if (navigate) {
                        retryHint.nextNavItem?.let {
                            findNavController(R.id.registration_container).safeNavigate(
                                it
                            )
                        }
                        // This is cleared even when nextNavItem is null, so any later last-hint
                        // button only dismisses.
                        navigate = false
                    }
                    dialog.dismiss()
                }
            }

            // A non-last hint just closes and uncovers the dialog below it.
            if (!retryHint.lastHint) {
                hintDialogBinding.retryDialogButton.setOnClickListener {
                    dialog.dismiss()
                }
            }
        } catch (e: Exception) {
            // Dismiss here, because a non-cancelable dialog with no working button could not be
            // closed otherwise.
            crashlytics.recordException(e)
            dialog.dismiss()
        }
    }
}
