package br.com.draririo.motorista.home.phoneValidation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.greenrobot.eventbus.EventBus

class SmsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            intent.extras?.let {
                // Expects the status extra to be present; the cast throws otherwise.
                val status = it.get(SmsRetriever.EXTRA_STATUS) as Status
                var timeout = false
                var smsMessage: String? = null

                // Any other status code posts an event with no message and no timeout.
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get SMS message contents
                        smsMessage = it.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        timeout = true
                    }
                }

                // One event per broadcast; a non-null message means success.
                EventBus.getDefault().post(SmsRetrievedEvent(isTimeout = timeout, smsMessage = smsMessage))
            }
        }
    }

    companion object {
        val TAG = "SmsBroadcastReceiver"
    }
}
