package br.com.draririo.motorista.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import br.com.draririo.motorista.firebase.crashlythics

fun NavController.safeNavigate(@IdRes id: Int, args: Bundle? = null) {

    try {

        // Navigating to the current destination again is skipped and only recorded.
        if (currentDestination?.id == id) {

            crashlythics().recordException(
                Exception(
                    "Não redirecionou para o fragmento: ${this.currentDestination?.navigatorName}(${this.currentDestination?.id}) / $id"
                )
            )

        } else {

            navigate(id, args)

        }

    } catch (e: Exception) {

        crashlythics().recordException(e)
        e.printStackTrace()

    }

}
