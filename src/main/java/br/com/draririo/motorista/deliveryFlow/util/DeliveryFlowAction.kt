package br.com.draririo.motorista.deliveryFlow.util

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The second overload's fragment defaults to null, so Kotlin callers may omit it.
 */
interface DeliveryFlowAction {

    // General action method, called when Fragments need to do something

    fun sendAction()

    /* Variant that receives the triggering View, the Resources and an optional Fragment. */

    fun sendAction(
        view: View,
        resources: Resources,
        fragment: Fragment? = null
    )
}
