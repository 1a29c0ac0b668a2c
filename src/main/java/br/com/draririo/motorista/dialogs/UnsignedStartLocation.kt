package br.com.draririo.motorista.dialogs

import android.view.View
import androidx.core.content.res.ResourcesCompat
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.texWay.TexWayActivity
import br.com.draririo.motorista.texWay.fragment.TexWayEditRoutedFragment

fun TexWayEditRoutedFragment.showUnsignedStartLocationTexWay() {
    val alertIconColor = ResourcesCompat.getColor(resources, R.color.green_alert_triangle_icon, null)
    val dialog = DefaultOptionDialog.newInstance(
        "<b>Ponto de partida não alterado</b>",
        R.drawable.ic_icon_alert,
        "Você não selecionou o ponto de partida para a rota, como deseja continuar?",
        alertIconColor,
        "Escolher no mapa",
        "Utilizar a primeira entrega",
        true
    )
    (activity as TexWayActivity?)?.apply {
        // A null activity shows nothing, and a host that is not a TexWayActivity fails the cast.
        // The fragment's view model gets the choice, not the activity.
        dialog.show(object : DefaultOptionDialogAction {
            override fun onClickTopButton(view: View) {
                // The choice is sent as the literal "top" or "bottom". postValue delivers it later
                // on the main thread.
                this@showUnsignedStartLocationTexWay.viewModel.unsignedStartLocationClickedButton.postValue("top")
            }
            override fun onClickBottomButton(view: View) {
                this@showUnsignedStartLocationTexWay.viewModel.unsignedStartLocationClickedButton.postValue("bottom")
            }
        }, supportFragmentManager, "DefaultInfoDialog")
    }
}
