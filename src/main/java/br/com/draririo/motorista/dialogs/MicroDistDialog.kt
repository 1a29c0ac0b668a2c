package br.com.draririo.motorista.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.MessageDialogBinding

/**
 * Both colour arguments are passed to setTextColor, so they must be resolved colour values, not
 * resource ids. The title is parsed as HTML, and the message is plain text.
 */
fun showDialogPreCaf(context: Context, contentTitle: String, contentMessage: String,
                     idColorTittle: Int, idDrawableDialog: Int, cancelable : Boolean?,
                     action : PreCafDialogAction, action2 : PreCafDialogAction?, okButtonText: String? = null){
    var binding: MessageDialogBinding = MessageDialogBinding.inflate(LayoutInflater.from(context))

    var dialogBuilder = AlertDialog.Builder(context, R.style.DialogRegisterStyle)

    binding.messageImageId.setImageResource(idDrawableDialog)
    binding.messageTitleId.text = HtmlCompat.fromHtml(contentTitle, FROM_HTML_MODE_LEGACY)
    binding.messageTitleId.setTextColor(idColorTittle)
    binding.messageContentId.text = contentMessage
    dialogBuilder.setView(binding.root)

    var dialog = dialogBuilder.create()
    // A null cancelable means the dialog can be cancelled.
    cancelable?.let {
        dialog.setCancelable(it)
    } ?: dialog.setCancelable(true)


    // With no second action there is one OK button. Its label defaults to the "ok" string.
    if(action2 == null)
    {
        binding.idButtonOk.text = okButtonText ?: context.getString(R.string.ok)
        binding.idButtonOk.visibility = View.VISIBLE
        binding.idButtonAction1.visibility = View.GONE
        binding.idButtonAction2.visibility = View.GONE

        // Actions receive the dialog and must dismiss it themselves. Only the close button
        // dismisses on its own.
        binding.idButtonOk.setOnClickListener{ action.onClickButton(dialog) }
    }else{
        binding.idButtonOk.visibility = View.GONE
        binding.idButtonAction1.visibility = View.VISIBLE
        binding.idButtonAction2.visibility = View.VISIBLE

        binding.idButtonAction1.setOnClickListener{ action.onClickButton(dialog) }
        binding.idButtonAction2.setOnClickListener{ action2.onClickButton(dialog)  }
    }

    binding.closeScndTransferNotification.setOnClickListener{ dialog.dismiss() }

    dialog.show()
}

/**
 * Shows the same layout as a short toast. All buttons are hidden because the toast offers no
 * interaction.
 */
fun showToastPreCaf(context: Context, contentTitle: String, contentMessage: String,
                    idColorTitle: Int, idDrawableDialog: Int
){
    var binding: MessageDialogBinding = MessageDialogBinding.inflate(LayoutInflater.from(context))

    var toast :Toast = Toast(context)

    binding.messageImageId.setImageResource(idDrawableDialog)
    binding.messageTitleId.text = HtmlCompat.fromHtml(contentTitle, FROM_HTML_MODE_LEGACY)
    binding.messageTitleId.setTextColor(idColorTitle)
    binding.messageContentId.text = contentMessage

    binding.idButtonOk.visibility = View.GONE
    binding.idButtonAction1.visibility = View.GONE
    binding.idButtonAction2.visibility = View.GONE
    binding.closeScndTransferNotification.visibility = View.GONE

    toast.duration=Toast.LENGTH_SHORT
    toast.view = binding.root

    toast.show()
}
