package br.com.draririo.motorista.candidateRegistration

import android.content.Intent
import android.net.Uri
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.R

/**
 * Both arguments fill the url_api_whatsapp string resource's placeholders, number first, then
 * message.
 */
fun BaseActivity.openWhatsApp(finalMessage: String, number: String) {
    Intent(Intent.ACTION_VIEW).apply {
        action = Intent.ACTION_VIEW
        data =
            Uri.parse(getString(R.string.url_api_whatsapp, number, finalMessage))
        startActivity(this)
    }
}
