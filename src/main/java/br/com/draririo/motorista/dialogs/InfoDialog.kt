package br.com.draririo.motorista.dialogs

import android.app.AlertDialog
import android.view.View
import androidx.core.content.res.ResourcesCompat
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.InfoDialogBinding

fun BaseActivity.showInfoMessage(title: String, message: String){
    this.showInfoMessage(title, message, null)
}

fun BaseActivity.showErrorMessage(title: String, message: String){
    this.showErrorMessage(title, message, null)
}

/**
 * Shows nothing if the activity is finishing. Errors raised while showing are recorded, not
 * rethrown.
 */
fun BaseActivity.showErrorMessage(title: String, message: String, onClick: View.OnClickListener?){

    try{
        if(!this.isFinishing) {

            DefaultInfoDialog.newInstance(
                title,
                R.drawable.ic_alert_triangle,
                message,
                ResourcesCompat.getColor(resources, R.color.alert_tittle_color, null),
                getString(R.string.ok),
                null
            ).show(
                object : DefaultInfoDialogAction {
                    override fun onClickButton(view: View) {
                        // A null listener means the button only does the dialog's default
                        // handling.
                        if (onClick != null) {
                            onClick.onClick(view)
                        }
                    }
                },
                supportFragmentManager,
                "DefaultInfoDialogShowErrorMessage"
            )
        }
    }catch (error:Exception){
        crashlytics.recordException(error)
    }
}

/**
 * Shows nothing if the activity is finishing. Errors are recorded, not rethrown.
 */
fun BaseActivity.showInfoMessage(title: String, message: String, onClick: View.OnClickListener?){

    try {
        if (!this.isFinishing) {

            val binding = InfoDialogBinding.inflate(layoutInflater)
            val view = binding.root
            val dialog = AlertDialog.Builder(this).setView(view).show()

            binding.txtTitle.text = title
            binding.txtInfoDescription.text = message

            binding.btnInfoOk.setOnClickListener {
                if (onClick != null) {
                    onClick.onClick(it)
                }
                // The listener runs before the dialog closes.
                dialog.dismiss()
            }
        }
    }catch (error:Exception){
        crashlytics.recordException(error)
    }
}
