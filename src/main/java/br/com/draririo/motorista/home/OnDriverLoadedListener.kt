package br.com.draririo.motorista.home

import android.content.Intent
import android.view.View

import br.com.draririo.motorista.home.delivery.DeliveryViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.RemoteConfigKeys
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Driver

internal class OnDriverLoadedListener(private val model: DeliveryViewModel, private val activity: MainActivity): (Driver?) -> Unit{

    override fun invoke(driver: Driver?) {
        // The terms screen opens for a missing driver or unaccepted terms, and only while the
        // remote flag is on.
        if ((driver == null || driver.acceptedPolicyTerms != true) && model.remoteConfig.getBoolean(RemoteConfigKeys.enableLgpdTerms)) {
            activity.startActivity(Intent(activity, PrivacyPolicyTermsActivity::class.java))
        }
        // A null phone leaves the header untouched, while an empty phone hides it.
        driver?.registration?.phone?.value?.let {
            if (it.isNotEmpty()) {
                // For "+5511987654321" the text after "+55" splits into "11", "98765" and "4321".
                val local = it.substringAfter("+55", "")
                activity.binding.lateralMenuLayout.drawerHeaderId.driverPhone.text =
                    if (local.length >= 7) activity.getString(
                        R.string.phone_format,
                        local.substring(0, 2),
                        local.substring(2, 7),
                        local.substring(7)
                    ) else it
                activity.binding.lateralMenuLayout.drawerHeaderId.driverPhone.paint?.isUnderlineText =
                    true
            } else {
                activity.binding.lateralMenuLayout.drawerHeaderId.driverPhone.visibility =
                    View.INVISIBLE
            }
        }
    }
}
