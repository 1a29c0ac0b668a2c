package br.com.draririo.motorista.dialogs

import android.app.AlertDialog

import br.com.draririo.motorista.candidateRegistration.data.RegistrationRepository
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.databinding.ReviewDialogBinding

fun MainActivity.reviewUs() {
    val binding = ReviewDialogBinding.inflate(layoutInflater)
    val view = binding.root
    val dialog = AlertDialog
            .Builder(this)
            .setView(view)
            .show()
    binding.revBtnYes.setOnClickListener {
        dialog.dismiss()
        // The opt-out flag is uploaded only when the box is checked; reviewApp runs either way.
        if (binding.revChkNotShow.isChecked) {
            RegistrationRepository.uploadField(mapOf(
                    "doNotShowInAppReviewMessage" to true
            ))
        }
        reviewApp()
    }
    binding.revBtnNo.setOnClickListener {
        dialog.dismiss()
    }
}
