package br.com.draririo.motorista.dialogs

import android.content.Intent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.OperationalMode
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.verifyFabIcon
import br.com.draririo.motorista.home.navigation.JournalFragment
import br.com.draririo.motorista.texWay.TexWayActivity

fun JournalFragment.showDialogContinueTexWay(){
    val dialog = DefaultOptionDialog.newInstance(
        "<b>Continuar?</b>",
        R.drawable.ic_happy_face_green,
        "Você possui Rota Iniciada, vamos continuar com a viagem?",
        ResourcesCompat.getColor(resources, R.color.green_happy_icon, null),
        "Continuar Rota",
        "Ficar aqui mesmo",
        false
    )

    // Throws if the activity is of another type. If it is null, no dialog is shown.
    val act = (activity as MainActivity?)

    act?.let {
        val action = object: DefaultOptionDialogAction{
            override fun onClickTopButton(view: View) {
                // Started from the fragment, so the result returns to this fragment's
                // onActivityResult with texWayRequestCode.
                startActivityForResult(Intent(act, TexWayActivity::class.java), act.texWayRequestCode)
            }

            override fun onClickBottomButton(view: View) {
                // Staying here resets the mode to Normal, clears the search and sets the FAB icon
                // to match.
                deliveryViewModel.setMode(OperationalMode.Normal)
                act.clearQuery()
                act.verifyFabIcon(OperationalMode.Normal)
            }

        }

        dialog.show(action, it.supportFragmentManager, "DefaultInfoDialog")

    }
}
