package br.com.draririo.motorista.deliveryFlow.util

import android.provider.Settings
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.dialogs.showErrorMessage
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys

fun BaseActivity.verifyAirplaneMode():Boolean{
  // A missing setting reads as 0, meaning off. The check applies only when the remote flag is
  // enabled.
  if (Settings.System.getInt(this.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) == 1 && remoteConfig.getBoolean(RemoteConfigKeys.verifyAirplaneMode)){
    showErrorMessage(
      getString(R.string.oops_wrong_all_bold),
      resources.getString(R.string.airplane_mode_on)
    ) {
      this.finish()
    }
    // True means the dialog is shown and the activity finishes on dismissal.
    return true
  }
  return false
}
